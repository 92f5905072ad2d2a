/*
 * Covers two ways to buy a membership before signing in. In the first, a non-member who signs in
 * is sent through the service choice and price pages. In the second, the guide's prices page
 * offers a buy form. The pay step creates an order through loginVM, and because WeChat cannot take
 * it here, statusPage plays WeChat's answer by pushing PayVipStatusFragment with the order's ids.
 * The page shows the order state the backend holds, so the same order is shown once unpaid and
 * again after LoginRoutes.markPaid. Only the paid page leads on to the main screen.
 */
package com.garvefen.healthmgr.login;

import static com.garvefen.healthmgr.Ui.await;
import static com.garvefen.healthmgr.Ui.click;
import static com.garvefen.healthmgr.login.LoginSteps.fromGuide;
import static com.garvefen.healthmgr.login.LoginSteps.memberPhoneLeadsToSignIn;
import static com.garvefen.healthmgr.login.LoginSteps.next;
import static com.garvefen.healthmgr.login.LoginSteps.open;
import static com.garvefen.healthmgr.login.LoginSteps.requestCode;
import static com.garvefen.healthmgr.login.LoginSteps.text;
import static com.garvefen.healthmgr.login.LoginSteps.toast;
import static com.garvefen.healthmgr.login.LoginSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import app.vm.coroutine.AppSession;
import backend.LoginRoutes;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.login.act.BuyServiceSelectActivity;
import com.garvefen.healthmgr.login.act.KnowUsActivity;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.garvefen.healthmgr.login.act.LoginBuyActivity;
import com.garvefen.healthmgr.login.act.LoginPayActivity;
import com.garvefen.healthmgr.login.act.VipPriceDetailActivity;
import com.garvefen.healthmgr.login.fragment.PayVipDetailFragment;
import com.garvefen.healthmgr.login.fragment.PayVipStatusFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying a membership before signing in. WeChat (the payer) is not installed here: the order is
 * created and the app says so; WeChat's answer, which opens the status page, is played by the test, and the
 * order stays unpaid until the test pays it (LoginRoutes.markPaid).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyBeforeSignInTest {
    /**
     * requireView throws if the fragment has no view yet, so this is only called once the fragment
     * is added.
     */
    private static TextView view(PayVipStatusFragment f, int id) {
        return f.requireView().findViewById(id);
    }

    /** The status page as WeChat's answer opens it (PayResultNavObserver), once its order query answered. */
    private static PayVipStatusFragment statusPage(QMUIFragment current, WxPayDataBean order) {
        // The arguments carry type 101, the order's prepay id as transaction_id, and its order
        // number, all taken from the created order.
        Bundle args = new Bundle();
        args.putInt("type", 101);
        args.putString("transaction_id", order.getPrepayId());
        args.putString("order_num", order.getOut_trade_no());
        PayVipStatusFragment status = new PayVipStatusFragment();
        status.setArguments(args);
        // The page passed in is the one replaced, so each call must pass the page on top: first
        // the detail fragment, then the unpaid status page.
        current.startFragmentAndDestroyCurrent(status, true);
        // The status text stays empty until the order query answers, so non-empty text means the
        // page shows the order's state.
        assertTrue("order state shown", await(10, () -> status.isAdded() && !view(status, R.id.tv_status).getText().toString().isEmpty()));
        return status;
    }

    @Test
    public void nonMemberSignInLeadsToBuyingByPhoneUnpaidUntilPaid() {
        LoginActivity login = fromGuide(R.id.vipLogin, LoginActivity.class);
        click(login.findViewById(R.id.tvPolicy));
        // The code goes straight into the code field; requestCode only got one because the policy
        // was ticked just before.
        type(login, R.id.et_vercode, requestCode(login, "13800000013"));
        click(login.findViewById(R.id.btn_login));
        BuyServiceSelectActivity select = next(login, BuyServiceSelectActivity.class);
        assertFalse("buy button has a word", text(select, R.id.btnPay).isEmpty());
        VipPriceDetailActivity prices = open(select, select.findViewById(R.id.btnPay), VipPriceDetailActivity.class);
        assertTrue("cards shown", await(10, () -> prices.commodityCard != null));
        assertEquals("健康管理会员年卡", text(prices, R.id.tv_commodity_name));
        // The price and the pay buttons are read from the view returned by getChild, not from the
        // activity's own views.
        assertEquals("3980", ((TextView) prices.getChild().findViewById(R.id.tv_money)).getText().toString());

        for (int id : new int[]{R.id.btnPay, R.id.tv_service})
            assertFalse("the pay layout's buttons have words", ((TextView) prices.getChild().findViewById(id)).getText().toString().isEmpty());
        LoginPayActivity pay = open(prices, prices.getChild().findViewById(R.id.btnPay), LoginPayActivity.class);
        PayVipDetailFragment detail = (PayVipDetailFragment) pay.getCurrentFragment();
        assertEquals("¥3980", ((TextView) detail.requireView().findViewById(R.id.tv_money)).getText().toString());
        click(detail.requireView().findViewById(R.id.confirm));
        // The toast appears only once the order is created and WeChat is found missing, so waiting
        // for it also means wxPayData now holds the order.
        assertTrue("order created", await(10, () -> "请安装微信".equals(toast())));
        // The order's prepay id and order number are taken from this Resource for both status
        // pages.
        Resource<WxPayDataBean> order = detail.loginVM.wxPayData.getValue();

        PayVipStatusFragment unpaid = statusPage(detail, order.getData());
        assertEquals("很抱歉，您的支付未成功", view(unpaid, R.id.tv_status).getText().toString());
        assertEquals("联系专属服务顾问", view(unpaid, R.id.tv_next).getText().toString());
        // Nobody is signed in while the order is unpaid.
        assertNull(AppSession.userData.getValue());

        // After this the backend reports the order as paid, and the same order object is passed to
        // the second status page.
        LoginRoutes.markPaid(order.getData().getOut_trade_no());
        PayVipStatusFragment paid = statusPage(unpaid, order.getData());
        assertEquals("您已成功完成本次支付", view(paid, R.id.tv_status).getText().toString());
        // The paid page shows the amount with two decimals, 3980.00, while the price pages show
        // 3980.
        assertEquals("3980.00", view(paid, R.id.tv_money).getText().toString());
        click(view(paid, R.id.tv_next));
        // The main screen is started from pay, the activity that hosts the fragments, not from the
        // fragment itself.
        next(pay, MainActivity.class);
        assertEquals("13800000013", AppSession.userData.getValue().getPhone_number());
    }

    @Test
    public void buyingFromThePricesChecksMemberPhoneNameAndCode() {
        KnowUsActivity knowUs = fromGuide(R.id.tvKnow, KnowUsActivity.class);
        VipPriceDetailActivity prices = open(knowUs, knowUs.findViewById(R.id.tv_right), VipPriceDetailActivity.class);
        assertTrue("cards shown", await(10, () -> prices.commodityCard != null));
        LoginBuyActivity buy = open(prices, prices.getChild().findViewById(R.id.btn_apply), LoginBuyActivity.class);
        for (int id : new int[]{R.id.etPhone, R.id.et_vercode, R.id.tvGetCode, R.id.btn_login})
            assertTrue("buying form on screen", buy.findViewById(id).getGlobalVisibleRect(new Rect()));
        assertFalse("next button has a word", text(buy, R.id.btn_login).isEmpty());
        click(buy.findViewById(R.id.tvPolicy));
        memberPhoneLeadsToSignIn(buy);
        // A new phone must give a name; a wrong code (100003) shows the server's reason.
        String code = requestCode(buy, "13900000041");
        // The name field only becomes visible after a code was requested for a new phone, so the
        // test waits for it before typing.
        assertTrue("name asked", await(10, () -> buy.findViewById(R.id.parent_et_name).getVisibility() == View.VISIBLE));
        type(buy, R.id.et_name, "何静");
        // Types a code that is sure to be wrong: if the real code is 000000, 111111 is used
        // instead.
        type(buy, R.id.et_vercode, code.equals("000000") ? "111111" : "000000");
        click(buy.findViewById(R.id.btn_login));
        assertTrue(await(10, () -> "验证码错误或已失效".equals(toast())));
        type(buy, R.id.et_vercode, code);
        click(buy.findViewById(R.id.btn_login));
        // A correct code leads to the pay screen, whose first fragment carries the phone and name
        // from the form.
        PayVipDetailFragment detail = (PayVipDetailFragment) next(buy, LoginPayActivity.class).getCurrentFragment();
        assertEquals("13900000041", detail.phone);
        assertEquals("何静", detail.userName);
        assertEquals("健康管理会员年卡", ((TextView) detail.requireView().findViewById(R.id.reser_title)).getText().toString());
        TextView confirm = detail.requireView().findViewById(R.id.confirm);
        assertTrue("pay button on screen with a word", confirm.getGlobalVisibleRect(new Rect()) && !confirm.getText().toString().isEmpty());
    }
}
