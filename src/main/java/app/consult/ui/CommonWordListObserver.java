/*
 * LiveData observer that passes each emitted list to the owning CommonWordFragment's
 * showCommonWords, so the fragment redraws its common words on every change.
 */
package app.consult.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.im.fragment.CommonWordFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CommonWordListObserver implements Observer {
    public final CommonWordFragment fragment;

    public CommonWordListObserver(CommonWordFragment commonWordFragment) {
        this.fragment = commonWordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CommonWordFragment commonWordFragment = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        // The fragment reference is null-checked first, so a null fragment throws here rather than
        // inside showCommonWords.
        Intrinsics.checkNotNullParameter(commonWordFragment, "this$0");
        commonWordFragment.showCommonWords(arrayList);
    }
}
