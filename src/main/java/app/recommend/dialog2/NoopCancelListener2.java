/*
 * Cancel handler that only reads SuperRecommendFragment.DEFAULT_TYPE into a local. The stateless
 * INSTANCE serves as the 邀请他人 button of the error-85 dialog.
 */
package app.recommend.dialog2;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

public final class NoopCancelListener2 implements OnCancelListener {

    public static final NoopCancelListener2 INSTANCE = new NoopCancelListener2();

    @Override
    public final void onCancel() {
        int w_2 = SuperRecommendFragment.DEFAULT_TYPE;
    }
}
