/*
 * Drives the Service tab the way a signed-in customer would, through Robolectric: it opens the
 * tab, waits for its view model's lists to load, then checks the first screen, the rows of
 * services waiting to start and the appointment progress cards. It also checks where each row's
 * button leads: a booking screen, a buy-first prompt or a renewal prompt. serviceTab and
 * waitingRows hold the shared waiting steps, and every Ui.await result is asserted, so a condition
 * that never holds fails with its message. signOut clears the shared session between two customers
 * in one test.
 */
package com.garvefen.healthmgr.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.homeservice.constants.HomeServiceConstants;
import app.network.Status;
import app.vm.coroutine.AppSession;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.homeservice.fragment.SinglePayFragment;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Service tab - its first screen, the services waiting to start and the progress of appointments. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHomeTest {
    /** Signed out before the next customer of the test signs in. */
    private static void signOut() {
        // AppSession.userData is static, so it outlives the first MainActivity; clearing it lets
        // the next Ui.mainScreen sign in a different customer from a clean session.
        AppSession.userData.setValue(null);
    }

    /** The Service tab of a signed-in customer, once its modules and the waiting list have loaded. */
    public static ServiceControlCenterFragment serviceTab(MainActivity main) {
        // Child 2 of the tab bar is the Service tab, the third from the left.
        Ui.click(Ui.tabBar(main).getChildAt(2));
        // A one-element array lets the lambda below hand the found fragment out, since a lambda
        // can only capture effectively final locals.
        ServiceControlCenterFragment[] tab = new ServiceControlCenterFragment[1];
        assertTrue("service modules shown", Ui.await(10, () -> {
            // Searches the child fragments of the first main fragment. Only a resumed
            // ServiceControlCenterFragment counts, and if several match, the last one found wins.
            for (var f : main.fragments.get(0).getChildFragmentManager().getFragments())
                if (f instanceof ServiceControlCenterFragment s && f.isResumed()) tab[0] = s;
            // The fragment alone is not enough: its appointView and notice body must also exist,
            // or the callers' findViewById calls would fail with null.
            return tab[0] != null && tab[0].appointView != null && tab[0].getServiceNoticeBody() != null;
        }));
        return tab[0];
    }

    private static LinearLayout waitingRows(ServiceControlCenterFragment tab) {
        // Waits only for waitConfirmServices to reach SUCCESS; the progress list
        // (reservationDetails) loads separately and each test waits for it on its own.
        assertTrue("waiting list loaded", Ui.await(10, () -> tab.viewModel.waitConfirmServices.getValue() != null
                && tab.viewModel.waitConfirmServices.getValue().getStatus() == Status.SUCCESS));
        // The waiting rows are added as children of dynamicView, one per service, so the caller
        // counts and reads them by child index.
        return tab.appointView.findViewById(R.id.dynamicView);
    }

    private static Bundle fragmentArgs(Intent i) {
        // QMUIFragmentActivity passes the target fragment's arguments as a Bundle extra, so
        // productId is read from that bundle, not from the intent itself.
        return i.getBundleExtra(QMUIFragmentActivity.QMUI_INTENT_FRAGMENT_ARG);
    }

    @Test
    public void serviceTabShowsFirstScreenWaitingServicesAndProgress() {
        // Signs in as the customer with this number; the rows and appointments expected below are
        // that customer's.
        MainActivity main = Ui.mainScreen("13800000001");
        ServiceControlCenterFragment tab = serviceTab(main);
        View root = tab.requireView();
        // The first screen: the banner's shortcut button and the tap that scrolls on to the services.
        assertEquals(View.VISIBLE, root.findViewById(R.id.topRlView).getVisibility());
        assertEquals("预约家庭医生", ((TextView) root.findViewById(R.id.btnQuick)).getText().toString());
        Ui.click(root.findViewById(R.id.btnKnow));
        // The scroll on tap is not measured here; the test only checks the tap flag the fragment
        // records.
        assertTrue(tab.getKnowTapped());
        // The cover that turns white as the page scrolls lies over the status bar only, not over the services.
        assertTrue(root.findViewById(R.id.topPlaceView).getHeight() < root.findViewById(R.id.topRlView).getHeight());

        // Waiting to start: the customer's two open intention orders, no divider under the last.
        LinearLayout rows = waitingRows(tab);
        // Rows may be added after the status turns SUCCESS, so the count gets its own wait.
        assertTrue(Ui.await(5, () -> rows.getChildCount() == 2));
        assertEquals(View.VISIBLE, tab.appointView.findViewById(R.id.tvWaitTitle).getVisibility());
        assertEquals("家庭医生上门", ((TextView) rows.getChildAt(0).findViewById(R.id.tvWaitServiceName)).getText().toString());
        assertEquals("营养咨询", ((TextView) rows.getChildAt(1).findViewById(R.id.tvWaitServiceName)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.divider).getVisibility());
        // The divider shows under every row except the last: row 0 of 2 shows it, row 1 hides it.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.divider).getVisibility());

        // Progress slider: the appointments, newest first, with their steps.
        assertTrue("progress loaded", Ui.await(10, () -> tab.adapter.getData().size() == 2));
        // The adapter keeps appointments newest first, so index 0 is the latest one.
        ReservationDetailBean newest = tab.adapter.getData().get(0);
        assertEquals("家庭医生上门", newest.getCommodityName());
        assertEquals("已完成", newest.getAppointStateName());
        assertEquals(3, newest.getAppointNodeList().size());
        // Within one appointment, the steps run the other way, oldest first: step 0's time comes
        // before step 2's.
        assertEquals("2025-12-12 10:30", newest.getAppointNodeList().get(0).getOperateTime());
        assertEquals("2025-12-17 11:00", newest.getAppointNodeList().get(2).getOperateTime());
        // Takes the first card the RecyclerView has laid out, which is the card for adapter item 0
        // while the slider is unscrolled.
        ViewGroup steps = ((RecyclerView) tab.getServiceNoticeBody().findViewById(R.id.historyRv)).getChildAt(0).findViewById(R.id.stepLinear);
        // A height above zero shows the connecting line was laid out, not collapsed.
        assertTrue("a step's line runs down to the next", steps.getChildAt(0).findViewById(R.id.appoint_step_line).getHeight() > 0);

        // A service with uses left opens its booking; the intention travels in HomeServiceConstants.
        Ui.click(rows.getChildAt(0).findViewById(R.id.btnOpen));
        Intent[] next = new Intent[1];
        assertTrue(Ui.await(10, () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(AppointServiceDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(ReserveFragment.class.getName(), next[0].getStringExtra(QMUIFragmentActivity.QMUI_INTENT_DST_FRAGMENT_NAME));
        assertEquals(101, fragmentArgs(next[0]).getInt("productId"));
        // The check reads a static field right after the click, so the click path must have
        // written it. It stays set for any later code in the same JVM.
        assertEquals(4001, HomeServiceConstants.defaultInt);

        // One with none left asks to buy first; "buy now" opens the single purchase.
        Ui.click(rows.getChildAt(1).findViewById(R.id.btnOpen));
        ConfirmPopupView[] ask = new ConfirmPopupView[1];
        // The confirm popup sits in the activity's content view rather than in the fragment's
        // views, so the search starts at android.R.id.content.
        assertTrue(Ui.await(10, () -> (ask[0] = Ui.find(main.findViewById(android.R.id.content), ConfirmPopupView.class)) != null));
        assertEquals("该服务已没有剩余使用次数是否去购买?", ask[0].content.toString());
        // Null here shows a row with no uses left shows the prompt without starting any screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        Ui.click(ask[0].tv_confirm);
        // No wait here: the purchase screen must be started within the confirm click itself.
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(SinglePayFragment.class.getName(), pay.getStringExtra(QMUIFragmentActivity.QMUI_INTENT_DST_FRAGMENT_NAME));
        assertEquals(102, fragmentArgs(pay).getInt("productId"));
    }

    @Test
    public void waitingServicesFollowTheMembershipGateAndEmptyListsShowNothing() {
        // Membership in its renewal period: starting a service asks to renew instead of opening it.
        MainActivity main = Ui.mainScreen("13800000041");
        ServiceControlCenterFragment tab = serviceTab(main);
        LinearLayout rows = waitingRows(tab);
        // This customer has a single waiting service, so its only row is child 0.
        assertTrue(Ui.await(5, () -> rows.getChildCount() == 1));
        Ui.click(rows.getChildAt(0).findViewById(R.id.btnOpen));
        ConfirmPopupView[] ask = new ConfirmPopupView[1];
        assertTrue(Ui.await(10, () -> (ask[0] = Ui.find(main.findViewById(android.R.id.content), ConfirmPopupView.class)) != null));
        // Only the confirm button's text tells this renewal prompt apart from the buy-first
        // prompt; both are ConfirmPopupViews.
        assertEquals("续费/升级", ask[0].confirmText.toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Must run before the second sign-in, or the second customer's screen would start with the
        // first session still set.
        signOut();

        // Nothing waiting and no appointments: no waiting title, an empty progress slider.
        MainActivity other = Ui.mainScreen("13800000042");
        ServiceControlCenterFragment empty = serviceTab(other);
        LinearLayout none = waitingRows(empty);
        // waitingRows waits only for the waiting list, so this extra wait keeps the empty-adapter
        // checks from passing before reservationDetails has loaded.
        assertTrue(Ui.await(10, () -> empty.viewModel.reservationDetails.getValue() != null
                && empty.viewModel.reservationDetails.getValue().getStatus() == Status.SUCCESS));
        assertEquals(0, none.getChildCount());
        assertEquals(View.GONE, empty.appointView.findViewById(R.id.tvWaitTitle).getVisibility());
        assertTrue(empty.adapter.getData().isEmpty());
        assertNotNull(empty.adapter.getEmptyLayout());
        // An empty layout with children shows an empty-state view was placed, not just an empty
        // container.
        assertTrue(empty.adapter.getEmptyLayout().getChildCount() > 0);
    }
}
