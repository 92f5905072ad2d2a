/*
 * Confirm handler for a popup whose only statement reads SuperRecommendFragment.DEFAULT_TYPE into
 * a local. The stateless INSTANCE is the 好的 button of the error-87 dialog.
 */
package app.recommend.dialog2;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

// 监听器：确认
public final class NoopConfirmListener
        implements OnConfirmListener {
    public static final NoopConfirmListener INSTANCE = new NoopConfirmListener();

    @Override
    public final void onConfirm() {
        int w_2 = SuperRecommendFragment.DEFAULT_TYPE;
    }
}
