/*
 * Cancel handler for a confirm popup whose only statement reads
 * SuperRecommendFragment.DEFAULT_TYPE into a local. The stateless INSTANCE is reused by the
 * error-87 dialog.
 */
package app.recommend.dialog2;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

// 监听器：取消
public final class NoopCancelListener
        implements OnCancelListener {
    public static final NoopCancelListener INSTANCE = new NoopCancelListener();

    @Override
    public final void onCancel() {
        int w_2 = SuperRecommendFragment.DEFAULT_TYPE;
    }
}
