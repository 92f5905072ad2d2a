/*
 * Drives the Discover tab and the app's web screens under Robolectric, checking which URL each web
 * view loads and which screen each bridge call or followed link starts. Tests get the page's
 * JavaScript bridge from the shadow web view by its registered name and call it directly with JSON
 * strings, as the page's script would. They then read the next started activity's intent for its
 * target class and extras. The shared helpers are shadowWeb, which unwraps the app's web view into
 * Robolectric's shadow, and next, which waits for a started activity. Every test begins from a
 * phone number, through Ui.mainScreen or Ui.signIn, before any page loads.
 */
package com.garvefen.healthmgr.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import app.user.token.UserTokenStore;
import app.web.bridge.JsBridge;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.act.WebActivity;
import com.garvefen.common.widget.CxydWebView;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.act.MemberWebActivity;
import com.garvefen.healthmgr.discover.fragment.DiscoverFragment;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;
import com.garvefen.healthmgr.homeservice.fragment.WebViewFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The Discover tab's page, the bridge the page calls (web, chat, service detail) and the app's web screens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * Robolectric shadows android.webkit.WebView, so the app's wrapper is unwrapped through
     * getView and cast before shadowOf; the shadow then records loaded URLs and registered
     * JavaScript interfaces.
     */
    static ShadowWebView shadowWeb(CxydWebView web) {
        return shadowOf((android.webkit.WebView) web.getView());
    }

    /**
     * Waits up to 5 seconds for MainActivity to start an activity and returns its intent; the
     * one-element array lets the lambda store what it saw. Each call consumes that start, so a
     * later call sees only newer ones; on timeout it returns null and the caller's getComponent
     * throws.
     */
    private static Intent next(MainActivity main) {
        Intent[] i = new Intent[1];
        Ui.await(5, () -> (i[0] = shadowOf(main).getNextStartedActivity()) != null);
        return i[0];
    }

    @Test
    public void discoverPageLoadsAndItsBridgeOpensWebChatAndServicePages() {
        MainActivity main = Ui.mainScreen("13800000001");
        // Tab 0 is tapped, then the first page fragment's child fragments are scanned for a
        // resumed DiscoverFragment for up to 10 seconds.
        Ui.click(Ui.tabBar(main).getChildAt(0));
        DiscoverFragment[] tab = new DiscoverFragment[1];
        assertTrue(Ui.await(10, () -> {
            for (var f : main.fragments.get(0).getChildFragmentManager().getFragments())
                if (f instanceof DiscoverFragment d && f.isResumed()) tab[0] = d;
            return tab[0] != null;
        }));
        ShadowWebView page = shadowWeb(tab[0].getWebView());
        assertTrue("the page fills the tab", Ui.await(2, () -> tab[0].getWebView().getHeight() > 0));
        // The loaded URL must carry customerId 10001 and tBarHeight 44 as query parameters.
        assertEquals("https://web.wellness.example/discoverList?customerId=10001&tBarHeight=44", page.getLastLoadedUrl());
        // The bridge is fetched under the name the page calls it by, so its methods can be invoked
        // here exactly as the page would.
        JsBridge bridge = (JsBridge) page.getJavascriptInterface("CxydMemberClient");

        // Type 0: an article in the member web screen, titled from the page's extra info.
        bridge.Jumptopage("{\"type\":0,\"pageparams\":\"https://web.wellness.example/article/7\","
                + "\"extraInfo\":\"{\\\"title\\\":\\\"春季养生\\\",\\\"desc\\\":\\\"饮食与作息\\\"}\"}");
        // extraInfo is JSON held as a string inside the outer JSON, hence the doubled escaping;
        // its title becomes the title extra and pageparams the url extra.
        Intent web = next(main);
        assertEquals(MemberWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.wellness.example/article/7", web.getStringExtra("url"));
        assertEquals("春季养生", web.getStringExtra("title"));

        // Type 2: the service's detail page.
        bridge.Jumptopage("{\"type\":2,\"pageparams\":\"{\\\"commodityId\\\":101,\\\"commodityType\\\":1}\"}");
        // pageparams is again a JSON string: commodityId 101 reaches the detail fragment's
        // argument bundle as productId 101, and QMUI's destination extra names
        // ServiceIntroduceFragment.
        Intent detail = next(main);
        assertEquals(AppointServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ServiceIntroduceFragment.class.getName(), detail.getStringExtra(QMUIFragmentActivity.QMUI_INTENT_DST_FRAGMENT_NAME));
        assertEquals(101, detail.getBundleExtra(QMUIFragmentActivity.QMUI_INTENT_FRAGMENT_ARG).getInt("productId"));

        // Type 1: the chat with the customer's service group.
        bridge.Jumptopage("{\"type\":1,\"pageparams\":\"chat\"}");
        // The group id comes from the same customer as the page URL: customer 10001 gives
        // cst10001. getBooleanExtra defaults to false, so a missing is_service extra fails the
        // check.
        Intent chat = next(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("cst10001", chat.getStringExtra("group_id"));
        assertTrue(chat.getBooleanExtra("is_service", false));
        // No page parameters: nothing opens.
        bridge.Jumptopage("{\"type\":0,\"pageparams\":\"\"}");
        // A condition that never holds makes this wait its full second, giving any start triggered
        // by the empty pageparams time to happen before checking that none did.
        Ui.await(1, () -> false);
        assertNull(shadowOf(main).getNextStartedActivity());

        // A link followed inside the loaded Discover page opens in a web screen of its own.
        tab[0].getWebView().getWebViewClient().shouldOverrideUrlLoading(tab[0].getWebView(), "https://web.wellness.example/topic/3");
        // Calling shouldOverrideUrlLoading directly is how a followed link reaches the client; the
        // link must open in WebActivity rather than replace the Discover page.
        Intent link = next(main);
        assertEquals(WebActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://web.wellness.example/topic/3", link.getStringExtra("url"));
    }

    @Test
    public void memberWebPageCollectsTheArticleItOffers() {
        Ui.signIn("13800000001");
        // As the bridge's type 0 opens it.
        MemberWebActivity.launcher.start("春季养生", "https://web.wellness.example/article/8", "", "", 2131231093, false, true, 0,
                RuntimeEnvironment.getApplication(), null);
        // The intent the launcher started is taken from the application's shadow and used to build
        // the screen, so the screen gets exactly the extras the launcher set.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MemberWebActivity screen = Robolectric.buildActivity(MemberWebActivity.class, intent).setup().get();
        ShadowWebView page = shadowWeb(screen.getWebView());
        assertEquals("https://web.wellness.example/article/8", page.getLastLoadedUrl());
        JsBridge bridge = (JsBridge) page.getJavascriptInterface("CxydMemberClient");

        // The page offers the collect star; each tap toggles the article on the server and flips the star.
        bridge.updateTitleBarUI("{\"articleId\":8,\"visible\":true,\"isCollect\":false}");
        // The page reports article 8 as not collected and asks for the star to be visible; the
        // one-second wait lets the title bar apply this before the star is read.
        Ui.await(1, () -> false);
        ImageView star = screen.getTitleBar().rightImageView();
        // The drawable object from before the tap is kept so the wait can end on any replacement;
        // the resource id then pins which image each toggle shows.
        Drawable before = star.getDrawable();
        assertNotNull(before);
        Ui.click(star);
        assertTrue("collected", Ui.await(10, () -> star.getDrawable() != before));
        assertEquals(2131231258, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The second tap must switch to a resource other than the collected one, so the star
        // returns to its uncollected image.
        Ui.click(star);
        assertTrue("uncollected", Ui.await(10, () -> shadowOf(star.getDrawable()).getCreatedFromResId() == 2131231201));
    }

    @Test
    public void memberWebPageGivesTheLoginTokenOnlyToTheAppsOwnPages() {
        Ui.signIn("13800000001");
        String token = UserTokenStore.instance.getToken();
        MemberWebActivity.launcher.start("春季养生", "https://web.wellness.example/article/8", "", "", 2131231093, false, true, 0,
                RuntimeEnvironment.getApplication(), null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CxydWebView web = Robolectric.buildActivity(MemberWebActivity.class, intent).setup().get().getWebView();
        // The signed-in token is appended to the user agent after a slash while the app's own page
        // is loaded.
        assertTrue(web.getSettings().getUserAgentString().endsWith("/" + token));

        // A link in the article to another site loads in the same screen, without the token.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://news.other.example/story");
        // A link to another host must strip the token; contains is used, so the token may appear
        // nowhere in the user agent.
        assertFalse(web.getSettings().getUserAgentString().contains(token));
        // Returning to the app's host restores the token, so the user agent is adjusted on each
        // followed link, not set once.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://web.wellness.example/article/9");
        assertTrue(web.getSettings().getUserAgentString().endsWith("/" + token));
    }

    @Test
    public void webViewFragmentShowsItsPageAndOpensLinksInAnotherOne() {
        Ui.signIn("13800000001");
        Bundle args = new Bundle();
        args.putString("title", "会员权益");
        args.putString("web_url", "https://web.wellness.example/vip");
        // intentOf names the host activity, the fragment to show and its arguments; web_url is the
        // value the fragment is expected to load.
        Intent intent = QMUIFragmentActivity.intentOf(RuntimeEnvironment.getApplication(),
                AppointServiceDetailActivity.class, WebViewFragment.class, args);
        AppointServiceDetailActivity host = Robolectric.buildActivity(AppointServiceDetailActivity.class, intent).setup().get();
        WebViewFragment[] shown = new WebViewFragment[1];
        assertTrue(Ui.await(5, () -> {
            // Scans the host's fragments until a resumed WebViewFragment is found, for up to 5
            // seconds.
            for (var f : host.getSupportFragmentManager().getFragments()) if (f instanceof WebViewFragment w && f.isResumed()) shown[0] = w;
            return shown[0] != null;
        }));
        WebViewFragment first = shown[0];
        assertEquals("https://web.wellness.example/vip", shadowWeb(first.getWebView()).getLastLoadedUrl());
        // A followed link must push a second WebViewFragment onto the same host. The wait looks
        // for a resumed one other than first, so it ends only once the new fragment has taken
        // over.
        first.getWebView().getWebViewClient().shouldOverrideUrlLoading(first.getWebView(), "https://web.wellness.example/vip/rights");
        assertTrue(Ui.await(5, () -> {
            for (var f : host.getSupportFragmentManager().getFragments()) if (f instanceof WebViewFragment w && f != first && f.isResumed()) shown[0] = w;
            return shown[0] != first;
        }));
        assertEquals("https://web.wellness.example/vip/rights", shadowWeb(shown[0].getWebView()).getLastLoadedUrl());
    }
}
