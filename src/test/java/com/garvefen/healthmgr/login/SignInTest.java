/*
 * Tests phone and SMS sign-in from the splash screen, with RetrofitClient pointed at the shared
 * backend before each test. openLogin confirms the first-run agreement and builds the sign-in
 * screen. sendCode and signIn then drive the form and read the results from the backend's recorded
 * codes and from the intent the screen starts. This class keeps its own idle and polling helpers
 * instead of the shared ones. The tests cover a member reaching the main screen, the policy gate,
 * a non-member sent to purchase, and an unknown phone that gets a dialog.
 */
package com.garvefen.healthmgr.login;

import static com.garvefen.healthmgr.Ui.click;
import static com.garvefen.healthmgr.Ui.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import app.network.RetrofitClient;
import app.user.token.UserTokenStore;
import app.vm.coroutine.AppSession;
import backend.BackendStandIn;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.dialog.ConfirmDialogCommon;
import com.garvefen.healthmgr.login.act.BuyServiceSelectActivity;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.garvefen.healthmgr.login.act.PreLoginActivity;
import com.garvefen.healthmgr.splash.act.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in with phone and SMS code, from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Three phones with different server answers: a member, a known non-member, and a phone the
     * server does not know.
     */
    private static final String MEMBER = "13800000001", NOT_MEMBER = "13800000002", UNKNOWN = "13900000009";
    /**
     * One shared backend; sendCode reads the SMS codes it records to tell whether a code was sent.
     */
    private final BackendStandIn backend = BackendStandIn.shared();

    @Before
    public void setUp() {
        // Runs before any screen is built, so every request from the screens goes to this backend.
        RetrofitClient.setServerRoot(backend.root());
    }

    /** Splash (first run: agreement confirmed, pre-login next), then sign-in as pre-login's button opens it. */
    private LoginActivity openLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs queued main-thread work, so the splash's agreement controls exist before the OK
        // button is clicked.
        idle();
        click(splash.findViewById(com.garvefen.common.R.id.tv_ok));
        assertEquals(PreLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Intent login = new Intent(splash, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) {
        // Polls at most 100 times, sleeping 50 ms each time, which is about five seconds in all,
        // and runs main-thread work on each pass; it returns quietly on timeout, so callers must
        // assert the outcome themselves.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // A last idle runs any work posted by the step that made the condition true.
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Phone typed, policy ticked, code sent; the code the stand-in sent (null when none was). */
    private String sendCode(LoginActivity a, String phone, boolean tick) {
        type(a, R.id.etPhone, phone);
        if (tick) click(a.findViewById(R.id.tvPolicy));
        // The code held before the click is the baseline: a code counts as sent only if the
        // backend's code for this phone changes.
        String before = backend.smsCode(phone);
        click(a.findViewById(R.id.tvGetCode));
        // Records whether a dialog was already open, so that a dialog left from an earlier step is
        // not taken as a new one.
        boolean tipShown = find(a.getWindow().getDecorView(), ConfirmDialogCommon.class) != null;
        // Stops when a new code is recorded or a dialog newly appears; when neither happens, the
        // full wait passes and null is returned below.
        await(() -> !java.util.Objects.equals(backend.smsCode(phone), before) || !tipShown && find(a.getWindow().getDecorView(), ConfirmDialogCommon.class) != null);
        String code = java.util.Objects.equals(backend.smsCode(phone), before) ? null : backend.smsCode(phone);
        // Moving the clock past the countdown lets a later sendCode on the same screen tap the
        // button again.
        if (code != null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the resend countdown
        return code;
    }

    private Intent signIn(LoginActivity a, String code, BooleanSupplier done) {
        type(a, R.id.et_vercode, code);
        click(a.findViewById(R.id.btn_login));
        await(done);
        // Returns null when the sign-in started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void memberSignsInWithSmsCodeAndReachesMain() {
        LoginActivity a = openLogin();
        for (int id : new int[]{R.id.etPhone, R.id.et_vercode, R.id.tvGetCode, R.id.btn_login})
            assertTrue("sign-in form on screen", a.findViewById(id).getGlobalVisibleRect(new Rect()));
        assertFalse("sign-in button has a word", ((TextView) a.findViewById(R.id.btn_login)).getText().toString().isEmpty());
        assertNotNull("the close control can be seen", ((TitleBar) a.findViewById(R.id.title_bar)).leftImageView().getDrawable());
        String code = sendCode(a, MEMBER, true);
        assertNotNull("code sent", code);
        // peekNextStartedActivity leaves the intent queued, so signIn's own getNextStartedActivity
        // can still take it.
        Intent next = signIn(a, code, () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserTokenStore.instance.getToken().isEmpty());
        assertEquals(MEMBER, AppSession.userData.getValue().getPhone_number());
        assertEquals("林晓，欢迎回来", ((com.garvefen.healthmgr.splash.bean.WelcomeInfo) next.getParcelableExtra("welcome")).getWelcomeTitle());
    }

    @Test
    public void policyGateAndServerErrorsOfSignIn() {
        LoginActivity a = openLogin();
        // Policy not ticked: no code is sent.
        assertNull(sendCode(a, NOT_MEMBER, false));
        // Not a member (100005): the purchase page for that phone.
        String code = sendCode(a, NOT_MEMBER, true);
        Intent buy = signIn(a, code, () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(BuyServiceSelectActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(NOT_MEMBER, buy.getStringExtra("phone"));
        // An empty token shows that the non-member was not signed in.
        assertEquals("", UserTokenStore.instance.getToken());
        // Unknown phone (100000): the account-tip dialog, no code.
        assertNull(sendCode(a, UNKNOWN, false));
        // The dialog appears even with tick false, because the earlier sendCode calls on this
        // screen already ticked the policy.
        assertNotNull(find(a.getWindow().getDecorView(), ConfirmDialogCommon.class));
    }
}
