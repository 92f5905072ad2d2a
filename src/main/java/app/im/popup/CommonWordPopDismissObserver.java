/*
 * LiveData observer that closes the owning CommonWordPop each time the observed value changes,
 * whatever that value is.
 */
package app.im.popup;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.common.im.dialog.CommonWordPop;

import kotlin.jvm.internal.Intrinsics;

public final class CommonWordPopDismissObserver implements Observer {
    public final CommonWordPop pop;

    public CommonWordPopDismissObserver(CommonWordPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onChanged(Object obj) {
        BottomPopupView commonWordPop = this.pop;
        int i = CommonWordPop.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(commonWordPop, "this$0");
        // dismiss runs on every emission, so the observer must be attached only while closing the
        // popup is the wanted reaction.
        commonWordPop.dismiss();
    }
}
