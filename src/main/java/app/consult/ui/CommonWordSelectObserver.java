/*
 * LiveData observer that ignores the emitted value and, on every change, asks the fragment's
 * doctor view model to reload common words. The fragment's isCustom flag picks the custom loader
 * or the default one.
 */
package app.consult.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.im.fragment.CommonWordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CommonWordSelectObserver implements Observer {
    public final CommonWordFragment fragment;

    public CommonWordSelectObserver(CommonWordFragment commonWordFragment) {
        this.fragment = commonWordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CommonWordFragment commonWordFragment = this.fragment;
        Intrinsics.checkNotNullParameter(commonWordFragment, "this$0");
        // Both branches forward the fragment's isService flag unchanged, so only isCustom decides
        // which loader runs.
        if (commonWordFragment.isCustom) {
            commonWordFragment.getDoctorVM().getCustomCommonWordData(commonWordFragment.isService);
        } else {
            commonWordFragment.getDoctorVM().getDefaultCommonWordData(commonWordFragment.isService);
        }
    }
}
