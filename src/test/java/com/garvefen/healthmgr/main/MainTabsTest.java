/*
 * Checks the start path for a signed-in user. Ui.mainScreen opens MainActivity for a phone number.
 * The test then reads each tab label off the TabBar's children and checks which tab is chosen at
 * start and which page is resumed inside MainFragment. A tap on the last tab must move both the
 * bar's index and the resumed page. Finally the launcher activity is built again from the
 * package's launch Intent and must forward straight to MainActivity with the welcome extra, as the
 * earlier start is expected to have kept it.
 */
package com.garvefen.healthmgr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;
import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.splash.act.SplashActivity;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start path with a signed-in user: launcher -> main screen, its tabs from the server, moving between them. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private static final String PHONE = "13800000001";

    /**
     * Returns the first resumed child fragment of MainFragment, or null if none is resumed. An
     * instanceof check on null is false, so a tab switch that leaves no page resumed fails the
     * assertion.
     */
    private static Fragment resumedPage(MainFragment main) {
        for (Fragment f : main.getChildFragmentManager().getFragments()) if (f.isResumed()) return f;
        return null;
    }

    @Test
    public void signedInUserOpensMainScreenAndMovesBetweenServerTabs() {
        MainActivity main = Ui.mainScreen(PHONE);
        assertNotNull("welcome info passed on", main.getIntent().getParcelableExtra("welcome"));
        // The first entry of the activity's fragments must be a MainFragment, or the cast throws.
        MainFragment mainFragment = (MainFragment) main.fragments.get(0);
        TabBar tabBar = Ui.tabBar(main);
        List<String> names = new ArrayList<>();
        // Every child of the bar is cast to TextView, so a child of any other type throws here.
        for (int i = 0; i < tabBar.getChildCount(); i++) names.add(((TextView) tabBar.getChildAt(i)).getText().toString());
        assertEquals(List.of("发现", "健康", "服务", "商城", "我的"), names);
        // Index 1 of getCompoundDrawables is the top drawable, so the first tab's icon sits above
        // its label.
        assertTrue("tab icons loaded", ((TextView) tabBar.getChildAt(0)).getCompoundDrawables()[1] != null);
        // The server marks the service tab as focused.
        assertEquals(2, tabBar.getTabIndex());
        assertTrue(resumedPage(mainFragment) instanceof ServiceControlCenterFragment);

        // Tapping the fifth child must move getTabIndex from 2 to 4.
        Ui.click(tabBar.getChildAt(4));
        assertEquals(4, tabBar.getTabIndex());
        assertTrue(resumedPage(mainFragment) instanceof NewMyFragment);

        // The welcome info was kept: the next start opens the main screen at once, with it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garvefen.healthmgr");
        // SplashActivity is built from the package manager's launch Intent, as at a real start.
        // The first Intent it starts must already target MainActivity.
        Intent again = shadowOf(Robolectric.buildActivity(SplashActivity.class, launch).setup().get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertNotNull(again.getParcelableExtra("welcome"));
    }
}
