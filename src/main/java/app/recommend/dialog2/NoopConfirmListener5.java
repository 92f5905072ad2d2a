/*
 * Confirm handler whose only statement reads SuperRecommendFragment.DEFAULT_TYPE into a local. The
 * stateless INSTANCE is the 好的 button of the error-84 dialog.
 */
package app.recommend.dialog2;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

public final class NoopConfirmListener5 implements OnConfirmListener {

    public static final NoopConfirmListener5 INSTANCE = new NoopConfirmListener5();

    @Override
    public final void onConfirm() {
        int w_2 = SuperRecommendFragment.DEFAULT_TYPE;
    }
}
