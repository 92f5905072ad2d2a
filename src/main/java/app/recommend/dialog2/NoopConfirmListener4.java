/*
 * Confirm handler whose only statement reads SuperRecommendFragment.DEFAULT_TYPE into a local. Its
 * stateless INSTANCE can be shared across any number of popups.
 */
package app.recommend.dialog2;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

public final class NoopConfirmListener4 implements OnConfirmListener {

    public static final NoopConfirmListener4 INSTANCE = new NoopConfirmListener4();

    @Override
    public final void onConfirm() {
        int w_2 = SuperRecommendFragment.DEFAULT_TYPE;
    }
}
