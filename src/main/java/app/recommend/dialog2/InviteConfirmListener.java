/*
 * Confirm action for the error-85 dialog in SuperRecommendStatusObserver. It reads the company,
 * gender, name and phone fields from the super recommend fragment's view and adds the fragment's
 * productId and type. From these it builds a ReceivedInfoBean and submits it through
 * recommendViewModel.
 */
package app.recommend.dialog2;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import kotlin.jvm.internal.Intrinsics;
import android.widget.EditText;
import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.bean.ReceivedInfoBean;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

/**
 * 会员被邀请继续邀请的弹框事件
 */
public final class InviteConfirmListener
        implements OnConfirmListener {
    public final SuperRecommendFragment fragment;

    public InviteConfirmListener(SuperRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        int i = SuperRecommendFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Gender is encoded as 1 only when the gender field reads exactly 男; anything else,
        // including an empty field, gives 2. The literal 0, 0 and true arguments are the same on
        // every submission.
        ReceivedInfoBean data =
                new ReceivedInfoBean(fragment.productId,
                        ((EditText) fragment.getView().findViewById(R.id.etInviteCompany)).getText().toString(),
                        0,
                        Intrinsics.areEqual(((TextView) fragment.getView().findViewById(R.id.etInviteGender)).getText().toString(), "男") ? 1 : 2,
                        ((EditText) fragment.getView().findViewById(R.id.etInviteName)).getText().toString(),
                        ((EditText) fragment.getView().findViewById(R.id.etInvitePhone)).getText().toString(),
                        fragment.type,
                        0,
                        true);
        fragment.recommendViewModel.submitReceivedInfo(data);
    }
}
