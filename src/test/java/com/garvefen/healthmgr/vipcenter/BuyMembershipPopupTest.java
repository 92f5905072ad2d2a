/*
 * Checks both answers to the buy-membership prompt that a server push raises. pushedPopup signs
 * in, initialises IM, waits for loginStatus 0, has VipRoutes end that phone's membership, then
 * waits for the ToastBuyMemberShipActivity view on the top activity. lastStarted reports which
 * screen the chosen button started. Each test uses its own phone number so the two do not share a
 * member.
 */
package com.garvefen.healthmgr.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.im.ImManager;
import app.user.token.UserTokenStore;
import app.vm.coroutine.AppSession;
import backend.BackendStandIn;
import backend.VipRoutes;
import com.blankj.utilcode.util.ActivityUtils;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.BuyServiceActivity;
import com.garvefen.healthmgr.act.ToastBuyMemberShipActivity;
import com.garvefen.healthmgr.login.act.PreLoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server pushes that the membership ended; the app asks to buy one: upgrading opens the purchase, declining signs out. */
@RunWith(RobolectricTestRunner.class)
public class BuyMembershipPopupTest {
    /** Signs in, connects IM as the app does, and lets the server end the membership. */
    private static ToastBuyMemberShipActivity pushedPopup(String phone) {
        Ui.mainScreen(phone);
        ImManager.lazyInstance.getValue().init(RuntimeEnvironment.getApplication());
        assertTrue("IM connected", Ui.await(5, () -> Integer.valueOf(0).equals(AppSession.loginStatus.getValue())));
        // The push is sent only after the wait above, since it needs a connected IM session.
        VipRoutes.membershipEnds(BackendStandIn.shared(), phone);
        ToastBuyMemberShipActivity[] popup = new ToastBuyMemberShipActivity[1];
        assertTrue("asked to buy", Ui.await(5, () -> (popup[0] = Ui.find(ActivityUtils.getTopActivity().getWindow().getDecorView(), ToastBuyMemberShipActivity.class)) != null));
        assertEquals("您需要成为会员才可以享受服务", popup[0].tv_content.getText().toString());
        return popup[0];
    }

    /** The screen the app started last. */
    private static String lastStarted() {
        Intent next, last = null;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = next;
        return last == null ? null : last.getComponent().getClassName();
    }

    @Test
    public void upgradingOpensThePurchase() {
        ToastBuyMemberShipActivity popup = pushedPopup("13800000210");
        Ui.click(popup.tv_confirm);
        assertEquals(BuyServiceActivity.class.getName(), lastStarted());
    }

    @Test
    public void decliningSignsOutToThePreLoginScreen() {
        ToastBuyMemberShipActivity popup = pushedPopup("13800000211");
        Ui.click(popup.tv_cancel);
        assertEquals(PreLoginActivity.class.getName(), lastStarted());
        // Declining also clears the session user, and the stored token reads back as an empty
        // string.
        assertNull(AppSession.userData.getValue());
        assertEquals("", UserTokenStore.instance.getToken());
    }
}
