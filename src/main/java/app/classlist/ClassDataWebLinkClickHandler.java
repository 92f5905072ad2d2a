/*
 * Kotlin click lambda. When invoked with the clicked view, it passes the stored url to
 * UiHelper.loadImageInto along with an object built from the activity, null and false, then
 * returns Unit.
 */
package app.classlist;

import android.view.View;

import com.garvefen.common.course.act.ClassDataActivity;

import app.support.UiHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ClassDataWebLinkClickHandler extends Lambda implements Function1<View, Unit> {
    public final ClassDataActivity activity;
    public final String url;

    public ClassDataWebLinkClickHandler(final ClassDataActivity activity, final String url) {
        // Arity 1 matches Function1's single View argument.
        super(1);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public Unit invoke(final View view) {
        UiHelper.loadImageInto(new s.t.c.b.a(this.activity), null, this.url, false);
        return Unit.INSTANCE;
    }
}
