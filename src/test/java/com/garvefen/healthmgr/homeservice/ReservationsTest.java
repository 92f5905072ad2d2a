/*
 * Robolectric tests for the service history screen, a pager of order lists grouped by state. They
 * also cover the detail pages those lists open, the rating form for a finished service, and a work
 * order that takes the rating as one of its steps. Shared static helpers open the screen from the
 * Me tab, select a tab and wait for its records, scroll to a row and read a TextView. Another
 * helper builds the detail activity from the intent the last tap started and checks which fragment
 * it shows. ServiceRecordsTest imports these helpers, so changing their behaviour affects both
 * classes.
 */
package com.garvefen.healthmgr.homeservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.widget.CommonRatingBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.act.ReservationManagerActivity;
import com.garvefen.healthmgr.homeservice.bean.Record;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailTwoFragment;
import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersFragment;
import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersTwoFragment;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateStatusFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service history (Me-tab module 30 "服务记录"), its details and work orders, rating a finished service. */
@RunWith(RobolectricTestRunner.class)
public class ReservationsTest {
    /** Signs in, opens the Me tab and taps its "服务记录" row. */
    static ReservationManagerActivity serviceHistory(String phone) {
        // Ui.meRow hands back the intent that the row's tap starts. The assertion makes sure that
        // row leads to this screen before the screen is built, resumed and made visible, so its
        // views are attached for the later on-screen checks.
        Intent open = Ui.meRow(Ui.mainScreen(phone), "服务记录");
        assertEquals(ReservationManagerActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(ReservationManagerActivity.class, open).setup().visible().get();
    }

    /** The tab's list once loaded, shown in the pager. */
    static RecyclerView tab(ReservationManagerActivity history, int i, List<Record> records) {
        ((ViewPager) history.findViewById(R.id.mViewPager)).setCurrentItem(i);
        // The records list belongs to the fragment and is passed in so the wait can watch it fill.
        // A tab that never gets data times out and fails here, so only tabs with records can be
        // used.
        assertTrue("tab " + i + " loaded", Ui.await(10, () -> !records.isEmpty()));
        // Idling the main looper for 100 ms lets the pager and its RecyclerView lay out the new
        // items before the view is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The activity's fragments list is indexed like the pager, so tab i's list is found in
        // fragments.get(i).
        return history.fragments.get(i).requireView().findViewById(R.id.reser_rv);
    }

    static View row(RecyclerView rows, int i) {
        // Scrolling first gets the row at position i bound. findViewHolderForAdapterPosition gives
        // null for a row that is not laid out, and that null would throw on the next access.
        rows.scrollToPosition(i);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static QMUIFragmentActivity next(android.app.Activity from, Class<?> fragment) {
        // Every kind of detail opens in AppointServiceDetailActivity, so the fragment it shows is
        // what tells the pages apart. That fragment is checked against the type passed in.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(AppointServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        QMUIFragmentActivity page = Robolectric.buildActivity(AppointServiceDetailActivity.class, next).setup().visible().get();
        assertTrue(fragment.isInstance(page.getCurrentFragment()));
        return page;
    }

    /** A tap at that fraction of the bar's width (the bar scores by where it is touched). */
    static void rate(QMUIFragmentActivity page, int bar, float at) {
        CommonRatingBar b = page.findViewById(bar);
        // Down and up at the same point, 50 ms apart, make a single tap. x is the given fraction
        // of the bar's width and y is the middle of the bar. With five steps of 10, a tap at 0.9
        // lands in the last fifth and scores 50, while one at 0.3 lands in the second fifth and
        // scores 20.
        long t = SystemClock.uptimeMillis();
        b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, b.getWidth() * at, b.getHeight() / 2f, 0));
        b.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, b.getWidth() * at, b.getHeight() / 2f, 0));
    }

    @Test
    public void serviceHistoryListsAppointmentsByStateAndNeedsAndOpensTheirDetails() {
        ReservationManagerActivity history = serviceHistory("13800000170");
        // All: newest first; in progress: only the unfinished one.
        AppointOrdersFragment all = (AppointOrdersFragment) history.fragments.get(0);
        // Tab 0 lists every appointment. This customer has two, with row 0 being the newest.
        RecyclerView rows = tab(history, 0, all.records);
        assertEquals(2, all.records.size());
        assertFalse("no empty tip over the rows", all.requireView().findViewById(R.id.tvEmptyTip).isShown());
        assertEquals("查看评价", text(row(rows, 1), R.id.tv_buttons));
        View confirmed = row(rows, 0);
        assertEquals("营养咨询", text(confirmed, R.id.tv_name));
        assertEquals("已确认", text(confirmed, R.id.tv_status));
        // A confirmed appointment offers no action, so its button bar is gone. Row 1, finished and
        // rated, shows 查看评价 instead.
        assertEquals(View.GONE, confirmed.findViewById(R.id.ll_button).getVisibility());
        AppointOrdersFragment inProgress = (AppointOrdersFragment) history.fragments.get(1);
        tab(history, 1, inProgress.records);
        assertEquals(1, inProgress.records.size());
        // The in-progress tab keeps only order 3171, the unfinished one.
        assertEquals(3171, inProgress.records.get(0).getAppointOrderId());

        // The detail: its steps newest on top, the advisor's step with the advisor.
        Ui.click(confirmed);
        QMUIFragmentActivity detail = next(history, AppointDetailFragment.class);
        // The title is set once the detail has loaded, so it is awaited before the steps are read.
        assertTrue("detail shown", Ui.await(10, () -> "营养咨询".contentEquals(((TitleBar) detail.findViewById(R.id.title_bar)).titleTextView().getText())));
        assertEquals("已确认", text(detail.getWindow().getDecorView(), R.id.tv_status_sub));
        ViewGroup steps = detail.findViewById(R.id.step_body);
        // step_body has one child per step, newest first.
        assertEquals(2, steps.getChildCount());
        assertEquals("顾问确认", text(steps.getChildAt(0), R.id.record_file_title));
        assertEquals("李清", text(steps.getChildAt(0), R.id.tv_user_name));
        assertEquals("提交预约", text(steps.getChildAt(1), R.id.record_file_title));
        // isShown is false for the advisor name in the submit step, so a step without an advisor
        // hides that field rather than leaving it empty.
        assertFalse("no empty advisor lines in a step without one", steps.getChildAt(1).findViewById(R.id.tv_user_name).isShown());

        // The fourth tab: the customer's needs.
        AppointOrdersTwoFragment needs = (AppointOrdersTwoFragment) history.fragments.get(3);
        // The fourth tab is an AppointOrdersTwoFragment, whose rows open AppointDetailTwoFragment
        // rather than AppointDetailFragment.
        View need = row(tab(history, 3, needs.records), 0);
        assertEquals("复查结果咨询", text(need, R.id.tv_name));
        assertEquals("进行中", text(need, R.id.tv_status));
        Ui.click(need);
        QMUIFragmentActivity needPage = next(history, AppointDetailTwoFragment.class);
        assertTrue("need shown", Ui.await(10, () -> "复查结果咨询".contentEquals(((TitleBar) needPage.findViewById(R.id.title_bar)).titleTextView().getText())));
        assertEquals("提交需求", text(((ViewGroup) needPage.findViewById(R.id.step_body)).getChildAt(0), R.id.record_file_title));
        assertEquals("dated when it was sent", "2026-12-05 09:30", text(needPage.getWindow().getDecorView(), R.id.item_time));
    }

    @Test
    public void ratingAFinishedServiceNeedsEveryItemScoresEachBarAndThenShowsReadOnly() {
        ReservationManagerActivity history = serviceHistory("13800000171");
        // Tab 2 lists services waiting for a rating, and for this customer that is order 3172.
        AppointOrdersFragment toRate = (AppointOrdersFragment) history.fragments.get(2);
        View item = row(tab(history, 2, toRate.records), 0);
        assertEquals(3172, toRate.records.get(0).getAppointOrderId());
        assertEquals("去评价", text(item, R.id.tv_buttons));
        // It is the button bar that opens the rating form, not a tap on the whole row.
        Ui.click(item.findViewById(R.id.ll_button));
        QMUIFragmentActivity page = next(history, EvaluateFragment.class);
        EvaluateFragment form = (EvaluateFragment) page.getCurrentFragment();
        assertTrue("form shown", Ui.await(10, () -> "提交评价".contentEquals(((TextView) page.findViewById(R.id.btnSubmit)).getText())));
        // getGlobalVisibleRect returns true only if the bar is laid out inside the window, which
        // the touch-based rating needs.
        assertTrue("form on screen", page.findViewById(R.id.totalRatingBar).getGlobalVisibleRect(new Rect()));
        assertTrue(ServicesTest.hasText(page.findViewById(R.id.llCheck), "匿名评价"));

        // Nothing rated: the first item is asked for, nothing is sent.
        Ui.click(page.findViewById(R.id.llSubmit));
        // With nothing rated, submit stops at the first item with a toast and starts no page.
        assertTrue(ServicesTest.toast(page, "请对总体评价做出评价"));
        assertNull(shadowOf(page).getNextStartedActivity());

        // Each bar scores its own item, by where it is touched (five steps, 10 to 50).
        rate(page, R.id.totalRatingBar, 0.9f);
        // Only the first rated: the next is asked for, and the first is sent as given once all are.
        Ui.click(page.findViewById(R.id.llSubmit));
        assertTrue(ServicesTest.toast(page, "请对服务态度做出评价"));
        // Taps at 0.3, 0.5 and 0.7 land in the second, third and fourth fifths, scoring 20, 30 and
        // 40.
        rate(page, R.id.attrRatingBar, 0.3f);
        rate(page, R.id.effRatingBar, 0.5f);
        rate(page, R.id.resultRatingBar, 0.7f);
        ((TextView) page.findViewById(R.id.etInputWord)).setText("医生很耐心");
        Ui.click(page.findViewById(R.id.llSubmit));
        // The wait is on the form's evaluateType turning 1, and only after that is the status
        // page's intent read.
        assertTrue("rated", Ui.await(10, () -> form.evaluateType == 1));
        QMUIFragmentActivity status = next(page, EvaluateStatusFragment.class);
        assertTrue("rating shown", Ui.await(10, () -> text(status.getWindow().getDecorView(), R.id.tv_status_sub).endsWith("医生很耐心")));
        // The status text lists each item with its score in form order and then the remark. The
        // first bar's earlier tap at 0.9 is kept as 50 even though it was rated before the failed
        // submit.
        assertEquals("总体评价：50分\n服务态度：20分\n服务效果：30分\n服务结果：40分\n医生很耐心", text(status.getWindow().getDecorView(), R.id.tv_status_sub));

        // Rated once: the page shows the rating read-only, the button calls customer service instead.
        Ui.click(item.findViewById(R.id.ll_button));
        QMUIFragmentActivity again = next(history, EvaluateFragment.class);
        assertTrue("read-only", Ui.await(10, () -> "联系客服".contentEquals(((TextView) again.findViewById(R.id.btnSubmit)).getText())));
        // The effect item was scored 30 above, and its read-only bar is expected at progress 60.
        assertEquals(60, ((CommonRatingBar) again.findViewById(R.id.effRatingBar)).progress);
        assertEquals("医生很耐心", text(again.getWindow().getDecorView(), R.id.etInputWord));
    }

    @Test
    public void aWorkOrderShowsItsStepsAndTakesItsRatingStepOnceRated() {
        ReservationManagerActivity history = serviceHistory("13800000172");
        AppointOrdersFragment all = (AppointOrdersFragment) history.fragments.get(0);
        // For this customer, row 0 of the full list is a work order, which opens
        // AppointDetailNewFragment.
        Ui.click(row(tab(history, 0, all.records), 0));
        QMUIFragmentActivity order = next(history, AppointDetailNewFragment.class);
        AppointDetailNewFragment detail = (AppointDetailNewFragment) order.getCurrentFragment();
        View button = order.findViewById(R.id.rl_bottom_button);
        // The bottom button and the manager's name appear only after the work order loads, so both
        // are awaited together.
        assertTrue("work order shown", Ui.await(10, () -> button.getVisibility() == View.VISIBLE
                && "王敏".contentEquals(((TextView) order.findViewById(R.id.tv_manager_name)).getText())));
        assertEquals("服务评价", text(button, R.id.tv_bottom_button));
        assertTrue("manager and button on screen", order.findViewById(R.id.tv_manager_name).getGlobalVisibleRect(new Rect()) && button.getGlobalVisibleRect(new Rect()));
        // nodeList is the fragment's step list with the newest step first. Before the rating, the
        // top step is the home visit.
        assertEquals("上门服务", detail.nodeList.get(0).getTaskName());

        // The customer's step: the rating; once it is sent the work order takes the step and shows the rating in it.
        Ui.click(button);
        QMUIFragmentActivity page = next(order, EvaluateFragment.class);
        EvaluateFragment form = (EvaluateFragment) page.getCurrentFragment();
        assertTrue("form shown", Ui.await(10, () -> "提交评价".contentEquals(((TextView) page.findViewById(R.id.btnSubmit)).getText())));
        // Every bar is tapped at 0.9, so each item scores 50.
        for (int bar : new int[]{R.id.totalRatingBar, R.id.attrRatingBar, R.id.effRatingBar, R.id.resultRatingBar}) rate(page, bar, 0.9f);
        Ui.click(page.findViewById(R.id.llSubmit));
        assertTrue("rated", Ui.await(10, () -> form.evaluateType == 1));
        // next is called here to consume the started status page and check its fragment type.
        // Otherwise that intent would still be queued on the rating page.
        next(page, EvaluateStatusFragment.class);
        // The work order updates after the rating is sent: the button hides and a third step, the
        // rating, goes on top.
        assertTrue("step taken", Ui.await(10, () -> button.getVisibility() == View.GONE && detail.nodeList.size() == 3));
        assertEquals("服务评价", detail.nodeList.get(0).getTaskName());
        // The rating hangs off the new step's first subtask and may fill in after the list grows,
        // so it gets its own wait.
        assertTrue("rating shown", Ui.await(10, () -> detail.nodeList.get(0).getSubTasks().get(0).getTaskEvaluate() != null));
        assertEquals(50, detail.nodeList.get(0).getSubTasks().get(0).getTaskEvaluate().getEvaluateList().get(0).getScore());
    }
}
