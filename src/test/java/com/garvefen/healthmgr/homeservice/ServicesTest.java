/*
 * Walks a customer's own services under Robolectric: the list, a service's detail page, buying
 * uses through a WeChat payment, booking a use on a time picked from wheels, and the membership
 * states that block booking. Static helpers chain the steps: myServices signs in and opens the
 * list, and openService taps a product row and builds AppointServiceDetailActivity from the
 * started intent. current, text and popup then read the QMUI fragment, views and popups on that
 * host. Fragments inside the host change through QMUI navigation, so tests wait on current for the
 * expected fragment class. weChatPaid returns a payment answer the way WeChat would, toast and
 * hasText search shown text, and turn taps a wheel.
 */
package com.garvefen.healthmgr.homeservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.vm.coroutine.AppSession;
import backend.ServiceRoutes;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.homeservice.act.AllServiceActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.bean.CommodityTimeBean;
import com.garvefen.healthmgr.homeservice.dialog.SelectTimeDialog;
import com.garvefen.healthmgr.homeservice.fragment.AppointStatusFragment;
import com.garvefen.healthmgr.homeservice.fragment.PayStatusFragment;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroExtraFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;
import com.garvefen.healthmgr.homeservice.fragment.SinglePayFragment;
import com.garvefen.healthmgr.vipcenter.OrdersTest;
import com.garvefen.healthmgr.wxapi.WXPayEntryActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The services I own -> a service's page -> buy more uses, or book one. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /** Signed out before the next customer of the test signs in. */
    private static void signOut() {
        // Clearing the session's user data lets the next myServices call sign in a different phone
        // within the same test.
        AppSession.userData.setValue(null);
    }

    /** Me-tab module 17's intent: the services the signed-in customer owns. */
    static AllServiceActivity myServices(String phone) {
        // The list is built visible so its RecyclerView lays out rows; the wait ends once the
        // adapter holds any service.
        Ui.signIn(phone);
        AllServiceActivity list = Robolectric.buildActivity(AllServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllServiceActivity.class)).setup().visible().get();
        assertTrue("services listed", Ui.await(10, () -> list.getAdapter().getData().size() > 0));
        return list;
    }

    /** Taps the row of that product; its page opens in AppointServiceDetailActivity. */
    static QMUIFragmentActivity openService(AllServiceActivity list, String name) {
        RecyclerView rv = list.findViewById(R.id.serviceRv);
        // Idling the main looper runs pending layout, so findViewHolderForAdapterPosition can
        // return a holder for each row. Every row whose product name matches is tapped; if none
        // matches, nothing starts, next is null and getComponent throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getData().size(); i++)
            if (((com.garvefen.healthmgr.bean.ServiceProBean) list.getAdapter().getData().get(i)).getProductName().equals(name)) Ui.click(rv.findViewHolderForAdapterPosition(i).itemView);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AppointServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The page is built visible like the list, so views of the fragment inside it can be found
        // and tapped.
        return Robolectric.buildActivity(AppointServiceDetailActivity.class, next).setup().visible().get();
    }

    static QMUIFragment current(QMUIFragmentActivity host) {
        return host.getCurrentFragment();
    }

    static TextView text(QMUIFragmentActivity host, int id) {
        // findViewById on the host also searches the current fragment's views; it returns null
        // until the fragment has inflated them, which is what the tests' detail-shown waits rely
        // on.
        return host.findViewById(id);
    }

    static <T extends BasePopupView> T popup(Activity a, Class<T> type) {
        // Popups are looked for under the activity's content view.
        return Ui.find(a.findViewById(android.R.id.content), type);
    }

    /** A toast with that text: ToastUtils shows a system toast whose own view holds the text, or its view over the activity. */
    static boolean toast(Activity a, String text) {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // The latest toast matches when its text equals the target, or when a TextView inside its
        // own view shows it. Failing both, the whole decor view is searched, which covers a toast
        // drawn over the activity.
        if (t != null && (text.equals(ShadowToast.getTextOfLatestToast()) || t.getView() != null && hasText(t.getView(), text))) return true;
        return hasText(a.getWindow().getDecorView(), text);
    }

    static boolean hasText(View v, String text) {
        // Depth-first: a TextView matches on exact content, a ViewGroup matches if any descendant
        // does, and any other view never matches.
        if (v instanceof TextView t && text.contentEquals(t.getText())) return true;
        if (v instanceof android.view.ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        return false;
    }

    /** WeChat's answer to a payment: WeChat starts the app's WXPayEntryActivity with the PayResp, through the SDK's message channel. */
    public static void weChatPaid(Activity from) {
        PayResp resp = new PayResp();
        // errCode 0 is WeChat's success code; the response is packed into the bundle and addressed
        // to this app's package and WXPayEntryActivity.
        resp.errCode = 0;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = from.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.content = "weixin://sendresp";
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(from, answer));
        Intent started;
        // Started activities are consumed in order until one targets WXPayEntryActivity, skipping
        // any others started before it.
        do started = Ui.nextStarted(from); while (!WXPayEntryActivity.class.getName().equals(started.getComponent().getClassName()));
        // The entry activity must have finished itself by the end of setup.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void myServicesListTheOwnedServicesAndOpenTheirPage() {
        AllServiceActivity list = myServices("13800000001");
        assertEquals("我的服务", list.getTitleBar().titleTextView().getText().toString());
        // This customer owns exactly two services; the family doctor page then shows 2 uses left,
        // a use button and a customer service button.
        assertEquals(2, list.getAdapter().getData().size());
        QMUIFragmentActivity page = openService(list, "家庭医生上门");
        assertTrue(current(page) instanceof ServiceIntroduceFragment);
        assertTrue("detail shown", Ui.await(10, () -> text(page, R.id.tvRvNum) != null));
        assertEquals("剩余2次", text(page, R.id.tvRvNum).getText().toString());
        assertEquals("去使用", text(page, R.id.tvRvBuy).getText().toString());
        assertTrue(hasText(page.findViewById(R.id.btnRvKf), "咨询客服"));
        // Its details: the page opens with the service's uses left.
        assertTrue(hasText(page.findViewById(R.id.btnMore), "服务详情"));
        Ui.click(page.findViewById(R.id.btnMore));
        // btnMore pushes ServiceIntroExtraFragment within the same host, and its remaining count
        // must match the page's.
        assertTrue("details shown", Ui.await(5, () -> current(page) instanceof ServiceIntroExtraFragment));
        assertEquals("剩余2次", text(page, R.id.tvNum).getText().toString());
    }

    @Test
    public void buyingAServiceCreatesAnUnpaidOrder() {
        QMUIFragmentActivity page = openService(myServices("13800000001"), "营养咨询");
        assertTrue("detail shown", Ui.await(10, () -> text(page, R.id.tvScrollBuy) != null));
        // With 0 uses left the scroll bar offers buying, and its button leads to SinglePayFragment
        // with two goods listed.
        assertEquals("剩余0次", text(page, R.id.tvScrollNum).getText().toString());
        assertEquals("购买服务", text(page, R.id.tvScrollBuy).getText().toString());
        Ui.click(page.findViewById(R.id.btnScrollBuy));
        assertTrue("pay page", Ui.await(10, () -> current(page) instanceof SinglePayFragment));
        SinglePayFragment pay = (SinglePayFragment) current(page);
        assertTrue("goods listed", Ui.await(10, () -> pay.getAdapter().getData().size() == 2));
        // The footer total is compared with any .00 removed, so 199 and 199.00 both pass.
        assertEquals("¥199", ((TextView) pay.getFooterView().findViewById(R.id.tv_money)).getText().toString().replace(".00", ""));
        // The server's last order for this phone is read before confirming, so a new order shows
        // as a change from it, even from null.
        String before = ServiceRoutes.lastOrder("13800000001");
        OrdersTest.installWeChat();
        Ui.click(page.findViewById(R.id.confirm));
        // The order is made and handed to WeChat; the server keeps it unpaid.
        assertTrue("order made", Ui.await(10, () -> !java.util.Objects.equals(before, ServiceRoutes.lastOrder("13800000001"))));
        // The fragment's orderNo must equal the newest server order, tying that order to the one
        // handed to WeChat.
        assertTrue("WeChat asked", Ui.await(5, () -> ServiceRoutes.lastOrder("13800000001").equals(pay.orderNo)));
        // WeChat's answer: the app asks the server, which says unpaid -> the failed-payment page.
        weChatPaid(page);
        assertTrue("pay status page", Ui.await(10, () -> current(page) instanceof PayStatusFragment));
        // isSuccess is false: WeChat answered with success, but the server's unpaid state decides
        // which status page shows.
        assertEquals(Boolean.FALSE, current(page).requireArguments().get("isSuccess"));
    }

    @Test
    public void bookingAServiceUseShowsItsStatusAndRefusesTheSameTimeTwice() {
        QMUIFragmentActivity page = openService(myServices("13800000161"), "家庭医生上门");
        assertTrue("detail shown", Ui.await(10, () -> page.findViewById(R.id.btnRvBuy) != null));
        Ui.click(page.findViewById(R.id.btnRvBuy));
        assertTrue("reserve page", Ui.await(10, () -> current(page) instanceof ReserveFragment));
        // Booking waits for commodityTime, the bookable times loaded from the server.
        assertTrue("times loaded", Ui.await(10, () -> ((ReserveFragment) current(page)).commodityTime != null));
        assertEquals("家庭医生上门", text(page, R.id.reser_title).getText().toString());
        Ui.click(page.findViewById(R.id.btn_appoint));
        // Booking with no time chosen shows only a toast asking the user to pick one.
        assertTrue(toast(page, "请选择预约时间"));
        Ui.click(page.findViewById(R.id.tv_appoint_time));
        assertEquals("确定", text(page, R.id.confirm).getText().toString());
        // The dialog's hour wheel must have a laid-out height; turn also needs it to pick its tap
        // points.
        assertTrue("the hour wheel is drawn", page.findViewById(R.id.wheel_hour).getHeight() > 0);
        // Confirming without turning any wheel takes the first offered time and sets appointTime.
        Ui.click(page.findViewById(R.id.confirm));
        assertTrue(((ReserveFragment) current(page)).appointTime > 0);
        Ui.click(page.findViewById(R.id.btn_appoint));
        assertTrue("booked", Ui.await(10, () -> current(page) instanceof AppointStatusFragment));
        // Success shows the product name with the booking-success text and a finish button.
        assertEquals("家庭医生上门预约成功", text(page, R.id.tv_appoint_stauts).getText().toString());
        assertEquals("完成", text(page, R.id.btn_success).getText().toString());

        // The same first offered time again: the server refuses, the app shows why.
        QMUIFragmentActivity again = openService(myServices("13800000161"), "家庭医生上门");
        assertTrue("detail shown", Ui.await(10, () -> text(again, R.id.tvRvNum) != null));
        // The first booking used one use, so the page now reports one left.
        assertEquals("剩余1次", text(again, R.id.tvRvNum).getText().toString());
        Ui.click(again.findViewById(R.id.btnRvBuy));
        assertTrue("times loaded", Ui.await(10, () -> current(again) instanceof ReserveFragment && ((ReserveFragment) current(again)).commodityTime != null));
        Ui.click(again.findViewById(R.id.tv_appoint_time));
        Ui.click(again.findViewById(R.id.confirm));
        Ui.click(again.findViewById(R.id.btn_appoint));
        // The second booking of the same time is refused by the server and shown in
        // AppointFailDialog, while the booking page stays current.
        assertTrue("refused", Ui.await(10, () -> Ui.find(again.findViewById(android.R.id.content), com.garvefen.healthmgr.homeservice.dialog.AppointFailDialog.class) != null));
        Ui.drawn(popup(again, com.garvefen.healthmgr.homeservice.dialog.AppointFailDialog.class));
        assertEquals("我知道了", text(again, R.id.confirm_button).getText().toString());
        assertTrue(current(again) instanceof ReserveFragment);
    }

    /** A tap below (next item) or above (previous item) a wheel's centre. */
    static void turn(View wheel, boolean down) {
        long t = SystemClock.uptimeMillis();
        // For a wheel 400 px high, y is 300 for down and 100 for up; the up event follows the down
        // 50 ms later at the same point, forming a tap.
        float y = wheel.getHeight() * (down ? 0.75f : 0.25f);
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
    }

    @Test
    public void onTheFirstDayTheFirstHourStillStartsAtTheFirstFreeSlotAfterTheHourWheelComesBack() {
        QMUIFragmentActivity page = openService(myServices("13800000161"), "家庭医生上门");
        assertTrue("detail shown", Ui.await(10, () -> page.findViewById(R.id.btnRvBuy) != null));
        Ui.click(page.findViewById(R.id.btnRvBuy));
        assertTrue("times loaded", Ui.await(10, () -> current(page) instanceof ReserveFragment && ((ReserveFragment) current(page)).commodityTime != null));
        // Bookable from today, whose date the server gives as the moment now (10:20): slots every 30 minutes, 09:00 to 17:00.
        ReserveFragment reserve = (ReserveFragment) current(page);
        // The loaded times are replaced with today at 10:20 and the same moment one day later
        // (86,400,000 ms), keeping the product fields the server sent.
        CommodityTimeBean loaded = reserve.commodityTime;
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 10);
        now.set(Calendar.MINUTE, 20);
        reserve.commodityTime = new CommodityTimeBean(List.of(now.getTimeInMillis(), now.getTimeInMillis() + 86_400_000L), loaded.getAppointEndDays(),
                "17:00", 0, "09:00", 30, loaded.getHeadPicture(), loaded.getProductId(), loaded.getProductName(), loaded.getSmallRemark());
        Ui.click(page.findViewById(R.id.tv_appoint_time));
        SelectTimeDialog dialog = popup(page, SelectTimeDialog.class);
        // At hour 10 on the first day, 10:00 is already before 10:20, so only the 30-minute slot
        // remains.
        assertEquals(List.of("30分"), dialog.minuteLabels);
        // The hour wheel to 11时 and back to 10时.
        turn(page.findViewById(R.id.wheel_hour), true);
        // At hour 11 the whole hour is free, so both 00 and 30 are offered.
        assertEquals(List.of("00分", "30分"), dialog.minuteLabels);
        turn(page.findViewById(R.id.wheel_hour), false);
        // Back at hour 10 the past slot must be removed again rather than kept from hour 11's
        // list.
        assertEquals(List.of("30分"), dialog.minuteLabels);
        Ui.click(page.findViewById(R.id.confirm));
        Calendar chosen = Calendar.getInstance();
        // Confirming then books 10:30 today.
        chosen.setTimeInMillis(reserve.appointTime);
        assertEquals(10, chosen.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, chosen.get(Calendar.MINUTE));
    }

    @Test
    public void usingAServiceIsGatedByTheMembershipState() {
        // 0: not activated -> asked to activate first; no booking page.
        QMUIFragmentActivity page = openService(myServices("13800000031"), "家庭医生上门");
        assertTrue("detail shown", Ui.await(10, () -> page.findViewById(R.id.btnScrollBuy) != null));
        Ui.click(page.findViewById(R.id.btnScrollBuy));
        assertTrue("activate asked", Ui.await(10, () -> popup(page, ConfirmPopupView.class) != null));
        // The confirm popup's content must mention activation, and the page stays on the service
        // introduction.
        assertTrue(popup(page, ConfirmPopupView.class).content.toString().contains("激活"));
        assertTrue(current(page) instanceof ServiceIntroduceFragment);
        signOut();

        // 4: renewal period -> renew or upgrade offered; no booking page.
        QMUIFragmentActivity late = openService(myServices("13800000032"), "家庭医生上门");
        assertTrue("detail shown", Ui.await(10, () -> late.findViewById(R.id.btnScrollBuy) != null));
        Ui.click(late.findViewById(R.id.btnScrollBuy));
        assertTrue("renewal offered", Ui.await(10, () -> popup(late, ConfirmPopupView.class) != null));
        // For a customer in the renewal period the popup's confirm button offers renewal or
        // upgrade instead of booking.
        assertEquals("续费/升级", popup(late, ConfirmPopupView.class).confirmText.toString());
        assertTrue(current(late) instanceof ServiceIntroduceFragment);
        // The tap started no activity, so no booking was opened.
        assertNull(shadowOf(late).getNextStartedActivity());
    }
}
