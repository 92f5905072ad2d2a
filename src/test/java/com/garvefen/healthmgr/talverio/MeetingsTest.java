/*
 * Robolectric tests that walk a signed-in member from the Me tab to the meeting list, a meeting's
 * details and the video room, checking the text shown at each step. The helpers chain together:
 * myMeetings signs in, opens the Me tab, clicks the "我的会议" row and builds the history screen;
 * details then clicks one room in that list and builds its details screen. Robolectric only
 * records a started activity without running it, so each step reads the next started intent and
 * builds that activity itself. Camera and microphone are granted before any room is entered.
 */
package com.garvefen.healthmgr.talverio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.vm.coroutine.AppSession;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;
import com.garvefen.talverio.call.activity.MeetHistoryActivity;
import com.garvefen.talverio.call.activity.RoomIntroduceActivity;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import app.im.ImManager;
import com.blankj.utilcode.util.ActivityUtils;
import backend.BackendStandIn;
import backend.RoomRoutes;
import com.garvefen.talverio.call.dialog.RemindTalveRioDialog;
import com.garvefen.talverio.call.dialog.MemberManagerDialog;
import com.garvefen.talverio.call.dialog.RoomExitDialog;
import com.garvefen.talverio.call.fragment.MeetHistoryFrament;
import com.garvefen.talverio.call.fragment.MeetIntroduceFragment;
import com.garvefen.talverio.call.fragment.MemberFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My meetings from the Me tab, a meeting's details, joining it; rooms that are over or not open yet. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {
    /**
     * Account for the tests that use myMeetings or sign in directly; the four expected meetings,
     * the member name "赵敏" and the stream ids asserted below are what this account gets.
     */
    private static final String PHONE = "13800000120";

    /**
     * Fails with a ClassCastException if the id is not a TextView and a NullPointerException if it
     * is absent; String.valueOf turns a null text into "null" rather than throwing.
     */
    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** The bottom bar's action with that title. */
    private static View action(RecyclerView bar, String title) {
        // The bar is laid out first because a RecyclerView has no child views until it is
        // measured, so the loop below would find nothing.
        Ui.laidOut(bar, 1000);
        // Only rows that are currently laid out are searched, and the first match is returned.
        for (int i = 0; i < bar.getChildCount(); i++) if (title.equals(text(bar.getChildAt(i), R.id.tvAction))) return bar.getChildAt(i);
        // An AssertionError fails the calling test with the missing title in its message.
        throw new AssertionError(title + " not in the bar");
    }

    /** Me tab -> "我的会议": the meeting list once loaded. */
    private static MeetHistoryFrament myMeetings() {
        // mainScreen signs in with PHONE and returns the running main screen.
        MainActivity main = Ui.mainScreen(PHONE);
        // The tab bar's fifth child, index 4, is the Me tab.
        Ui.click(Ui.tabBar(main).getChildAt(4));
        // One-element arrays let the lambdas below write results, since captured locals must be
        // effectively final; if no NewMyFragment is found, me[0] stays null and the poll fails on
        // it.
        NewMyFragment[] me = new NewMyFragment[1];
        // The tab fragments are children of the MainFragment at index 0, not of the activity's own
        // fragment manager.
        for (Fragment f : ((MainFragment) main.fragments.get(0)).getChildFragmentManager().getFragments())
            if (f instanceof NewMyFragment) me[0] = (NewMyFragment) f;
        View[] row = new View[1];
        // The row list fills in later, so this polls until the row appears or the limit of 10 runs
        // out; groupList may still be null on early polls.
        assertTrue("my meetings row shown", Ui.await(10, () -> {
            ViewGroup group = me[0].requireView().findViewById(R.id.groupList);
            for (int i = 0; group != null && i < group.getChildCount(); i++)
                if ("我的会议".equals(text(group.getChildAt(i), R.id.tvTit))) row[0] = group.getChildAt(i);
            return row[0] != null;
        }));
        Ui.click(row[0]);
        // The click only records the intent, so the history screen is built from it by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MeetHistoryActivity.class.getName(), open.getComponent().getClassName());
        MeetHistoryActivity history = Robolectric.buildActivity(MeetHistoryActivity.class, open).setup().get();
        MeetHistoryFrament list = (MeetHistoryFrament) history.getCurrentFragment();
        // Waits for exactly four records, the four meetings the tests below name.
        assertTrue("meetings loaded", Ui.await(10, () -> list.records.size() == 4));
        return list;
    }

    /** Clicks the list row of the room and opens the meeting details it starts. */
    private static MeetIntroduceFragment details(MeetHistoryFrament list, String roomName) {
        RecyclerView rv = list.requireView().findViewById(R.id.meetRv);
        // A tall layout lets all four rows exist as children at once, since a RecyclerView only
        // creates views for rows that fit.
        Ui.laidOut(rv, 4000);
        View row = null;
        // If two rows share the name, the last one wins.
        for (int i = 0; i < rv.getChildCount(); i++) if (roomName.equals(text(rv.getChildAt(i), R.id.room_title))) row = rv.getChildAt(i);
        assertNotNull(roomName + " listed", row);
        Ui.click(row);
        Intent open = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(RoomIntroduceActivity.class.getName(), open.getComponent().getClassName());
        RoomIntroduceActivity intro = Robolectric.buildActivity(RoomIntroduceActivity.class, open).setup().get();
        MeetIntroduceFragment details = (MeetIntroduceFragment) intro.getCurrentFragment();
        // Waiting for the title to equal the requested room makes sure the details belong to that
        // room before any field is read.
        assertTrue("details loaded", Ui.await(10, () -> roomName.equals(text(details.requireView(), R.id.room_title))));
        return details;
    }

    @Test
    public void memberOpensMyMeetingsAndJoinsTheMeetingInProgress() {
        MeetHistoryFrament list = myMeetings();
        List<String> names = new ArrayList<>();
        // Each record becomes "room/state/host", so one list comparison checks order, names,
        // states and hosts together.
        for (var r : list.records) names.add(r.getRoomName() + "/" + r.getStateName() + "/" + r.getHostName());
        assertEquals(List.of("体检报告解读/未开始/李明医生", "健康管理方案沟通会/进行中/李明医生", "运动康复指导/已取消/李明医生", "饮食方案回访/已结束/李明医生"), names);

        MeetIntroduceFragment details = details(list, "健康管理方案沟通会");
        View root = details.requireView();
        // A width above zero shows the member's name view is actually laid out beside its label.
        assertTrue("member beside its key", root.findViewById(R.id.room_service_user).getWidth() > 0);
        assertEquals("进行中", text(root, R.id.btnStatus));
        assertEquals("李明医生", text(root, R.id.room_host_user));
        assertEquals("赵敏", text(root, R.id.room_service_user));
        assertEquals("立即进入", text(root, R.id.btnEnterRoom));

        // Granted before the click so the permissions are already held when the enter button
        // starts the room.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Ui.click(root.findViewById(R.id.btnEnterRoom));
        // The room is started through the application, so its intent is read from the
        // application's shadow rather than the fragment's activity.
        Intent join = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TalveRioActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(88001L, join.getLongExtra("roomID", 0));
        TalveRioActivity room = Robolectric.buildActivity(TalveRioActivity.class, join).setup().get();
        // Joined means the engine exists and at least one stream is listed.
        assertTrue("joined", Ui.await(10, () -> room.getTalveRioViewModel().engine != null && !room.getTalveRioViewModel().streams.isEmpty()));
        assertEquals("健康管理方案沟通会", text(room.getWindow().getDecorView(), R.id.tvRoomName));
        assertEquals("88001_10120", room.getTalveRioViewModel().localStreamId);
        // The local tile shows the first character of the member's name "赵敏".
        assertEquals("赵", text(room.getWindow().getDecorView(), R.id.tv_local_user_name));
        assertFalse(room.getTalveRioViewModel().currentMember.isHost());

        // The bar's 更多 unfolds 成员管理: the member list opens and closes.
        RecyclerView bar = room.findViewById(R.id.room_botoom_view);
        // 成员管理 only appears after 更多 unfolds the bar, so it is looked up after that click and the
        // bar is laid out again.
        Ui.click(action(bar, "更多"));
        Ui.click(action(bar, "成员管理"));
        MemberManagerDialog members = Ui.find(room.getWindow().getDecorView(), MemberManagerDialog.class);
        assertNotNull("members shown", members);
        assertEquals("成员", text(members, R.id.title));
        Ui.click(members.findViewById(R.id.close));
        assertFalse("members closed", members.isShow());

        // A member leaving is asked to confirm.
        room.onBackPressed();
        // Idling the main looper runs the posted work that shows the exit dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RoomExitDialog exit = Ui.find(room.getWindow().getDecorView(), RoomExitDialog.class);
        assertNotNull("exit asked", exit);
        assertEquals("离开会议", text(exit, R.id.btnConfirm));
        Ui.click(exit.findViewById(R.id.btnConfirm));
        assertTrue("left the meeting", room.isFinishing());
    }

    @Test
    public void meetingsNotOpenOrOverCannotBeEntered() {
        MeetHistoryFrament list = myMeetings();
        // Each details call opens a fresh details screen from the same list, one per state: not
        // started, ended, cancelled.
        assertEquals("会议开始前10分钟才可进入", text(details(list, "体检报告解读").requireView(), R.id.btnEnterRoom));
        View ended = details(list, "饮食方案回访").requireView();
        assertEquals("会议已结束", text(ended, R.id.btnEnterRoom));
        assertEquals("45分钟", text(ended, R.id.room_duration));
        assertEquals("会议已取消", text(details(list, "运动康复指导").requireView(), R.id.btnEnterRoom));

        // Joining an ended meeting (e.g. from an old reminder) shows the server's reason and leaves the screen.
        Intent join = new Intent(RuntimeEnvironment.getApplication(), TalveRioActivity.class).putExtra("roomID", 88003L);
        // Built directly with room 88003, so no details screen is involved.
        TalveRioActivity room = Robolectric.buildActivity(TalveRioActivity.class, join).setup().get();
        // The screen finishes only after the server's answer arrives, hence the wait.
        assertTrue("left", Ui.await(10, room::isFinishing));
        // The toast helper reads the custom toast view that carries the server's reason.
        assertEquals("会议已结束", toast());
    }

    @Test
    public void hostOpeningTheMeetingRemindsTheMemberWhoJoinsFromTheReminder() {
        // A second account, so this test's room and stream id differ from the other tests'.
        Ui.mainScreen("13800000121");
        // The reminder arrives over IM, so the IM client must be initialised and connected; a
        // login status of 0 is taken as connected.
        ImManager.lazyInstance.getValue().init(RuntimeEnvironment.getApplication());
        assertTrue("IM connected", Ui.await(5, () -> Integer.valueOf(0).equals(AppSession.loginStatus.getValue())));
        RoomRoutes.hostOpens(BackendStandIn.shared(), 88005);
        RemindTalveRioDialog[] remind = new RemindTalveRioDialog[1];
        // The reminder shows on the app's top activity.
        assertTrue("reminded", Ui.await(5, () -> (remind[0] = Ui.find(ActivityUtils.getTopActivity().getWindow().getDecorView(), RemindTalveRioDialog.class)) != null));
        assertEquals("睡眠改善随访", text(remind[0], R.id.roomTitVal));
        assertEquals("进入会议", text(remind[0], R.id.tvConfirm));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Ui.click(remind[0].findViewById(R.id.tvConfirm));
        Intent join = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TalveRioActivity.class.getName(), join.getComponent().getClassName());
        TalveRioActivity room = Robolectric.buildActivity(TalveRioActivity.class, join).setup().get();
        assertTrue("joined", Ui.await(10, () -> !room.getTalveRioViewModel().streams.isEmpty()));
        assertEquals("88005_10121", room.getTalveRioViewModel().localStreamId);
    }

    @Test
    public void theOpenMemberListComesBackWhenTheRoomScreenIsRecreated() {
        Ui.signIn(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent join = new Intent(RuntimeEnvironment.getApplication(), TalveRioActivity.class).putExtra("roomID", 88001L);
        // The controller is kept so the same screen can be recreated later.
        ActivityController<TalveRioActivity> screen = Robolectric.buildActivity(TalveRioActivity.class, join).setup();
        TalveRioActivity room = screen.get();
        assertTrue("joined", Ui.await(10, () -> !room.getTalveRioViewModel().streams.isEmpty()));
        RecyclerView bar = room.findViewById(R.id.room_botoom_view);
        Ui.click(action(bar, "更多"));
        Ui.click(action(bar, "成员管理"));
        assertNotNull("members shown", Ui.find(room.getWindow().getDecorView(), MemberManagerDialog.class));

        // Turning the phone recreates the screen, and the system brings the member pages back.
        TalveRioActivity again = screen.recreate().get();
        MemberFragment[] members = new MemberFragment[1];
        for (Fragment f : again.getSupportFragmentManager().getFragments())
            if (f instanceof MemberFragment && ((MemberFragment) f).type == 0) members[0] = (MemberFragment) f;
        assertNotNull("member page restored", members[0]);
        // The restored page's adapter must catch up to the new activity's stream count, which
        // loads again after recreation.
        assertTrue("lists the room's streams", Ui.await(10, () -> members[0].getMemberAdapter().getData().size() == again.getTalveRioViewModel().streams.size()));
    }

    /** The latest toast's text (the app's toasts put it in their own view). */
    private static String toast() {
        // May be null when no toast was shown; the checks below then fall back to ShadowToast's
        // text.
        android.widget.Toast t = ShadowToast.getLatestToast();
        TextView v = t == null || t.getView() == null ? null : Ui.find(t.getView(), TextView.class);
        // When the toast has no custom TextView, the text Robolectric recorded for it is returned
        // instead.
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
