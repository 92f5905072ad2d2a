/*
 * Robolectric tests of messaging for the signed-in customer. They cover the message screen reached
 * from the health tab and the service group chat, whose staff replies come from BackendStandIn
 * through ChatRoutes. They also cover the contact-service gate for three accounts, the
 * daily-consult card, a private chat, a video whose upload fails, and the official letters.
 * Helpers lay lists out so their rows exist and search view trees for visible text. They read
 * started activities from both the activity's and the application's shadows, and drain both before
 * each click whose start is checked. start() signs in and waits for the IM client to report status
 * 0, and signOut clears the shared session user between sign-ins within one test.
 */
package com.garvefen.healthmgr.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.im.ImManager;
import app.quick.dispatch.QuickModuleRouter;
import app.ui.view.SpHelper;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.healthmgr.quick.bean.QuickModule;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;
import vipcenter.activation.ActivationController;
import app.vm.coroutine.AppSession;
import backend.BackendStandIn;
import backend.ChatRoutes;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.vm.ChatVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import io.rong.imlib.model.Message;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;
import com.garvefen.healthmgr.splash.act.SplashActivity;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;
import com.garvefen.healthmgr.sysMsg.act.OfficialMessageActivity;
import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The message screen from the health tab, the service chat through the IM stand-in, the in-box letters. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The same number is used to sign in and to address staff messages in ChatRoutes.staffSays, so
     * replies reach the signed-in customer.
     */
    private static final String PHONE = "13800000001";

    /** Signed out before the next customer of the test signs in. */
    private static void signOut() {
        AppSession.userData.setValue(null);
    }

    /** Whether a TextView showing text is in v's tree. */
    static boolean shows(View v, String text) {
        // A RecyclerView is laid out before its children are walked, otherwise its rows may not
        // exist yet. The match is a substring test on visible TextViews, and only the TextView's
        // own visibility is checked.
        if (v instanceof RecyclerView rv) laidOut(rv);
        if (v instanceof TextView t && t.getVisibility() == View.VISIBLE && t.getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        return false;
    }

    /** Lays a list out at screen size (the placeholder layouts may leave it no room), so its rows exist to be read. */
    static RecyclerView laidOut(RecyclerView rv) {
        return Ui.laidOut(rv, 1920);
    }

    /** Drops activity starts left over from earlier screens, so next() reads the one about to happen. */
    static void drain(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The activity the app started next from this context (or from the application, for NEW_TASK starts). */
    static Intent next(Activity from) {
        AtomicReference<Intent> next = new AtomicReference<>();
        Application app = RuntimeEnvironment.getApplication();
        // The poll's own result is ignored; the assertNotNull below reports the failure after up
        // to 5 s.
        Ui.await(5, () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            // The activity's queue is checked first, then the application's.
            if (i == null) i = shadowOf(app).getNextStartedActivity();
            if (i != null) next.set(i);
            return next.get() != null;
        });
        assertNotNull("an activity was started", next.get());
        return next.get();
    }

    /** Signs in to the main screen, then the IM client connects with the saved IM token as at the app's start (ImManager.init). */
    static MainActivity start() {
        MainActivity main = Ui.mainScreen(PHONE);
        ImManager.lazyInstance.getValue().init(RuntimeEnvironment.getApplication());
        // Integer.valueOf(0).equals compares without unboxing, so a still-null status just keeps
        // the poll going instead of throwing.
        assertTrue("IM connected", Ui.await(5, () -> Integer.valueOf(0).equals(AppSession.loginStatus.getValue())));
        return main;
    }

    static MessageActivity messageScreen(MainActivity main) {
        // Child 1 of the tab bar is the health tab; the resumed HealthCheckFragment is looked up
        // among the first main fragment's children.
        Ui.click(Ui.tabBar(main).getChildAt(1));
        AtomicReference<HealthCheckFragment> tab = new AtomicReference<>();
        Ui.await(5, () -> {
            for (androidx.fragment.app.Fragment f : main.fragments.get(0).getChildFragmentManager().getFragments()) if (f instanceof HealthCheckFragment h && h.isResumed()) tab.set(h);
            return tab.get() != null;
        });
        HealthCheckFragment health = tab.get();
        assertNotNull("health tab shown", health);
        // The message entry is found by position: the first child of the first child of the tab's
        // root view. A layout change there breaks this helper.
        ViewGroup top = (ViewGroup) ((ViewGroup) health.requireView()).getChildAt(0);
        // Earlier screens may have queued starts, so they are dropped before the click whose start
        // next() must return.
        drain(main);
        Ui.click(top.getChildAt(0));
        Intent intent = next(main);
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    static View row(RecyclerView rv, int position) {
        // If the holder never appears within 2 s, the next line fails with a NullPointerException.
        Ui.await(2, () -> laidOut(rv).findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void serviceChatSendsTextThatStaysAndStaffRepliesArrive() {
        MainActivity main = start();
        MessageActivity messages = messageScreen(main);
        RecyclerView rows = messages.findViewById(R.id.rvMessage);
        drain(messages);
        // Row 1 is the service conversation, group cst10001; row 0 is the in-box letters used in
        // the last test.
        Ui.click(row(rows, 1));
        Intent chatIntent = next(messages);
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals("cst10001", chatIntent.getStringExtra("group_id"));

        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup();
        EditText input = chat.get().findViewById(R.id.etChat);
        // A height of 0 means the menu panel starts collapsed.
        assertEquals("menu panel closed", 0, chat.get().findViewById(R.id.flMenu).getHeight());
        input.setText("你好，我想咨询体检报告");
        assertEquals("发送", ((TextView) chat.get().findViewById(R.id.tvSend)).getText().toString());
        Ui.click(chat.get().findViewById(R.id.tvSend));
        RecyclerView list = chat.get().findViewById(R.id.recyclerView);
        assertTrue("sent text shown", Ui.await(5, () -> shows(list, "你好，我想咨询体检报告")));
        // After sending, the input must be emptied.
        assertEquals("", input.getText().toString());

        // The staff answer while the chat is open: it arrives through MemberApp's group handler into the list.
        ChatRoutes.staffSays(BackendStandIn.shared(), PHONE, "您好，报告已收到");
        assertTrue("reply shown", Ui.await(5, () -> shows(list, "您好，报告已收到")));
        // The call icon with no config loaded yet dials nothing.
        AppSession.configData.setValue(null);
        drain(chat.get());
        Ui.click(chat.get().getTitleBar().rightImageView2());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The chat is destroyed so the next reply arrives with no chat open.
        chat.pause().stop().destroy();

        // Reopened, the conversation still holds both.
        ActivityController<ChatActivity> reopened = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup();
        RecyclerView list2 = reopened.get().findViewById(R.id.recyclerView);
        assertTrue("kept after reopening", Ui.await(5, () -> shows(list2, "你好，我想咨询体检报告") && shows(list2, "您好，报告已收到")));
        reopened.pause().stop().destroy();

        // A reply while the chat is closed: a notification, and the service row shows it, unread, on the next visit.
        ChatRoutes.staffSays(BackendStandIn.shared(), PHONE, "请按时复查");
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("notification posted", Ui.await(5, () -> !shadowOf(nm).getAllNotifications().isEmpty()));
        // The notification's PendingIntent shadow gives back the Intent it wraps. If that Intent
        // has no explicit component, it is resolved through the package manager.
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        ComponentName opens = tap.getComponent() != null ? tap.getComponent() : tap.resolveActivity(main.getPackageManager());
        // Either target is accepted, but a chat must carry group cst10001.
        assertTrue("the tap opens the chat or the conversation list: " + opens, ChatActivity.class.getName().equals(opens.getClassName())
                ? "cst10001".equals(tap.getStringExtra("group_id")) : MessageActivity.class.getName().equals(opens.getClassName()));
        // A fresh message screen is built so the service row is read as on a new visit.
        MessageActivity back = Robolectric.buildActivity(MessageActivity.class, new Intent(main, MessageActivity.class)).setup().get();
        RecyclerView rows2 = back.findViewById(R.id.rvMessage);
        assertTrue("latest reply on the service row", Ui.await(5, () -> shows(row(rows2, 1), "请按时复查")));
        assertEquals("one unread", "1", ((TextView) row(rows2, 1).findViewById(2131363569)).getText().toString());
    }

    /** The health tab's contact button: online service opens the chat only for an active member with a service group. */
    private static Intent contactOnline(MainActivity main) {
        Ui.click(Ui.tabBar(main).getChildAt(1));
        AtomicReference<HealthCheckFragment> tab = new AtomicReference<>();
        Ui.await(5, () -> {
            for (androidx.fragment.app.Fragment f : main.fragments.get(0).getChildFragmentManager().getFragments()) if (f instanceof HealthCheckFragment h && h.isResumed()) tab.set(h);
            return tab.get() != null;
        });
        // Child 2 of the tab's top row opens the contact dialog that holds btnContactIm.
        Ui.click(((ViewGroup) ((ViewGroup) tab.get().requireView()).getChildAt(0)).getChildAt(2));
        View online = main.findViewById(R.id.btnContactIm);
        assertNotNull("contact dialog shown", online);
        drain(main);
        Ui.click(online);
        // The condition is never true, so this simply waits the 2 s out to give the click time to
        // start an activity.
        Ui.await(2, () -> false);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started, which the gated cases below expect.
        return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void contactServiceIsGatedByMembershipAndServiceGroup() {
        MainActivity main = Ui.mainScreen(PHONE);
        // PHONE is the account expected to pass the gate: an active member with a service group.
        Intent chat = contactOnline(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("is_service", false));
        // The session user is cleared before the next account signs in in the same test.
        signOut();

        // Membership in its renewal period: the renew/upgrade prompt instead of the chat.
        main = Ui.mainScreen("13800000003");
        assertNull(contactOnline(main));
        // The prompt is found anywhere in the activity's window by its text.
        assertTrue(shows(main.getWindow().getDecorView(), "续费/升级"));
        signOut();

        // No service group assigned yet: the "being arranged, call us" hint.
        main = Ui.mainScreen("13800000004");
        assertNull(contactOnline(main));
        assertTrue(shows(main.getWindow().getDecorView(), "专属客服"));
    }

    static View visible(View v, int id) {
        // Only the matching view's own visibility is checked, and the first match in child order
        // is returned, or null when none matches.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            View found = visible(g.getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void dailyConsultStartsFromItsCardAndUsesOneOfTheTimesLeft() {
        MainActivity main = start();
        // The gate is built from the main screen's CenterViewModel and passed to the router, which
        // decides with it whether module 3 may open.
        ActivationController gate = new ActivationController(ActivityExtKt.getVM(main, CenterViewModel.class), main, main);
        drain(main);
        // Module 3 titled 日常咨询 is expected to open ChatActivity on group grp10001.
        QuickModuleRouter.getInstance().openModule(main, new QuickModule("", 3, "日常咨询", ""), gate);
        Intent intent = next(main);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("grp10001", intent.getStringExtra("group_id"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        assertTrue("start card", Ui.await(5, () -> visible(laidOut(list), R.id.tv_card_start_btn) != null));
        // The bottom input bar stays GONE until the start card is clicked.
        assertEquals("no input before the consult starts", View.GONE, chat.findViewById(R.id.llBottom).getVisibility());
        Ui.click(visible(laidOut(list), R.id.tv_card_start_btn));
        // After the click the input bar shows and the count text reads 2 remaining.
        assertTrue("started, 2 of 3 left", Ui.await(5, () -> chat.findViewById(R.id.llBottom).getVisibility() == View.VISIBLE && shows(list, "剩余2次咨询")));
    }

    /** The private chat with the linked father, who has no remark (null), as the contact profile's send button (ChatUserInfoActivity) opens it, once the contact has loaded. */
    static ChatActivity privateChatWithTheFather() {
        // These extras are the ones the contact profile's send button would pass; customer_name is
        // the contact's own name because he has no remark.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("member_id", "10101").putExtra("customer_name", "林建国").putExtra("is_private", true);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The adapter's userType becoming 1 is taken as the sign that the contact has loaded.
        assertTrue("contact loaded", Ui.await(5, () -> chat.getChatAdapter().userType == 1));
        return chat;
    }

    @Test
    public void privateChatWithAContactGivenNoRemarkIsTitledWithHisName() {
        start();
        ChatActivity chat = privateChatWithTheFather();
        assertTrue(shows(chat.getTitleBar(), "林建国"));
        // rl_block is the do-not-disturb banner, which must stay hidden for this contact.
        assertEquals("no do-not-disturb banner", View.GONE, chat.findViewById(R.id.rl_block).getVisibility());
    }

    @Test
    public void aVideoWhoseUploadFailsIsMarkedFailedAndEndsTheLoading() {
        start();
        ChatActivity chat = privateChatWithTheFather();
        // A picked video gone before its upload: the OSS put has nothing to read and fails.
        String path = new File(chat.getCacheDir(), "gone.mp4").getAbsolutePath();
        // Posting to the "ActionVideo" bus channel stands in for the video picker, with the
        // duration as a string.
        LiveEventBus.get("ActionVideo").post(Map.of("path", path, "duration", "3"));
        ChatVM vm = chat.getChatVM();
        assertTrue("placeholder marked failed", Ui.await(10, () -> vm.listData.getValue().stream()
                .anyMatch(m -> path.equals(m.getLocal_url()) && m.getSent_status() == Message.SentStatus.FAILED)));
        // The chat's loading flag must drop back to false after the failure.
        assertEquals(Boolean.FALSE, vm.loading.getValue());
    }

    @Test
    public void officialLettersOpenFromTheMessageScreenNewestFirst() {
        MessageActivity messages = messageScreen(start());
        RecyclerView rows = messages.findViewById(R.id.rvMessage);
        // Row 0 is the in-box of official letters, showing the latest letter's title.
        assertTrue("latest letter on the in-box row", Ui.await(5, () -> shows(row(rows, 0), "年度体检可以预约了")));
        drain(messages);
        Ui.click(row(rows, 0));
        Intent intent = next(messages);
        assertEquals(OfficialMessageActivity.class.getName(), intent.getComponent().getClassName());
        OfficialMessageActivity letters = Robolectric.buildActivity(OfficialMessageActivity.class, intent).setup().get();
        // The letter list is the first RecyclerView found in the window.
        RecyclerView list = Ui.find(letters.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Ui.await(5, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("电话客服", ((TextView) letters.findViewById(R.id.tvAppoint)).getText().toString());
        // Rows are read in adapter order: the newest letter first, then the older one.
        assertTrue(shows(row(list, 0), "年度体检可以预约了"));
        assertTrue(shows(row(list, 1), "新增线上问诊"));
    }
}
