/*
 * Robolectric tests of the launch path: each test starts SplashActivity from the package's
 * launcher intent, with the network client pointed at BackendStandIn's root. It then works the
 * agreement dialog through tv_ok, tv_cancel and tv_content and checks which activity is started
 * next. Confirming is remembered across starts within a test and declining is not. The dialog's
 * links open WebActivity only once AppSession's config has loaded, and a start with a saved
 * session connects IM.
 */
package com.garvefen.healthmgr;

import static com.garvefen.healthmgr.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.view.View;
import android.webkit.WebView;
import app.network.RetrofitClient;
import app.vm.coroutine.AppSession;
import backend.BackendStandIn;
import com.garvefen.common.androidktx.base.WebActivity;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.login.act.PreLoginActivity;
import com.garvefen.healthmgr.splash.act.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start path from the manifest's launcher: the first-run agreement, then pre-login. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private Application app;
    private Intent launch;

    @Before
    public void setUp() {
        // The root is set before the app does anything, so every request in these tests goes
        // there.
        RetrofitClient.setServerRoot(BackendStandIn.shared().root());
        app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MemberApp);
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Every start reuses this intent, so the tests run what the launcher would open.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    private SplashActivity start() {
        // setup drives create, start and resume; idling the main looper then runs posted work, so
        // the dialog or the hand-off exists before any check.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void firstRunConfirmGoesToPreLoginAndSecondRunSkipsTheAgreement() {
        SplashActivity splash = start();
        View ok = splash.findViewById(com.garvefen.common.R.id.tv_ok);
        assertNotNull("agreement shown on first run", ok);
        // Nothing is started while the agreement waits for an answer.
        assertNull(shadowOf(splash).getNextStartedActivity());
        click(ok);
        assertEquals(PreLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A second start in the same test sees the confirmation stored by the click above and goes
        // straight on.
        SplashActivity again = start();
        assertNull("no agreement on the second run", again.findViewById(com.garvefen.common.R.id.tv_ok));
        assertEquals(PreLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Handed off from onCreate: once the next screen covers it, the splash closes.
        ActivityController<SplashActivity> third = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertNotNull(shadowOf(third.get()).getNextStartedActivity());
        third.pause().stop();
        assertTrue("splash finished after handing off", third.get().isFinishing());
    }

    @Test
    public void declineClosesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = start();
        click(splash.findViewById(com.garvefen.common.R.id.tv_cancel));
        // Declining finishes the splash and starts nothing, and since nothing was stored the next
        // start shows the agreement again.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNotNull(start().findViewById(com.garvefen.common.R.id.tv_ok));
    }

    /** The agreement link starting at character start of the dialog's text. */
    private static ClickableSpan link(SplashActivity splash, int start) {
        TextView content = splash.findViewById(com.garvefen.common.R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Scans every ClickableSpan in the dialog text for the one that begins at start; if none
        // does, the AssertionError fails the test.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.getSpanStart(span) == start) return span;
        }
        throw new AssertionError("no link at " + start);
    }

    private static void assertOpened(SplashActivity splash, String title, String url) {
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        assertEquals(url, web.getStringExtra("url"));
        // The page opens: its title shows in the bar and the web view loads the url.
        View page = Robolectric.buildActivity(WebActivity.class, web).setup().get().getWindow().getDecorView();
        TextView shown = Ui.find(page, TitleBar.class).titleTextView();
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(title, shown.getText().toString());
        assertEquals(url, shadowOf(Ui.find(page, WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void agreementLinksReloadTheConfigUntilItHasLoadedThenOpenItsPages() {
        SplashActivity splash = start();
        // The spans at offsets 33 and 40 are named privacy and usage here; the first must open
        // privacy.html and the second agreement.html.
        ClickableSpan privacy = link(splash, 33), usage = link(splash, 40);
        AppSession.configInfoData.setValue(null); // as on a fresh start (the session object outlives a test)
        privacy.onClick(splash.findViewById(com.garvefen.common.R.id.tv_content));
        usage.onClick(splash.findViewById(com.garvefen.common.R.id.tv_content));
        shadowOf(Looper.getMainLooper()).idle();
        // With the config cleared, neither click starts anything, even after the looper has run.
        assertNull("no page opens without a url", shadowOf(splash).getNextStartedActivity());
        // The earlier clicks are expected to have asked for the config again, so the test waits
        // for it to arrive before clicking once more.
        Ui.await(5, () -> AppSession.configInfoData.getValue() != null);
        String root = BackendStandIn.shared().root();
        privacy.onClick(splash.findViewById(com.garvefen.common.R.id.tv_content));
        // Expected urls are the server root followed by files/privacy.html or
        // files/agreement.html.
        assertOpened(splash, "\u9690\u79c1\u534f\u8bae", root + "files/privacy.html");
        usage.onClick(splash.findViewById(com.garvefen.common.R.id.tv_content));
        assertOpened(splash, "\u7528\u6237\u534f\u8bae", root + "files/agreement.html");
    }

    @Test
    public void aLaterStartConnectsIm() {
        Ui.signIn("13800000001"); // an earlier run confirmed the agreement and saved a session
        AppSession.loginStatus.setValue(null); // as on a fresh start (the session object outlives a test)
        app.onCreate(); // the app's next start
        // The test passes once loginStatus holds 0 within Ui.await's limit of 5.
        assertTrue("IM connected", Ui.await(5, () -> Integer.valueOf(0).equals(AppSession.loginStatus.getValue())));
    }
}
