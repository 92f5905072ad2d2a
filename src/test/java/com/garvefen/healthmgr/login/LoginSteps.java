package com.garvefen.healthmgr.login;

import static com.garvefen.healthmgr.Ui.await;
import static com.garvefen.healthmgr.Ui.click;
import static com.garvefen.healthmgr.Ui.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Objects;
import app.network.RetrofitClient;
import backend.BackendStandIn;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.TestMemberApp;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.dialog.ConfirmDialogCommon;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.garvefen.healthmgr.login.act.PreLoginActivity;
import com.garvefen.healthmgr.splash.act.SplashActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps of the before-sign-in jobs as a user takes them: launcher, agreement, the guide's end page, forms. */
final class LoginSteps {
    private LoginSteps() {
    }

    /** Launcher on first run: the agreement confirmed, the pre-login guide skipped to its end page, whose button opens type. */
    static <T extends Activity> T fromGuide(int button, Class<T> type) {
        PreLoginActivity pre = preLogin();
        click(pre.findViewById(R.id.tvNext));
        RecyclerView guide = pre.findViewById(R.id.welcomeRv);
        // The view holder for position 4, the last of five pages, exists only once the list has
        // laid it out after the skip.
        assertTrue("guide's end page shown", await(2, () -> guide.findViewHolderForAdapterPosition(4) != null));
        return open(pre, guide.findViewHolderForAdapterPosition(4).itemView.findViewById(button), type);
    }

    /** Launcher on first run with the agreement confirmed: the pre-login screen it opens. */
    static PreLoginActivity preLogin() {
        // Must precede the launch so that every request the app makes reaches the shared backend.
        RetrofitClient.setServerRoot(BackendStandIn.shared().root());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs the splash's posted work so that the agreement's OK button is there before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(splash.findViewById(com.garvefen.common.R.id.tv_ok));
        return next(splash, PreLoginActivity.class);
    }

    /** The activity from started next (within 10 s), built and resumed; fails when it is another one. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        assertTrue(type.getSimpleName() + " started", await(10, () -> {
            // Peeking leaves the intent queued, so the get below takes this same one once the wait
            // ends.
            Intent i = shadowOf(from).peekNextStartedActivity();
            // A sign-out redirect (is_show_logout) that work an earlier test of this process left running raised.
            if (i != null && i.hasExtra("is_show_logout")) shadowOf(from).getNextStartedActivity();
            else return i != null;
            // A redirect was dropped, so keep waiting for the next start.
            return false;
        }));
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails on any other target rather than building the wrong class from its intent.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Clicks view, the button that opens the next screen, and returns that screen. */
    static <T extends Activity> T open(Activity from, View button, Class<T> type) {
        click(button);
        return next(from, type);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the phone and asks for a code (button tvGetCode); the code the stand-in sent, or null when none came. */
    static String requestCode(Activity a, String phone) {
        type(a, R.id.etPhone, phone);
        // The code held before the click is the baseline. An unchanged value means none was sent,
        // even if the phone had a code from an earlier request.
        String before = BackendStandIn.shared().smsCode(phone);
        click(a.findViewById(R.id.tvGetCode));
        // Ends on a new code or on any dialog. The result is not asserted because no code is a
        // valid outcome.
        await(3, () -> !Objects.equals(BackendStandIn.shared().smsCode(phone), before) || dialog(a) != null);
        TestMemberApp.awaitRequests(false); // the app has had the answer (its "code sent" toast comes before the next step's)
        String code = BackendStandIn.shared().smsCode(phone);
        return Objects.equals(code, before) ? null : code;
    }

    /** A member's phone (100001): no code is sent; the account-exists dialog leads to sign-in. */
    static void memberPhoneLeadsToSignIn(Activity a) {
        assertNull(requestCode(a, "13800000001"));
        ConfirmDialogCommon exists = awaitDialog(a);
        assertEquals("您的帐号已存在", exists.title);
        // The button must have height after drawing and still hold its text view, so the click
        // below lands on what a user sees.
        assertTrue("the dialog's button is drawn holding its word", Ui.drawn(exists).confirmLayout.getHeight() > 0
                && exists.confirmTextView.getParent() == exists.confirmLayout);
        click(exists.confirmLayout);
        next(a, LoginActivity.class);
    }

    /** The app's dialog (ConfirmDialogCommon) shown over a, or null. */
    static ConfirmDialogCommon dialog(Activity a) {
        return find(a.getWindow().getDecorView(), ConfirmDialogCommon.class);
    }

    /** Waits for the dialog over a (answers come from the network) and returns it. */
    static ConfirmDialogCommon awaitDialog(Activity a) {
        assertTrue("dialog shown", await(10, () -> dialog(a) != null));
        return dialog(a);
    }

    /** The text of the last toast, or null. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // When the shadow's text is null or empty, look inside the toast's own view instead.
        String s = ShadowToast.getTextOfLatestToast();
        if (s != null && !s.isEmpty()) return s;
        TextView v = t.getView() == null ? null : Ui.find(t.getView(), TextView.class);
        return v == null ? null : v.getText().toString();
    }

    static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // A wrong id fails here with a message instead of a bare NullPointerException.
        assertNotNull(v);
        return v.getText().toString();
    }
}
