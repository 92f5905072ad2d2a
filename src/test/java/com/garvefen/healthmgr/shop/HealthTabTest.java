/*
 * Opens the main screen for one customer, switches to the Health tab and checks the module list
 * built from the tab config. It checks the item types in order, the doctors row, and that the
 * first cards fit in the first screen. It also checks the clicks that open a service's detail, the
 * messages and the customer-service dialog. healthTab taps tab 1 and returns the resumed
 * HealthCheckFragment among the main fragment's children.
 */
package com.garvefen.healthmgr.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.bean.ServiceInfoBean;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Health tab - its modules from the tab config, the doctors, messages and customer service. */
@RunWith(RobolectricTestRunner.class)
public class HealthTabTest {
    private static HealthCheckFragment healthTab(MainActivity main) {
        Ui.click(Ui.tabBar(main).getChildAt(1));
        for (Fragment f : ((MainFragment) main.fragments.get(0)).getChildFragmentManager().getFragments())
            if (f instanceof HealthCheckFragment && f.isResumed()) return (HealthCheckFragment) f;
        throw new AssertionError("health tab not shown");
    }

    @Test
    public void healthTabShowsModulesAndDoctorsAndOpensServicesMessagesAndCustomerService() {
        MainActivity main = Ui.mainScreen("13800000001");
        HealthCheckFragment health = healthTab(main);
        // The tab's modules in order: each module's title row, then its goods (style 1: three cards, style 4: one
        // picture a commodity); the doctors' row is filled with the doctors of type 1.
        assertTrue("modules shown", Ui.await(10, () -> health.getAdapter().getData().size() == 5));
        List<Integer> types = new ArrayList<>();
        for (Object o : health.getAdapter().getData()) types.add(((ServiceInfoBean) o).getItemType());
        // Five items: a title row (0), the style-1 cards (3), a title row (0), the style-4 picture
        // (2), then the doctors row (5).
        assertEquals(List.of(0, 3, 0, 2, 5), types);
        ServiceInfoBean doctors = (ServiceInfoBean) health.getAdapter().getData().get(4);
        assertEquals("名医团队", doctors.getModuleName());
        // The doctors list is filled after the modules, so it is awaited separately.
        assertTrue("doctors shown", Ui.await(10, () -> doctors.getDoctorList().size() == 2));
        assertEquals("陈立", doctors.getDoctorList().get(0).getDoctor_name());

        RecyclerView list = Ui.find(health.requireView(), RecyclerView.class);
        // Laid out as the next frame does, the first module's cards are in the list's first screen with their names.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder cards = list.findViewHolderForAdapterPosition(1);
        // A bottom at or above the list's height means the whole card row is in the first screen;
        // a title height above zero means it was laid out.
        assertTrue("cards shown", cards != null && cards.itemView.getBottom() <= list.getHeight()
                && cards.itemView.findViewById(R.id.tvJkTitle).getHeight() > 0);
        assertEquals("深度体检", ((TextView) cards.itemView.findViewById(R.id.tvJkTitle)).getText().toString());
        // The list is laid out tall enough that position 4 has a view holder; off-screen positions
        // return null.
        Ui.laidOut(list, 6000);
        View doctorRow = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("王敏", ((TextView) doctorRow.findViewById(R.id.tv_zkfw_doctor_two_name)).getText().toString());
        // With only two doctors, the third slot is INVISIBLE, keeping its space, rather than GONE.
        assertEquals(View.INVISIBLE, doctorRow.findViewById(R.id.ll_zkfw_doctor_three).getVisibility());

        // The second card of the first module opens that service's detail.
        Ui.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_two));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AppointServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id sits in the QMUI fragment-argument bundle, not in a top-level extra.
        assertEquals(102, detail.getBundleExtra(QMUIFragmentActivity.QMUI_INTENT_FRAGMENT_ARG).getInt("productId"));

        // Top bar: the message entry opens the messages; the phone entry shows the customer-service dialog.
        ViewGroup top = (ViewGroup) ((ViewGroup) health.requireView()).getChildAt(0);
        Ui.click(top.getChildAt(0));
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Ui.click(top.getChildAt(2));
        // The dialog is looked up in the activity's content view, where it is attached.
        assertNotNull("customer service dialog", Ui.find(main.findViewById(android.R.id.content), ContactCustomServiceDialog.class));
    }
}
