/*
 * Covers the "my projects" flow from the Me tab to a project's web page, then drives that page
 * through its JavaScript bridge. The bridge opens audio and video lessons, reports a sold-out
 * state and a bought state, and from the bought state opens the project's group chat with its
 * plan, notice and sign-in cards. projectPage is the common start of every test: it signs in one
 * customer, checks the list order and the page URL, and returns the built page. The bridge methods
 * are called directly on the object registered with the WebView, so no page script runs. Chat
 * cards are posted by the backend through ArticleRoutes and looked up in the message list by card.
 */
package com.garvefen.healthmgr.project;

import static com.garvefen.healthmgr.Ui.laidOut;
import static com.garvefen.healthmgr.Ui.meRow;
import static com.garvefen.healthmgr.Ui.nextStarted;
import static com.garvefen.healthmgr.Ui.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.im.ImManager;
import app.vm.coroutine.AppSession;
import app.web.bridge.JsBridge;
import backend.ArticleRoutes;
import backend.BackendStandIn;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.course.act.ClassNoticeActivity;
import com.garvefen.common.course.act.ClassPlanActivity;
import com.garvefen.common.course.act.ClassSignInHistoryActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.BarFloatWebActivity;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity;
import com.garvefen.healthmgr.healthProject.act.ProjectListActivity;
import com.garvefen.healthmgr.healthProject.act.VideoPlayActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "my projects" (Me module 36): the bought projects, newest first; a tap opens the project's page. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {
    /** Signs in, opens "my projects" from the Me tab and taps the newest project: its page. */
    private static BarFloatWebActivity projectPage() {
        MainActivity main = Ui.mainScreen("13800000190");
        // The row is found by its visible label. Robolectric only records started activities, so
        // each target here is built by hand from the recorded intent after checking its class.
        Intent open = meRow(main, "我的健管项目");
        assertEquals(ProjectListActivity.class.getName(), open.getComponent().getClassName());
        ProjectListActivity projects = Robolectric.buildActivity(ProjectListActivity.class, open).setup().get();
        RecyclerView list = projects.findViewById(R.id.rvData);
        // The list loads asynchronously, so the test waits for the adapter to hold both projects
        // before reading titles.
        assertTrue("projects shown", Ui.await(10, () -> projects.getAdapter().getData().size() == 2));
        // The first title is the project that the tap on child 0 below opens.
        assertEquals(List.of("睡眠改善计划", "体重管理21天"), titles(list, R.id.recordTitle));

        Ui.click(list.getChildAt(0));
        Intent page = nextStarted(projects);
        assertEquals(BarFloatWebActivity.class.getName(), page.getComponent().getClassName());
        // The project id and customer id in this URL reappear later as the chat's term id and
        // group id.
        assertEquals("https://web.wellness.example/healthproject?projectId=512&customerId=10190", page.getStringExtra("url"));
        return Robolectric.buildActivity(BarFloatWebActivity.class, page).setup().get();
    }

    @Test
    public void myProjectsListsBoughtProjectsAndOpensOneWhoseLessonsPlay() {
        BarFloatWebActivity page = projectPage();
        // The page's lesson links: 3 is an audio lesson, 2 a video lesson, each opened in its player.
        JsBridge bridge = (JsBridge) shadowOf((android.webkit.WebView) page.getWebView().getView()).getJavascriptInterface("CxydMemberClient");
        // The JSON carries lesson id, content type and project id; the type alone decides which
        // player activity is started.
        bridge.openNewPageByContentType("{\"id\":81,\"type\":3,\"projectId\":512}");
        Intent audioIntent = nextStarted(page);
        assertEquals(AudioPlayActivity.class.getName(), audioIntent.getComponent().getClassName());
        AudioPlayActivity audio = Robolectric.buildActivity(AudioPlayActivity.class, audioIntent).setup().get();
        // The title arrives from a lesson request after setup, hence the wait rather than a direct
        // read.
        assertTrue("audio lesson shown", Ui.await(10, () -> "第一课：认识睡眠".equals(((TextView) audio.findViewById(R.id.tvAudioTitle)).getText().toString())));
        // getGlobalVisibleRect returns true only when part of the view is visible on screen, so
        // the controls are not laid out off screen.
        assertTrue("player controls on screen", audio.findViewById(R.id.btnAudioPlay).getGlobalVisibleRect(new Rect()));

        bridge.openNewPageByContentType("{\"id\":82,\"type\":2,\"projectId\":512}");
        Intent videoIntent = nextStarted(page);
        assertEquals(VideoPlayActivity.class.getName(), videoIntent.getComponent().getClassName());
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, videoIntent).setup().get();
        assertTrue("video lesson shown", Ui.await(10, () -> "第二课：放松训练".equals(((TextView) video.findViewById(R.id.tvVideoTitle)).getText().toString())));
        // A height above zero shows the layout gave the player space rather than collapsing it.
        assertTrue("video player has room", video.findViewById(R.id.videoPlayer).getHeight() > 0);
    }

    @Test
    public void notBoughtProjectOffersBuyingButASoldOutOneCannotBeBought() {
        BarFloatWebActivity page = projectPage();
        JsBridge bridge = (JsBridge) shadowOf((android.webkit.WebView) page.getWebView().getView()).getJavascriptInterface("CxydMemberClient");
        // state 0 with residueNum 0: not bought and none left, which is the sold-out case.
        bridge.updateBottomBuyState("{\"id\":512,\"title\":\"睡眠改善计划\",\"subTitle\":\"\",\"smallCoverImage\":\"\",\"state\":0,\"residueNum\":0}");
        TextView buy = page.findViewById(R.id.btnBuy);
        assertTrue("sold out", Ui.await(10, () -> "已售罄".equals(buy.getText().toString())));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mBottomBuy).getVisibility());
        // Only one bottom bar shows at a time: the buy bar here, the chat bar in the bought case.
        assertEquals(View.GONE, page.findViewById(R.id.mBottomChat).getVisibility());
        assertEquals("客服", ((TextView) page.findViewById(R.id.btnKf)).getText().toString());
        // The sold-out button has no click action: no order, no pay screen.
        Ui.click(buy);
        assertNull(shadowOf(page).getNextStartedActivity());
        // The loading popup may never have been created, so null counts the same as a hidden
        // popup; either way no order request is running.
        assertFalse(page.getLoadingPopupView() != null && page.getLoadingPopupView().isShow());
    }

    /** The card of that kind in the chat list, once shown. */
    private static View card(RecyclerView list, int id) {
        // A one-element array lets the polling lambda hand the found view back to the caller.
        View[] card = new View[1];
        assertTrue("card shown", Ui.await(10, () -> {
            // The list is laid out again on each poll so that messages arriving from the backend
            // get row views to search.
            laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(id);
                // Only visible views count; when several rows hold the id, the last child scanned
                // wins.
                if (v != null && v.getVisibility() == View.VISIBLE) card[0] = v;
            }
            return card[0] != null;
        }));
        return card[0];
    }

    @Test
    public void boughtProjectsPageOpensItsGroupChatWhosePlanNoticeAndSignInCardsOpen() {
        BarFloatWebActivity page = projectPage();
        // The IM client connects with the saved IM token, as at the app's start (SplashActivity -> ImManager.init).
        ImManager.lazyInstance.getValue().init(RuntimeEnvironment.getApplication());
        // The cards below are delivered over IM, so they can only arrive once loginStatus reaches
        // 0.
        assertTrue("IM connected", Ui.await(5, () -> Integer.valueOf(0).equals(AppSession.loginStatus.getValue())));
        // The project page tells the app the project is bought (state 1): the bar offers the project's group chat.
        JsBridge bridge = (JsBridge) shadowOf((android.webkit.WebView) page.getWebView().getView()).getJavascriptInterface("CxydMemberClient");
        bridge.updateBottomBuyState("{\"id\":512,\"title\":\"睡眠改善计划\",\"subTitle\":\"\",\"smallCoverImage\":\"\",\"state\":1,\"residueNum\":0}");
        View chatButton = page.findViewById(R.id.btnChat);
        TextView limit = page.findViewById(R.id.tvLimit);
        // The consult count comes from the backend, so the test waits for the bar text before
        // checking the rest of the bar.
        assertTrue("chat bar shown with the consults left", Ui.await(10, () -> "进行3次免费咨询".equals(limit.getText().toString())));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mBottomChat).getVisibility());
        assertEquals("去咨询", ((TextView) chatButton).getText().toString());
        Ui.click(chatButton);
        Intent chatIntent = nextStarted(page);
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        // The group id combines the project id 512 and customer id 10190 seen in the page URL; the
        // term id is the project id.
        assertEquals("prj512_10190", chatIntent.getStringExtra("group_id"));
        assertEquals(512L, chatIntent.getLongExtra("term_id", 0));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        // projectId is set after setup, so it is awaited rather than read at once.
        assertTrue("project known", Ui.await(10, () -> chat.projectId == 512));
        assertTrue("messages on screen under the project bar", Ui.await(5, () -> chat.findViewById(R.id.recyclerView).getGlobalVisibleRect(new Rect())));

        // The doctor's plan, notice and sign-in cards each open their screen for this project.
        ArticleRoutes.doctorPostsCard(BackendStandIn.shared(), "prj512_10190", "plan", "", "本期计划");
        ArticleRoutes.doctorPostsCard(BackendStandIn.shared(), "prj512_10190", "notice", "项目公告", "周六答疑");
        ArticleRoutes.doctorPostsCard(BackendStandIn.shared(), "prj512_10190", "sign_in", "", "今日打卡");
        RecyclerView messages = chat.findViewById(R.id.recyclerView);

        // The cards are clicked in sequence because nextStarted returns the next recorded intent,
        // so each intent is taken before the next click.
        Ui.click(card(messages, R.id.tv_left_plan_desc));
        Intent planIntent = nextStarted(chat);
        assertEquals(512L, planIntent.getLongExtra("term_id", 0));
        ClassPlanActivity plan = Robolectric.buildActivity(ClassPlanActivity.class, planIntent).setup().get();
        assertTrue("plan shown", Ui.await(10, () -> "第一周：每晚十一点前入睡，睡前一小时不看手机。".equals(((TextView) plan.findViewById(R.id.tv_content)).getText().toString())));

        Ui.click(card(messages, R.id.ll_left_notice));
        Intent noticeIntent = nextStarted(chat);
        assertEquals(ClassNoticeActivity.class.getName(), noticeIntent.getComponent().getClassName());
        ClassNoticeActivity notices = Robolectric.buildActivity(ClassNoticeActivity.class, noticeIntent).setup().get();
        RecyclerView noticeList = notices.findViewById(R.id.rv_list);
        assertTrue("notices shown", Ui.await(10, () -> noticeList.getAdapter() != null && noticeList.getAdapter().getItemCount() == 2));

        Ui.click(card(messages, R.id.tv_left_signin_content));
        Intent signIns = nextStarted(chat);
        assertEquals(ClassSignInHistoryActivity.class.getName(), signIns.getComponent().getClassName());
        ClassSignInHistoryActivity history = Robolectric.buildActivity(ClassSignInHistoryActivity.class, signIns).setup().get();
        RecyclerView mine = history.findViewById(R.id.rv_list);
        // Only the member's own check-ins, not the other member's.
        assertTrue("own check-ins shown", Ui.await(10, () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1));
        // The single row's text shows which record remained after filtering.
        assertEquals(List.of("昨晚睡了七个半小时"), titles(mine, R.id.tv_content));
    }
}
