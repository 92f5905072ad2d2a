/*
 * Tests for the quick-module router: the Service tab's banner button and every module type that
 * openModule handles. open calls the router with a QuickModule built from a type and its extend
 * value, then polls the main activity's shadow and then the application's for the start; it
 * returns null when nothing starts within the wait. opens adds the check of the target class. The
 * chat types go through the ActivationController taken from the Service tab, and a null gate or a
 * customer without groups starts no chat. Customers are signed out between sign-ins because the
 * session state is shared.
 */
package com.garvefen.healthmgr.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import app.quick.dispatch.QuickModuleRouter;
import app.vm.coroutine.AppSession;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.act.ReportActivity;
import com.garvefen.common.act.WebActivity;
import com.garvefen.common.act.WebNewActivity;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.widget.CxydWebView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;
import com.garvefen.healthmgr.homeservice.act.AllServiceActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;
import com.garvefen.healthmgr.quick.bean.QuickModule;
import com.garvefen.healthmgr.recommend.act.SuperRecommendActivity;
import com.garvefen.healthmgr.vipcenter.act.VipCardDetailsActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import vipcenter.activation.ActivationController;

/** Shortcut modules - the Service tab's banner button and each module type the router knows. */
@RunWith(RobolectricTestRunner.class)
public class QuickModuleTest {
    /** Signed out before the next customer of the test signs in. */
    private static void signOut() {
        AppSession.userData.setValue(null);
    }

    /**
     * The Intent extra that names the fragment a QMUIFragmentActivity shows.
     */
    private static final String FRAGMENT = QMUIFragmentActivity.QMUI_INTENT_DST_FRAGMENT_NAME;

    /** What the module opens, from the screen it was tapped on (or the app, for screens started from it). */
    private static Intent open(MainActivity main, ActivationController gate, int type, String extend) {
        QuickModuleRouter.getInstance().openModule(main, new QuickModule(extend, type, "", ""), gate);
        Application app = RuntimeEnvironment.getApplication();
        Intent[] i = new Intent[1];
        // || short-circuits, so the application's shadow is polled only when the activity's shadow
        // had nothing.
        Ui.await(2, () -> (i[0] = shadowOf(main).getNextStartedActivity()) != null || (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        return i[0];
    }

    /**
     * Null-safe, so an Intent that never arrived compares as null instead of throwing.
     */
    private static String screen(Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }

    private static Intent opens(MainActivity main, ActivationController gate, int type, String extend, Class<?> expected) {
        Intent i = open(main, gate, type, extend);
        // The message carries the type, so a failure in a long run of modules names the one that
        // failed.
        assertEquals("type " + type, expected.getName(), screen(i));
        return i;
    }

    /**
     * The banner button of customer ...0001 opens service 101's detail screen, and the tap sets
     * the tab's knowClicked flag.
     */
    @Test
    public void serviceBannerButtonOpensTheModuleItPointsTo() {
        MainActivity main = Ui.mainScreen("13800000001");
        ServiceControlCenterFragment tab = ServiceHomeTest.serviceTab(main);
        View quick = tab.requireView().findViewById(R.id.btnQuick);
        assertEquals(View.VISIBLE, quick.getVisibility());
        Ui.click(quick);
        // Read without waiting, so the click must start the screen synchronously.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppointServiceDetailActivity.class.getName(), screen(next));
        assertEquals(ServiceIntroduceFragment.class.getName(), next.getStringExtra(FRAGMENT));
        assertEquals(101, next.getBundleExtra(QMUIFragmentActivity.QMUI_INTENT_FRAGMENT_ARG).getInt("productId"));
        // The tap stops the first screen's timed scroll.
        assertTrue(tab.knowClicked);
    }

    /** The Service tab's banner button of that customer, tapped: the screen it starts. */
    private static Intent banner(String phone) {
        // Clears both shadows before the click so that Ui.nextStarted returns this click's start,
        // and signs out before returning so the next call can sign in another phone.
        MainActivity main = Ui.mainScreen(phone);
        View quick = ServiceHomeTest.serviceTab(main).requireView().findViewById(R.id.btnQuick);
        assertEquals(View.VISIBLE, quick.getVisibility());
        shadowOf(main).clearNextStartedActivities();
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Ui.click(quick);
        Intent next = Ui.nextStarted(main);
        signOut();
        return next;
    }

    /**
     * Customers ...0043, ...0044 and ...0045 are each shown a different banner by the server: find
     * a doctor, the membership card and the article feed.
     */
    @Test
    public void bannersTheServerShowsACustomerOpenFindADoctorTheMembershipCardAndTheArticleFeed() {
        Intent doctors = banner("13800000043");
        assertEquals(FdtActivity.class.getName(), screen(doctors));
        // The doctor finder receives type 1 inside its fragBundles bundle.
        assertEquals(1, doctors.getBundleExtra("fragBundles").getInt("type"));
        Intent card = banner("13800000044");
        assertEquals(VipCardDetailsActivity.class.getName(), screen(card));
        // The default is -1, so a missing cardOrderId fails the comparison with 9044.
        assertEquals(9044L, card.getLongExtra("cardOrderId", -1));
        Intent articles = banner("13800000045");
        assertEquals(AppointServiceDetailActivity.class.getName(), screen(articles));
        assertEquals(NewArticleFragment.class.getName(), articles.getStringExtra(FRAGMENT));
    }

    /**
     * Walks the router's types with one signed-in customer, checking the screen each type starts
     * and the extras taken from its extend value, including types that start nothing.
     */
    @Test
    public void eachModuleTypeOpensItsScreen() {
        MainActivity main = Ui.mainScreen("13800000001");
        // The Service tab's own gate is reused, so the chat types pass through the same membership
        // check as a tap on the tab.
        ActivationController gate = ServiceHomeTest.serviceTab(main).getPowerInterceptor();
        // Starts left over from signing in are cleared so the first open() reads the module's own
        // start.
        shadowOf(main).clearNextStartedActivities();

        Intent link = opens(main, gate, 1, "https://web.wellness.example/news", WebActivity.class);
        assertEquals("https://web.wellness.example/news", link.getStringExtra("url"));
        // 20: the web screen loads the module's page in its body, under the title bar.
        WebActivity linked = Robolectric.buildActivity(WebActivity.class, opens(main, gate, 20, "https://web.wellness.example/a", WebActivity.class)).setup().get();
        assertEquals("https://web.wellness.example/a", DiscoverTest.shadowWeb(linked.getWebView()).getLastLoadedUrl());
        assertNotNull(Ui.find(linked.findViewById(R.id.flBody), CxydWebView.class));
        // Type 4 parses extend "101" into the integer productId 101.
        assertEquals(101, opens(main, gate, 4, "101", AppointServiceDetailActivity.class).getBundleExtra(QMUIFragmentActivity.QMUI_INTENT_FRAGMENT_ARG).getInt("productId"));
        // With an empty extend, type 4 starts nothing.
        assertNull("no service id, nothing opens", open(main, gate, 4, ""));
        // Type 6 opens the report screen for the signed-in customer's id, as a string.
        assertEquals("10001", opens(main, gate, 6, "", ReportActivity.class).getStringExtra("customer_id"));
        assertEquals(201, opens(main, gate, 13, "201", ProIntroduceActivity.class).getIntExtra("commodityId", 0));
        assertNull("no commodity id, nothing opens", open(main, gate, 13, ""));
        assertEquals(1, opens(main, gate, 15, "", SuperRecommendActivity.class).getIntExtra("type", 0));
        assertEquals(2, opens(main, gate, 16, "", SuperRecommendActivity.class).getIntExtra("type", 0));
        opens(main, gate, 17, "", AllServiceActivity.class);
        // Type 21 passes the article id as a long: "55" becomes 55L.
        assertEquals(55L, opens(main, gate, 21, "55", ArticleDetailActivity.class).getLongExtra("id", 0));
        // These types start nothing even with a non-empty extend.
        for (int none : new int[]{8, 10, 11, 14}) assertNull("type " + none, open(main, gate, none, "1"));

        // 7, 18, 19: the web screen, titled per type, loading the module's page.
        assertEquals("企业服务", opens(main, gate, 18, "https://web.wellness.example/biz", WebNewActivity.class).getStringExtra("title"));
        assertEquals("超级邀请", opens(main, gate, 19, "https://web.wellness.example/invite", WebNewActivity.class).getStringExtra("title"));
        Intent web = opens(main, gate, 7, "https://web.wellness.example/topic/9", WebNewActivity.class);
        WebNewActivity page = Robolectric.buildActivity(WebNewActivity.class, web).setup().get();
        assertEquals("https://web.wellness.example/topic/9", DiscoverTest.shadowWeb(page.getWebView()).getLastLoadedUrl());
        // A height above 0 shows the web view's parent was laid out to fill the body.
        assertTrue("the page fills the screen's body", page.findViewById(R.id.webViewParent).getHeight() > 0);

        // 2 and 3: the service group's chat and the doctor team's chat, once the membership is checked.
        assertEquals("cst10001", opens(main, gate, 2, "", ChatActivity.class).getStringExtra("group_id"));
        assertEquals("grp10001", opens(main, gate, 3, "", ChatActivity.class).getStringExtra("group_id"));
        // Without a gate, type 2 starts no chat.
        assertNull("no gate, no chat", open(main, null, 2, ""));
        signOut();

        // A customer without groups yet is offered a phone call instead.
        MainActivity other = Ui.mainScreen("13800000042");
        ActivationController otherGate = ServiceHomeTest.serviceTab(other).getPowerInterceptor();
        assertNull(open(other, otherGate, 2, ""));
        ConfirmPopupView[] call = new ConfirmPopupView[1];
        // The popup is searched for under the content view, polling until it has been added.
        assertTrue(Ui.await(5, () -> (call[0] = Ui.find(other.findViewById(android.R.id.content), ConfirmPopupView.class)) != null));
        assertEquals("拨打电话", call[0].confirmText.toString());
    }
}
