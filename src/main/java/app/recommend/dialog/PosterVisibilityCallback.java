/*
 * Function of one Boolean. On true it launches SavePosterJob in the dialog's lifecycle scope with
 * default start, so the job is cancelled along with that lifecycle; on false it does nothing. Both
 * paths return Unit.
 */
package app.recommend.dialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import com.garvefen.healthmgr.recommend.dialog.PosterDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PosterVisibilityCallback extends Lambda implements Function1 {
    public final PosterDialog dialog;

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean; any other value throws on the cast or on
        // unboxing.
        if (((Boolean) obj).booleanValue()) {
            PosterDialog posterDialog = this.dialog;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(posterDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SavePosterJob(posterDialog).invoke(continuation));
        }
        return Unit.INSTANCE;
    }

    public PosterVisibilityCallback(PosterDialog posterDialog) {
        super(1);
        this.dialog = posterDialog;
    }
}
