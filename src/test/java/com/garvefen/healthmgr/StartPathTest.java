package com.garvefen.healthmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import app.network.RetrofitClient;
import backend.BackendStandIn;
import com.garvefen.healthmgr.login.act.PreLoginActivity;
import com.garvefen.healthmgr.splash.act.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start path from the manifest's launcher: the first-run agreement, then pre-login. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private Application app;
    private Intent launch;

    @Before
    public void setUp() {
        RetrofitClient.setServerRoot(BackendStandIn.shared().root());
        app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MemberApp);
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** A click, then the app's 350 ms click guard runs out. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void firstRunConfirmGoesToPreLoginAndSecondRunSkipsTheAgreement() {
        SplashActivity splash = start();
        View ok = splash.findViewById(com.garvefen.common.R.id.tv_ok);
        assertNotNull("agreement shown on first run", ok);
        assertNull(shadowOf(splash).getNextStartedActivity());
        click(ok);
        assertEquals(PreLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SplashActivity again = start();
        assertNull("no agreement on the second run", again.findViewById(com.garvefen.common.R.id.tv_ok));
        assertEquals(PreLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = start();
        click(splash.findViewById(com.garvefen.common.R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNotNull(start().findViewById(com.garvefen.common.R.id.tv_ok));
    }
}
