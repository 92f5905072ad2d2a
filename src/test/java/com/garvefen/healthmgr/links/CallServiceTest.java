/*
 * Drives three customer-service paths in the app: the Me tab's contact row, the family-accounts
 * screen's empty view, and the help screen. Each checks that the result is a dial or call intent
 * carrying the number from the server's config. Each test first signs in through Ui, then waits
 * for AppSession.configData before clicking, since the number is read from there. The help-screen
 * test also clears that config to check the failure toast.
 */
package com.garvefen.healthmgr.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.vm.coroutine.AppSession;
import com.garvefen.common.act.HelperActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.lxj.xpopup.impl.ConfirmPopupView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calling customer service: the number comes from the server's config, the dialer is the result. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    /**
     * Member phone used by two tests; the second test signs in with another number, a customer
     * with no family accounts or service group.
     */
    private static final String MEMBER = "13800000001";

    @Test
    public void contactServiceFromTheMeTabDialsTheConfiguredNumber() {
        MainActivity main = Ui.mainScreen(MEMBER);
        Ui.click(Ui.tabBar(main).getChildAt(4));
        Application app = RuntimeEnvironment.getApplication();
        // Waits both for the Me tab's contact row to exist and for the config to load, so the
        // later dial can carry the configured number.
        assertTrue("me tab and config", Ui.await(10, () -> main.findViewById(R.id.rlIm) != null && AppSession.configData.getValue() != null));
        View rlIm = main.findViewById(R.id.rlIm);
        Ui.click(rlIm);
        // drawn asserts the dialog is laid out inside the window with a height and its own
        // background, not merely attached to the view tree.
        ContactCustomServiceDialog dialog = Ui.drawn(Ui.find(main.getWindow().getDecorView(), ContactCustomServiceDialog.class));
        assertEquals("电话客服", ((TextView) dialog.findViewById(R.id.btnContactPhone)).getText().toString());
        assertEquals("在线客服", ((TextView) dialog.findViewById(R.id.btnContactIm)).getText().toString());
        Ui.click(dialog.findViewById(R.id.btnContactPhone));
        // Read from the application's shadow, where the test expects the dialer to be started, not
        // from main's.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void onlineServiceWithoutAServiceGroupOffersThePhone() {
        // A customer with no family accounts and no service group yet, on the family accounts screen's empty view.
        Ui.signIn("13800000101");
        Application app = RuntimeEnvironment.getApplication();
        ConnectedAccountActivity accounts = Robolectric.buildActivity(ConnectedAccountActivity.class).setup().get();
        // The click on llServiceChat needs both the screen's empty view and the loaded config.
        assertTrue("empty view", Ui.await(10, () -> accounts.emptyView != null && AppSession.configData.getValue() != null));
        Ui.click(accounts.findViewById(R.id.llServiceChat));
        ContactCustomServiceDialog dialog = Ui.find(accounts.getWindow().getDecorView(), ContactCustomServiceDialog.class);
        Ui.click(dialog.findViewById(R.id.btnContactIm));
        // With no service group, choosing online service brings up a confirm popup offering the
        // phone instead.
        ConfirmPopupView offer = Ui.drawn(Ui.find(accounts.getWindow().getDecorView(), ConfirmPopupView.class));
        assertEquals("拨打电话", offer.confirmText.toString());
        // The confirm listener is invoked directly rather than by clicking the popup's button.
        offer.confirmListener.onConfirm();
        assertEquals("tel:400-000-0000", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactUsCallsWithThePhonePermissionAndNeedsTheConfig() {
        Ui.signIn(MEMBER);
        Application app = RuntimeEnvironment.getApplication();
        HelperActivity help = Robolectric.buildActivity(HelperActivity.class).setup().get();
        // CALL_PHONE is granted before the click, and with it the test expects a direct
        // ACTION_CALL started from help itself.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        assertTrue("config", Ui.await(10, () -> AppSession.configData.getValue() != null));
        Ui.click(help.findViewById(R.id.tvServiceTel));
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        // No config loaded yet: no call, the user is told.
        AppSession.configData.setValue(null);
        Ui.click(help.findViewById(R.id.tvServiceTel));
        assertEquals("电话获取失败", Toasts.latest());
        // getNextStartedActivity at 319 already consumed the first call, so null here means the
        // second click started nothing.
        assertNull(shadowOf(help).getNextStartedActivity());
    }
}
