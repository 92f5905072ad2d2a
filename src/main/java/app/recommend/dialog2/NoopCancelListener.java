package app.recommend.dialog2;

import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

// 监听器：取消
public final class NoopCancelListener
        implements s.t.c.g.a {
    public static final NoopCancelListener INSTANCE = new NoopCancelListener();

    @Override
    public final void onCancel() {
        int w_2 = SuperRecommendFragment.DEFAULT_TYPE;
    }
}
