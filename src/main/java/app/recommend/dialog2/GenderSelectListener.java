/*
 * Writes the option chosen in a selection popup into the fragment's etInviteGender text view. The
 * index is ignored and only the label is kept, because InviteConfirmListener compares that label
 * to pick the gender code.
 */
package app.recommend.dialog2;

import com.lxj.xpopup.interfaces.OnSelectListener;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

/**
 * 性别选择后回填到输入框
 */
public final class GenderSelectListener
        implements OnSelectListener {
    public final SuperRecommendFragment fragment;

    public GenderSelectListener(SuperRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(int i, String str) {
        // Throws if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((TextView) fragment.getView().findViewById(R.id.etInviteGender)).setText(str);
    }
}
