package com.garvefen.healthmgr.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.ServiceRoutes;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.vipcenter.act.OrderManagerActivity;
import com.garvefen.healthmgr.vipcenter.dialog.OrderCancelDialog;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "my orders" from the Me tab: the list, an order's detail, paying (stays unpaid) and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /** The public certificate WeChat is signed with: the WeChat SDK wires payment only when that app is installed. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * Registers a fake package under that name with the certificate in Robolectric's shadow
     * package manager. The test must call it before the screens open, so that the SDK finds the
     * package when payment is set up.
     */
    public static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * Looks first at intents started by the activity itself, then at those started through the
     * application context. It returns null when neither holds one, and callers then fail on their
     * next dereference.
     */
    private static Intent nextStarted(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits until the adapter holds exactly count items, so a stale or partial load fails the
     * assertion. Ui.laidOut then lays the list out; until then the RecyclerView has no child
     * views, and getChildAt would return null.
     */
    private static RecyclerView shownList(OrderManagerActivity orders, int count) {
        RecyclerView list = orders.findViewById(R.id.reser_rv);
        assertTrue("orders shown", Ui.await(10, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        Ui.laidOut(list, 2000);
        return list;
    }

    /**
     * Builds the detail from the class named in the started intent, so the test does not fix which
     * activity shows an order. It waits on the status title because the detail fills it in
     * asynchronously, and the state argument must match that text exactly.
     */
    private static Activity openOrder(OrderManagerActivity orders, int position, int count, String state) {
        Ui.click(shownList(orders, count).getChildAt(position));
        Intent detailIntent = nextStarted(orders);
        Activity detail = Robolectric.buildActivity(activityClass(detailIntent), detailIntent).setup().get();
        assertTrue("order detail shown", Ui.await(10, () -> state.equals(MeTabTest.text(detail.getWindow().getDecorView(), R.id.tv_status_title))));
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in and opens "my orders" from its row on the Me tab. */
    private static OrderManagerActivity myOrders(String phone) {
        MainActivity main = Ui.mainScreen(phone);
        ViewGroup rows = MeTabTest.meTab(main).requireView().findViewById(R.id.groupList);
        View myOrders = null;
        // Every row is scanned, and the last row whose title matches wins. If none matches,
        // myOrders stays null and the click below receives null.
        for (int i = 0; i < rows.getChildCount(); i++) if ("我的订单".equals(MeTabTest.text(rows.getChildAt(i), R.id.tvTit))) myOrders = rows.getChildAt(i);
        Ui.click(myOrders);
        Intent open = nextStarted(main);
        assertEquals(OrderManagerActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(OrderManagerActivity.class, open).setup().get();
    }

    @Test
    public void myOrdersListDetailPayStaysUnpaidCancel() {
        // The package must be installed before signing in, because the screens that handle payment
        // are created during this flow.
        installWeChat();
        OrderManagerActivity orders = myOrders("13800000001");

        // Newest first: the unpaid order, then the paid one.
        RecyclerView list = shownList(orders, 2);
        assertEquals("待支付", MeTabTest.text(list.getChildAt(0), 2131363716));
        assertEquals("已支付", MeTabTest.text(list.getChildAt(1), 2131363716));

        Activity detail = openOrder(orders, 0, 2, "待支付");
        View root = detail.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.qmui_bottom_btn).getVisibility());
        // getLocationInWindow fills {x, y}. The check needs the status title's top to sit at or
        // below the title bar's bottom; for example, a bar at y 0 with height 48 requires the
        // status at y 48 or more.
        int[] state = new int[2], bar = new int[2];
        root.findViewById(R.id.tv_status_title).getLocationInWindow(state);
        root.findViewById(R.id.title_bar).getLocationInWindow(bar);
        assertTrue("the state is not under the title bar", state[1] >= bar[1] + root.findViewById(R.id.title_bar).getHeight());
        // Paying hands the request to WeChat; no answer comes back, so the order stays unpaid.
        Ui.click(root.findViewById(R.id.btn_buy));
        // Reopens the first row to confirm the list still leads to an unpaid order. Only that
        // second detail is finished, so root below still belongs to the first detail, and the
        // cancel happens there.
        Activity again = openOrder(orders, 0, 2, "待支付");
        again.finish();

        // Cancelling asks first, then the server's answer shows the cancelled order without buttons.
        Ui.click(root.findViewById(R.id.btn_cancel));
        // The cancel click must have shown the confirmation dialog inside the detail's view tree;
        // the test confirms it through tv_confirm.
        OrderCancelDialog ask = Ui.find(root, OrderCancelDialog.class);
        assertNotNull(ask);
        Ui.click(ask.tv_confirm);
        // Cancelling waits on the server's answer, which then replaces the status title. The
        // bottom buttons being GONE is checked only after that.
        assertTrue("cancelled", Ui.await(10, () -> "已取消".equals(MeTabTest.text(root, R.id.tv_status_title))));
        assertEquals(View.GONE, root.findViewById(R.id.qmui_bottom_btn).getVisibility());
    }

    @Test
    public void onlyAPaymentTheServerConfirmsPaysAnOrder() {
        // WeChat is not installed here; the payment comes only from the server-side mark below.
        OrderManagerActivity orders = myOrders("13800000022");
        assertEquals("待支付", MeTabTest.text(shownList(orders, 1).getChildAt(0), 2131363716));
        // The list has already shown the order as unpaid. The detail opened next must show it
        // paid, so it has to reflect the server's current state rather than what the list showed.
        ServiceRoutes.markPaid("SO1003");
        Activity detail = openOrder(orders, 0, 1, "已支付");
        assertEquals(View.GONE, detail.findViewById(R.id.qmui_bottom_btn).getVisibility());
        // The order's own lines: when and what it was paid, two of the goods.
        assertTrue(MeTabTest.text(detail.getWindow().getDecorView(), R.id.tv_status_sub).matches("已于.+支付¥398.00"));
        // Takes the first row of the money section; its second child holds the quantity text.
        ViewGroup quantity = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.order_money_body)).getChildAt(0);
        assertEquals("2", ((TextView) quantity.getChildAt(1)).getText().toString());
    }
}
