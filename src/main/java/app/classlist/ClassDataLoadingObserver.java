/*
 * Toggles the class data activity's loading popup from a stream of Boolean values: true calls t()
 * on loadingPopupView and false calls e(). The popup is read from the activity on each emission,
 * so it must be assigned before the first value arrives.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.course.act.ClassDataActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClassDataLoadingObserver implements Observer {
    public final ClassDataActivity activity;

    public ClassDataLoadingObserver(ClassDataActivity classDataActivity) {
        this.activity = classDataActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassDataActivity classDataActivity = this.activity;
        // A null Boolean fails the null check below, so neither popup call is made.
        Boolean isLoading = (Boolean) obj;
        int defaultValue = ClassDataActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(classDataActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading.booleanValue()) {
            BasePopupView basePopupView = classDataActivity.loadingPopupView;
            if (basePopupView != null) {
                basePopupView.t();
                return;
            } else {
                // If loadingPopupView has not been set yet, either branch throws Kotlin's
                // uninitialized-property exception naming it, and the popup is left untouched.
                Intrinsics.throwUninitializedPropertyAccessException("loadingPopupView");
                throw null;
            }
        } else {
            BasePopupView basePopupView2 = classDataActivity.loadingPopupView;
            if (basePopupView2 != null) {
                basePopupView2.e();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingPopupView");
                throw null;
            }
        }
    }
}
