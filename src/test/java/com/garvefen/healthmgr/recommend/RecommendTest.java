/*
 * Signs in a member and walks three recommending flows. The first opens the power detail screen
 * with fixed ids and follows its action button into RecommendActivity. There it checks the friend
 * tab's invite records and share link, and that the guest tab shows a no-power dialog and leaves
 * its share text empty. The second reaches SuperRecommendActivity through QuickModuleRouter and
 * checks that an incomplete form is refused. It also checks how the screen reacts when the server
 * refuses a repeat friend or reports one who is already a member. The third builds a poster and
 * shares it, first with no WeChat and then through a proxy IWXAPI that records the request.
 * Answers arrive later than the clicks, so each step polls fragment fields with Ui.await.
 */
package com.garvefen.healthmgr.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.quick.dispatch.QuickModuleRouter;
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
import com.garvefen.healthmgr.recommend.dialog.PosterDialog;
import app.share.ShareManager;
import app.share.WeChatShareHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import android.os.Looper;
import app.network.Status;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inviting and recommending friends: from the membership's power detail and the quick modules. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    private static final String MEMBER = "13800000001";

    @Test
    public void invitePowerOpensInvitationsWhosePosterNeedsEquityLeft() {
        Ui.signIn(MEMBER);
        // The detail screen is opened with fixed ids; the titles and counts checked below depend
        // on what the test data holds for them.
        Intent power = new Intent(RuntimeEnvironment.getApplication(), PowerDetailActivity.class)
                .putExtra("customerMembershipId", 501).putExtra("membershipId", 11).putExtra("selectId", 2);
        PowerDetailActivity detail = Robolectric.buildActivity(PowerDetailActivity.class, power).setup().get();
        LinearLayout rows = detail.findViewById(R.id.dynamicView);
        // btnAction only exists once the power rows are built, so its presence marks the data as
        // loaded.
        assertTrue("power rows", Ui.await(10, () -> rows.findViewById(R.id.btnAction) != null));
        // The power counts the invitations the invite page holds.
        assertEquals("您共可以邀请3位好友", ((TextView) rows.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("已邀请1位好友", ((TextView) rows.findViewById(R.id.tvSubTit)).getText().toString());
        // The click must start RecommendActivity, and its Intent is reused whole so the invite
        // screen gets the extras the detail screen set.
        Ui.click(rows.findViewById(R.id.btnAction));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());

        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, next).setup().get();
        // Fragment 0 is the friend tab and fragment 1 the guest tab; both casts below rely on that
        // order.
        CommonRecommendFragment friends = (CommonRecommendFragment) recommend.fragments.get(0);
        // One friend joined, two invitations left: the list shows the friend and two open places.
        assertTrue("invite records", Ui.await(10, () -> friends.inviteRecords.size() == 3));
        assertEquals("赵宁", friends.inviteRecords.get(0).getFriendUserName());
        // getGlobalVisibleRect is false for clipped or off-screen views, so these checks need the
        // tabs and the poster button really drawn inside the window.
        assertTrue("tabs on screen", recommend.findViewById(R.id.mTopTabSegment).getGlobalVisibleRect(new Rect()));
        TextView posterButton = friends.requireView().findViewById(R.id.btnCreatePoster);
        assertEquals("生成海报", posterButton.getText().toString());
        assertTrue("poster button on screen", posterButton.getGlobalVisibleRect(new Rect()));
        // The poster button is what fills shareDescription; the wait passes only once it carries
        // the invite page path with its code and type query.
        Ui.click(friends.requireView().findViewById(R.id.btnCreatePoster));
        assertTrue("share link", Ui.await(10, () -> friends.shareDescription.contains("files/invite.html?code=C10001&type=1")));

        // No guest invitations: the no-power dialog instead of a link.
        CommonRecommendFragment guests = (CommonRecommendFragment) recommend.fragments.get(1);
        // pageDetail becomes non-null when the guest tab's equity answer has arrived; clicking
        // before that would act on an empty page.
        assertTrue("guest equity", Ui.await(10, () -> guests.pageDetail != null));
        Ui.click(guests.requireView().findViewById(R.id.btnFaceToFace));
        // The dialog is found by class anywhere under the decor view; its confirm button label is
        // read after Ui.drawn.
        assertNotNull(Ui.find(recommend.getWindow().getDecorView(), NoPowerDialog.class));
        assertEquals("联系客服", ((TextView) Ui.drawn(Ui.find(recommend.getWindow().getDecorView(), NoPowerDialog.class)).findViewById(R.id.confirmBtn)).getText().toString());
        // An empty shareDescription shows that no link was built for guests.
        assertEquals("", guests.shareDescription);
    }

    @Test
    public void recommendAFriendForTheFirstProductAndTheServersRefusals() {
        Ui.signIn(MEMBER);
        // A bare Activity serves as the launch point, so the Intent the router starts can be read
        // back from its shadow.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The router is given a QuickModule whose second argument is 15 and a null third argument,
        // and must answer by starting SuperRecommendActivity.
        QuickModuleRouter.getInstance().openModule(host, new QuickModule("", 15, "健康权益分享", ""), null);
        Intent next = shadowOf(host).getNextStartedActivity();
        SuperRecommendActivity a = Robolectric.buildActivity(SuperRecommendActivity.class, next).setup().get();
        SuperRecommendFragment f = (SuperRecommendFragment) a.fragments.get(0);
        // productId reaching 3001 means the product list has loaded and the first product is
        // selected.
        assertTrue("products", Ui.await(10, () -> f.productId == 3001));
        View root = f.requireView();
        assertEquals("分享给好友", ((TextView) root.findViewById(R.id.btnShare)).getText().toString());
        // A form with a field missing is refused before anything is sent.
        Ui.click(root.findViewById(R.id.btnShare));
        // confirm(a) returns null when no ConfirmPopupView is shown, and reading content would
        // then throw, so the refusal must open that popup.
        assertEquals("受邀人姓名为必填项，请完善信息后重试", confirm(a).content.toString());

        // After fill, the same button must open a SharePop instead of the refusal popup.
        fill(root, "王芳", "13900000021");
        Ui.click(root.findViewById(R.id.btnShare));
        assertTrue("share popup", Ui.await(10, () -> Ui.find(a.getWindow().getDecorView(), SharePop.class) != null));
        Ui.drawn(Ui.find(a.getWindow().getDecorView(), SharePop.class));
        // shareUrl is read once the share popup has appeared and must hold the recommend page path
        // with an id.
        assertTrue(f.shareUrl.contains("files/recommend.html?id="));
        // The same friend again: the server refuses, saying so, and the app does not take it for a member (87).
        ConfirmPopupView before = confirm(a);
        Ui.click(root.findViewById(R.id.btnShare));
        // The refusal is only visible on the view model's live data: status ERROR, and its message
        // is the server's text.
        assertTrue(Ui.await(10, () -> f.recommendViewModel.receivedInfoLiveData.getValue().getStatus() == Status.ERROR));
        assertEquals("您已推荐过该亲友", f.recommendViewModel.receivedInfoLiveData.getValue().getMessage());
        assertEquals(before, confirm(a));

        // A friend who is a member already (85): the app offers to go on, and going on sends the form again, forced.
        fill(root, "赵宁", "13800000003");
        Ui.click(root.findViewById(R.id.btnShare));
        // The polling lambda cannot assign a local variable, so the popup it finds is kept in an
        // AtomicReference for the click below.
        AtomicReference<ConfirmPopupView> member = new AtomicReference<>();
        // Each poll re-reads the newest popup with updateAndGet. The wait ends on a shown popup
        // that differs from before and whose confirm text is the go-on label.
        assertTrue(Ui.await(10, () -> member.updateAndGet(c -> confirm(a)) != null && member.get() != before && "继续邀请".contentEquals(member.get().confirmText)));
        // The earlier URL is kept so that a changed shareUrl proves the forced second send was
        // accepted.
        String first = f.shareUrl;
        Ui.click(member.get().tv_confirm);
        assertTrue("recommended", Ui.await(10, () -> !f.shareUrl.equals(first)));
    }

    @Test
    public void aRecommendationsPosterIsSharedToWeChatMoments() {
        Ui.signIn(MEMBER);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        QuickModuleRouter.getInstance().openModule(host, new QuickModule("", 15, "健康权益分享", ""), null);
        SuperRecommendActivity a = Robolectric.buildActivity(SuperRecommendActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SuperRecommendFragment f = (SuperRecommendFragment) a.fragments.get(0);
        // Waits for the poster list as well as the product, before the poster button is pressed.
        assertTrue("products and posters", Ui.await(10, () -> f.productId == 3001 && !f.posterList.isEmpty()));
        fill(f.requireView(), "赵敏", "13900000022");
        Ui.click(f.requireView().findViewById(R.id.btnCreatePoster));
        AtomicReference<PosterDialog> poster = new AtomicReference<>();
        // The dialog is searched for by class under the decor view on each poll and kept in the
        // reference for the later steps.
        assertTrue("poster", Ui.await(10, () -> poster.updateAndGet(p -> Ui.find(a.getWindow().getDecorView(), PosterDialog.class)) != null));
        // The dialog selects its first poster once its pages are laid out (300 ms): the share draws that page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNotNull("poster page", poster.get().getSelectView());
        assertTrue("share buttons on screen", poster.get().findViewById(R.id.btnSharPyq).getGlobalVisibleRect(new Rect()));
        // WeChat is not installed here: the app says so and sends nothing.
        Ui.click(poster.get().findViewById(R.id.btnSharPyq));
        // getLatestToast stays null until a toast is shown, so the wait ends on the first one; its
        // text is read from a TextView found in the toast's view.
        assertTrue("not installed", Ui.await(5, () -> ShadowToast.getLatestToast() != null));
        assertEquals("请先安装微信", Ui.find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString());
        // With a WeChat that is installed, the poster goes to the moments as an image.
        List<BaseReq> sent = new ArrayList<>();
        // The share action is cast to WeChatShareHelper and its api field replaced, so only taps
        // after this point reach the proxy.
        WeChatShareHelper wx = (WeChatShareHelper) ShareManager.Companion.getInstance(a).getShareAction();
        // The proxy records every sendReq argument and returns true from every method declared
        // boolean, so checks made before sending pass; other methods return null.
        wx.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        Ui.click(poster.get().findViewById(R.id.btnSharPyq));
        // Exactly one request must be recorded for the one tap made after the proxy was installed.
        assertTrue("sent to WeChat", Ui.await(10, () -> sent.size() == 1));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // WXSceneTimeline is the moments scene. The message must carry an image with bytes, and a
        // thumbnail must be set.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        assertNotNull(req.message.thumbData);
    }

    /**
     * Sets the invitee's name, phone and gender on the form root. The gender field is only cast to
     * TextView, so it need not be editable.
     */
    private static void fill(View root, String name, String phone) {
        ((EditText) root.findViewById(R.id.etInviteName)).setText(name);
        ((EditText) root.findViewById(R.id.etInvitePhone)).setText(phone);
        ((TextView) root.findViewById(R.id.etInviteGender)).setText("女");
    }

    /**
     * Scans every child of the content view so that the last shown ConfirmPopupView wins. Returns
     * null if none is showing, and callers that read its fields then throw.
     */
    private static ConfirmPopupView confirm(android.app.Activity a) {
        ConfirmPopupView c = null;
        View d = a.getWindow().getDecorView();
        // the newest dialog is the last child of the content view
        android.view.ViewGroup content = d.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i) instanceof ConfirmPopupView p && p.isShow()) c = p;
        return c;
    }
}
