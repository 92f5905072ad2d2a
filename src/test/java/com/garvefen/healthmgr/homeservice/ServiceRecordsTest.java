/*
 * Robolectric tests for pages reached from steps on a service history detail. They cover a plan
 * summary with its agree button, a needs summary listing a doctor and goods, and the form that
 * adds content to a need. They reuse ReservationsTest's helpers to open the history, pick a tab
 * and row, and build the detail activity. The summary and form pages then replace the current
 * fragment inside that same activity, so each test reads page.getCurrentFragment() after a tap
 * rather than waiting for a started intent.
 */
package com.garvefen.healthmgr.homeservice;

import static com.garvefen.healthmgr.homeservice.ReservationsTest.next;
import static com.garvefen.healthmgr.homeservice.ReservationsTest.row;
import static com.garvefen.healthmgr.homeservice.ReservationsTest.serviceHistory;
import static com.garvefen.healthmgr.homeservice.ReservationsTest.tab;
import static com.garvefen.healthmgr.homeservice.ReservationsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.homeservice.act.ReservationManagerActivity;
import com.garvefen.healthmgr.homeservice.fragment.AddedNeedFragment;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailTwoFragment;
import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersFragment;
import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersTwoFragment;
import com.garvefen.healthmgr.homeservice.fragment.PayMedicalFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryTwoFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A step's summary pages (agreeing to what they offer) and adding content to a need, from the Me tab's "服务记录". */
@RunWith(RobolectricTestRunner.class)
public class ServiceRecordsTest {
    /** The customer's first need (fourth tab), opened. */
    static QMUIFragmentActivity need(String phone) {
        // The fourth tab holds the customer's needs, and its first row opens in
        // AppointDetailTwoFragment.
        ReservationManagerActivity history = serviceHistory(phone);
        AppointOrdersTwoFragment needs = (AppointOrdersTwoFragment) history.fragments.get(3);
        Ui.click(row(tab(history, 3, needs.records), 0));
        return next(history, AppointDetailTwoFragment.class);
    }

    /** The step of that name on a detail page, once shown. */
    static View step(Fragment detail, String name) {
        // The search runs inside the wait because steps only arrive after the detail loads, and
        // the one-slot array carries the view out of the lambda. The loop does not stop at a
        // match, so if two steps share a title the last one is returned.
        View[] found = new View[1];
        assertTrue("step " + name, Ui.await(10, () -> {
            ViewGroup steps = detail.requireView().findViewById(R.id.step_body);
            for (int i = 0; i < steps.getChildCount(); i++) if (name.equals(text(steps.getChildAt(i), R.id.record_file_title))) found[0] = steps.getChildAt(i);
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void aPlanStepOpensItsSummaryWhoseAgreeButtonOpensTheServiceAndThenGoes() {
        ReservationManagerActivity history = serviceHistory("13800000173");
        AppointOrdersFragment all = (AppointOrdersFragment) history.fragments.get(0);
        Ui.click(row(tab(history, 0, all.records), 0));
        QMUIFragmentActivity page = next(history, AppointDetailFragment.class);
        // This customer's first appointment has a plan step, and its button asks for the plan to
        // be confirmed.
        View plan = step(page.getCurrentFragment(), "服务方案");
        assertEquals("确认方案", text(plan, R.id.record_btn));
        Ui.click(plan.findViewById(R.id.record_btn));
        // The button swaps the current fragment in the same activity, so the summary is read from
        // there and no intent is started.
        ServiceSummaryFragment summary = (ServiceSummaryFragment) page.getCurrentFragment();
        View root = summary.requireView();
        assertEquals("服务方案", ((TitleBar) root.findViewById(R.id.title_bar)).titleTextView().getText().toString());
        // A drawable on the title bar's left image view shows that the back control is drawn.
        assertNotNull("the back control can be seen", ((TitleBar) root.findViewById(R.id.title_bar)).leftImageView().getDrawable());
        // The summary's content is a page in the web view, and only the end of its URL is checked.
        assertTrue(shadowOf((WebView) root.findViewById(R.id.summary_web)).getLastLoadedUrl().endsWith("files/plan_3173.html"));
        TextView agree = root.findViewById(R.id.tv_tips);
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertEquals("同意并开启服务", agree.getText().toString());

        // Agreed: the step is reloaded and no longer asks, so the button goes.
        Ui.click(agree);
        // Agreeing reloads the step. The button hides once the step no longer asks, and
        // currentOperate is then 0.
        assertTrue("agreed", Ui.await(10, () -> agree.getVisibility() == View.GONE));
        assertEquals(0, summary.currentOperate);
    }

    @Test
    public void aNeedsSummaryShowsItsDoctorAndGoodsAndAgreeingOpensOnlyTheOneWithoutPayment() {
        QMUIFragmentActivity page = need("13800000174");
        // The need's 服务小结 step opens ServiceSummaryTwoFragment, whose goods list is awaited until
        // both items are bound.
        Ui.click(step(page.getCurrentFragment(), "服务小结").findViewById(R.id.record_btn));
        ServiceSummaryTwoFragment summary = (ServiceSummaryTwoFragment) page.getCurrentFragment();
        View root = summary.requireView();
        RecyclerView goods = root.findViewById(R.id.rv_list);
        assertTrue("summary shown", Ui.await(10, () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2));
        assertEquals("李清", text(root, R.id.tv_user_name));
        assertEquals("家庭健康中心 健康管理部", text(root, R.id.tv_user_remark));
        assertEquals("2026-12-12 15:00", text(root, R.id.tv_appoint_time));
        View first = row(goods, 0);
        assertEquals("康复理疗（4次）", text(first, R.id.tv_title));
        assertEquals("¥399", text(first, R.id.tv_commodity_price));
        // Each goods row has its own agree button. The one without payment opens the service
        // directly, while the other has to be paid first.
        assertEquals("同意并开启服务", text(first, R.id.tv_tips));
        assertEquals("同意并支付", text(row(goods, 1), R.id.tv_tips));

        // Agreeing to the first reloads the summary: it is open, the one to pay still waits.
        Ui.click(first.findViewById(R.id.tv_tips));
        // The row is fetched again on every poll because the reload rebinds the list.
        assertTrue("agreed", Ui.await(10, () -> "已开启服务".equals(text(row(goods, 0), R.id.tv_tips))));
        assertEquals("同意并支付", text(row(goods, 1), R.id.tv_tips));

        // Agreeing to pay opens its pay page, the price in the pay list's footer.
        String price = text(row(goods, 1), R.id.tv_commodity_price);
        Ui.click(row(goods, 1).findViewById(R.id.tv_tips));
        assertTrue("pay page", Ui.await(10, () -> page.getCurrentFragment() instanceof PayMedicalFragment));
        assertEquals(price, text(((PayMedicalFragment) page.getCurrentFragment()).getFooterView(), R.id.tv_money));
    }

    @Test
    public void moreContentForANeedIsSentOnlyWhenGivenAndThenShowsAsItsNewStep() {
        QMUIFragmentActivity page = need("13800000174");
        Fragment detail = page.getCurrentFragment();
        Ui.click(step(detail, "补充资料").findViewById(R.id.record_btn));
        AddedNeedFragment form = (AddedNeedFragment) page.getCurrentFragment();
        // The form's type and appointOrderId are set by the step that opened it.
        assertEquals(2, form.type);
        assertEquals(4174, form.appointOrderId);

        // Nothing given: nothing is sent, the form stays.
        Ui.click(form.requireView().findViewById(R.id.btn_appoint));
        // pendingResultC staying null shows that no request was made for the empty remark.
        assertNull(form.getViewModel().pendingResultC.getValue());
        assertSame(form, page.getCurrentFragment());

        ((TextView) form.requireView().findViewById(R.id.etServiceRemark)).setText("  出院小结已上传 ");
        Ui.click(form.requireView().findViewById(R.id.btn_appoint));
        // After sending, the form returns to the same detail fragment instance, which then shows
        // the added step.
        assertTrue("back on the need", Ui.await(10, () -> page.getCurrentFragment() == detail));
        assertEquals("您已补充：出院小结已上传", text(step(detail, "补充需求"), R.id.record_sub_title));
        assertTrue("new step shown", step(detail, "补充需求").getGlobalVisibleRect(new Rect()));
    }
}
