package app.recommend.dialog2;

import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

/**
 * 性别选择后回填到输入框
 */
public final class GenderSelectListener
        implements s.t.c.g.e {
    public final SuperRecommendFragment fragment;

    public GenderSelectListener(SuperRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int i, String str) {
        n1.t.b.j.e(fragment, "this$0");
        ((TextView) fragment.getView().findViewById(R.id.etInviteGender)).setText(str);
    }
}
