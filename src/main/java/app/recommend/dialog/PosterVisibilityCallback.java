package app.recommend.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import com.just.agentweb.LogUtils;
import com.garvefen.healthmgr.recommend.dialog.PosterDialog;

import n1.Unit;
import n1.t.a.Function1;
import n1.t.b.Lambda;

/**
 * On a true value it launches the poster save job in the dialog's lifecycle scope. A false value
 * does nothing.
 */
public final class PosterVisibilityCallback extends Lambda implements Function1 {
    public final PosterDialog dialog;

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            PosterDialog posterDialog = this.dialog;
            // Using the lifecycle scope cancels the job when the dialog's lifecycle is destroyed.
            LogUtils.j1(LifecycleOwnerKt.getLifecycleScope(posterDialog), null, null, new SavePosterJob(posterDialog, null), 3, null);
        }
        return Unit.a;
    }

    public PosterVisibilityCallback(PosterDialog posterDialog) {
        super(1);
        this.dialog = posterDialog;
    }
}
