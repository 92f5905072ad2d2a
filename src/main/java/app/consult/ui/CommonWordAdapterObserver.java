/*
 * LiveData observer that passes each emitted list to the owning CommonWordFragment's
 * showCommonWords, so the fragment redraws its common words whenever the observed data changes.
 */
package app.consult.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.im.fragment.CommonWordFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CommonWordAdapterObserver implements Observer {
    public final CommonWordFragment fragment;

    public CommonWordAdapterObserver(CommonWordFragment commonWordFragment) {
        this.fragment = commonWordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CommonWordFragment commonWordFragment = this.fragment;
        // The emitted value is cast to ArrayList, so a value of any other type throws
        // ClassCastException before the fragment is touched.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(commonWordFragment, "this$0");
        commonWordFragment.showCommonWords(arrayList);
    }
}
