package com.garvefen.healthmgr.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.quick.dispatch.QuickModuleRouter;
import app.vm.coroutine.AppSession;
import com.garvefen.common.widget.SharePop;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.quick.bean.QuickModule;
import com.garvefen.healthmgr.recommend.act.RecommendActivity;
import com.garvefen.healthmgr.recommend.act.SuperRecommendActivity;
import com.garvefen.healthmgr.recommend.dialog.NoPowerDialog;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;
import com.garvefen.healthmgr.vipcenter.act.PowerDetailActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inviting and recommending friends: from the membership's power detail and the quick modules. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    private static final String MEMBER = "13800000001";

    @After
    public void signOut() {
        AppSession.userData.setValue(null);
    }

    @Test
    public void recommendAFriendForTheFirstProductAndTheServersRefusals() {
        Ui.signIn(MEMBER);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        QuickModuleRouter.getInstance().openModule(host, new QuickModule("", 15, "健康权益分享", ""), null);
        Intent next = shadowOf(host).getNextStartedActivity();
        SuperRecommendActivity a = Robolectric.buildActivity(SuperRecommendActivity.class, next).setup().get();
        SuperRecommendFragment f = (SuperRecommendFragment) a.fragments.get(0);
        assertTrue("products", Ui.await(10, () -> f.productId == 3001));
        View root = f.requireView();
        // A form with a field missing is refused before anything is sent.
        Ui.click(root.findViewById(R.id.btnShare));
        assertEquals("受邀人姓名为必填项，请完善信息后重试", confirm(a).content.toString());

        fill(root, "王芳", "13900000021");
        Ui.click(root.findViewById(R.id.btnShare));
        assertTrue("share popup", Ui.await(10, () -> Ui.find(a.getWindow().getDecorView(), SharePop.class) != null));
        assertTrue(f.shareUrl.contains("files/recommend.html?id="));
        // The same friend again: the server refuses (87).
        Ui.click(root.findViewById(R.id.btnShare));
        assertTrue(Ui.await(10, () -> confirm(a) != null && confirm(a).isHideCancel));
    }

    private static void fill(View root, String name, String phone) {
        ((EditText) root.findViewById(R.id.etInviteName)).setText(name);
        ((EditText) root.findViewById(R.id.etInvitePhone)).setText(phone);
        ((TextView) root.findViewById(R.id.etInviteGender)).setText("女");
    }

    private static ConfirmPopupView confirm(android.app.Activity a) {
        ConfirmPopupView c = null;
        View d = a.getWindow().getDecorView();
        // the newest dialog is the last child of the content view
        android.view.ViewGroup content = d.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i) instanceof ConfirmPopupView p && p.isShow()) c = p;
        return c;
    }
}
