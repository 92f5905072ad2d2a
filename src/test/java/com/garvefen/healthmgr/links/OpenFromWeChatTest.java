package com.garvefen.healthmgr.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.share.ShareManager;
import app.share.WeChatShareHelper;
import app.vm.coroutine.AppSession;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.im.receiver.ImReceiver;
import com.garvefen.common.widget.SharePop;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.TestMemberApp;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.act.MemberWebActivity;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;
import com.garvefen.healthmgr.intention.act.IntentionScheduleDetailActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.user.token.UserTokenStore;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.talverio.call.activity.RoomIntroduceActivity;

/** Opening the app's content from a WeChat message, a push link or a notification, and sharing it back to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class OpenFromWeChatTest {
    private static final String MEMBER = "13800000001";

    @Test
    public void anArticleFromWeChatOpensInTheRunningAppAndIsSharedBack() {
        Ui.mainScreen(MEMBER);
        WXEntryActivity wx = fromWeChat("article_id=42");
        Intent web = shadowOf(wx).getNextStartedActivity();
        assertTrue(wx.isFinishing());
        assertEquals(MemberWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.portal.example/discoverArticle?articleId=42&customerId=" + AppSession.userData.getValue().getNowId(), web.getStringExtra("url"));

        // A room invitation opens the room's introduction.
        wx = fromWeChat("{\"type\":1,\"pageparams\":\"{\\\"roomId\\\":7}\"}");
        Intent room = shadowOf(wx).getNextStartedActivity();
        assertEquals(RoomIntroduceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(7L, room.getBundleExtra(QMUIFragmentActivity.QMUI_INTENT_FRAGMENT_ARG).getLong("roomId"));
        // A schedule message opens the schedule's detail.
        wx = fromWeChat("{\"type\":3,\"pageparams\":\"{\\\"workOrderId\\\":56}\"}");
        Intent schedule = shadowOf(wx).getNextStartedActivity();
        assertEquals(IntentionScheduleDetailActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals(56, schedule.getIntExtra("workOrderId", 0));

        // Share the article: WeChat is not installed here, so the app says so and sends nothing.
        MemberWebActivity page = Robolectric.buildActivity(MemberWebActivity.class, web).setup().get();
        Ui.click(page.getTitleBar().rightImageView());
        SharePop pop = Ui.drawn(Ui.find(page.getWindow().getDecorView(), SharePop.class));
        Ui.click(pop.findViewById(R.id.iv_share_wx));
        assertEquals("请先安装微信", Toasts.latest());

        // With a WeChat app that is installed, the same share sends the page as a web page message to a chat.
        List<BaseReq> sent = new ArrayList<>();
        WeChatShareHelper helper = (WeChatShareHelper) ShareManager.Companion.getInstance(page).getShareAction();
        helper.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) a[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        Ui.click(page.getTitleBar().rightImageView());
        Ui.click(Ui.find(page.getWindow().getDecorView(), SharePop.class).findViewById(R.id.iv_share_pyq));
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(web.getStringExtra("url"), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData != null);
    }

    @Test
    public void pushLinksAndNotificationsOpenTheirPages() {
        Ui.signIn(MEMBER);
        Application app = RuntimeEnvironment.getApplication();
        // Not running: WeChat's message goes through the main screen as a link, which opens the upload page.
        WXEntryActivity wx = fromWeChat("{\"type\":2,\"pageparams\":\"{\\\"workOrderId\\\":55}\"}");
        Intent link = shadowOf(wx).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("cxhealth://com.healthmgr.app/open?type=2&&pageParams=55", link.getDataString());
        // A room invitation the same way.
        Intent roomLink = shadowOf(fromWeChat("{\"type\":1,\"pageparams\":\"{\\\"roomId\\\":8}\"}")).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent upload = shadowOf(main).getNextStartedActivity();
        assertEquals(UploadInformationActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(55, upload.getIntExtra("workOrderId", 0));
        main = Robolectric.buildActivity(MainActivity.class, roomLink).setup().get();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(RoomIntroduceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(8L, room.getBundleExtra(QMUIFragmentActivity.QMUI_INTENT_FRAGMENT_ARG).getLong("roomId"));
        // A push of a changed appointment (the ry_message extra) opens the appointment.
        Intent pushed = new Intent(app, MainActivity.class).putExtra("ry_message", "{\"msgType\":\"TYPE_CUSTOMER:NEW_APPOINT_STATE\",\"data\":{\"id\":66}}");
        main = Robolectric.buildActivity(MainActivity.class, pushed).setup().get();
        Intent appoint = shadowOf(main).getNextStartedActivity();
        assertEquals(AppointServiceDetailActivity.class.getName(), appoint.getComponent().getClassName());
        assertEquals(66, appoint.getBundleExtra(QMUIFragmentActivity.QMUI_INTENT_FRAGMENT_ARG).getInt("appointOrderId"));

        // A push of an article: the notification opens the article.
        PushNotificationMessage push = new PushNotificationMessage();
        push.setExtra("{\"title\":\"春季养生\",\"content\":\"新文章\",\"type\":\"TYPE_CUSTOMER:PUSH_ARTICLE\",\"value\":\"42\"}");
        new ImReceiver().onNotificationMessageArrived(app, PushType.RONG, push);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent open = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(42L, open.getLongExtra("id", 0));

        // A private chat push's click starts the app.
        push = new PushNotificationMessage();
        push.setPushFlag("true");
        push.setConversationType(io.rong.push.RongPushClient.ConversationType.PRIVATE);
        new ImReceiver().onNotificationMessageClicked(app, PushType.RONG, push);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), shadowOf(app).getNextStartedActivity().getComponent());

        // Signed out (once the main screens' requests have their answer, else their "session expired" opens
        // pre-login): a WeChat launch without content goes to sign-in, and a bad article id opens nothing.
        TestMemberApp.awaitRequests(false);
        UserTokenStore.instance.setToken("");
        wx = fromWeChat("");
        assertEquals(LoginActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
        wx = fromWeChat("article_id=abc");
        assertNull(shadowOf(wx).getNextStartedActivity());
        assertTrue(wx.isFinishing());
    }

    @Test
    public void aColumnFromWeChatWithNobodySignedInGoesToSignIn() {
        // The app not running and no one signed in: the message opens sign-in.
        WXEntryActivity wx = fromWeChat("{\"type\":0,\"pageparams\":\"{\\\"name\\\":\\\"养生\\\",\\\"modularId\\\":3}\"}");
        assertEquals(LoginActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHealthProjectFromWeChatWithNobodySignedInGoesToSignIn() {
        // The app not running and no one signed in: the message opens sign-in.
        WXEntryActivity wx = fromWeChat("{\"type\":4,\"pageparams\":\"{\\\"name\\\":\\\"控糖\\\",\\\"projectId\\\":5}\"}");
        assertEquals(LoginActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
    }

    /** The request the WeChat SDK hands the app when a user opens one of its messages in WeChat. */
    private static WXEntryActivity fromWeChat(String messageExt) {
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = messageExt;
        wx.onReq(req);
        return wx;
    }
}
