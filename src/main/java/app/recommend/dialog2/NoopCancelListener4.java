/*
 * Cancel handler for a confirm popup whose only statement stores
 * SuperRecommendFragment.DEFAULT_TYPE in a local. One stateless INSTANCE can serve many popups.
 */
package app.recommend.dialog2;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

public final class NoopCancelListener4 implements OnCancelListener {

    public static final NoopCancelListener4 INSTANCE = new NoopCancelListener4();

    @Override
    public final void onCancel() {
        int w_2 = SuperRecommendFragment.DEFAULT_TYPE;
    }
}
