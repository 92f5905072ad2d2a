package com.garvefen.healthmgr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import app.login.request.AuthRepository;
import app.login.request.LoginSmsSend;
import app.login.request.PhoneCodeLogin;
import app.login.request.UserSelfQuery;
import app.network.JsonRequestBody;
import app.network.RetrofitClient;
import app.network.Status;
import app.ui.view.SpHelper;
import app.user.token.UserTokenStore;
import app.vm.coroutine.AppSession;
import backend.BackendStandIn;
import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.bean.User;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.splash.act.SplashActivity;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;
import java.util.HashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start path with a signed-in user: launcher -> main screen, its tabs from the server, moving between them. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private static final String PHONE = "13800000001";

    /** Idles the main looper until the value shows (network and icon loads run on other threads), at most 10 s. */
    private static <T> T await(String what, Supplier<T> value) {
        AtomicReference<T> v = new AtomicReference<>();
        assertTrue("timed out waiting for " + what, Ui.await(10, () -> v.updateAndGet(x -> x != null ? x : value.get()) != null));
        return v.get();
    }

    private static <T> T load(LiveData<Resource<T>> result) {
        AtomicReference<Resource<T>> done = new AtomicReference<>();
        result.observeForever(r -> { if (r.getStatus() != Status.LOADING) done.set(r); });
        Resource<T> r = await("request", done::get);
        assertEquals(r.getMessage(), Status.SUCCESS, r.getStatus());
        return r.getData();
    }

    /** Signs in with phone + SMS code through the app's requests and saves the session as the login screen does. */
    private static void signIn() {
        AuthRepository repo = new AuthRepository();
        load(new LoginSmsSend(repo, PHONE).result);
        TokenResult token = load(new PhoneCodeLogin(PHONE, BackendStandIn.shared().smsCode(PHONE), "", repo).result);
        UserTokenStore.instance.setToken(token.getToken());
        UserTokenStore.instance.setImToken(token.getImToken());
        User user = load(new UserSelfQuery(repo, JsonRequestBody.toRequestBody(new HashMap<>())).result);
        AppSession.INSTANCE.saveUser(user);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The signed-in user lives in a static of the app (AppSession); other tests of this JVM start signed out. */
    @After
    public void signOut() {
        AppSession.userData.setValue(null);
    }

    private static Fragment resumedPage(MainFragment main) {
        for (Fragment f : main.getChildFragmentManager().getFragments()) if (f.isResumed()) return f;
        return null;
    }

    @Test
    public void signedInUserOpensMainScreenAndMovesBetweenServerTabs() {
        RetrofitClient.setServerRoot(BackendStandIn.shared().root());
        Application app = RuntimeEnvironment.getApplication();
        SpHelper.putBoolean(SpHelper.getSharedPreferences(app, "system_group"), "is_first_member_dialog", false);
        signIn();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent toMain = await("main screen started", () -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertNotNull("welcome info passed on", toMain.getParcelableExtra("welcome"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        MainFragment mainFragment = (MainFragment) main.fragments.get(0);
        TabBar tabBar = await("tabs", () -> {
            List<TabBar> bars = new ArrayList<>();
            collect(mainFragment.requireView(), bars);
            return bars.isEmpty() || bars.get(0).getChildCount() == 0 ? null : bars.get(0);
        });
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabBar.getChildCount(); i++) names.add(((TextView) tabBar.getChildAt(i)).getText().toString());
        assertEquals(List.of("发现", "健康", "服务", "商城", "我的"), names);
        assertTrue("tab icons loaded", ((TextView) tabBar.getChildAt(0)).getCompoundDrawables()[1] != null);
        // The server marks the service tab as focused.
        assertEquals(2, tabBar.getTabIndex());
        assertTrue(resumedPage(mainFragment) instanceof ServiceControlCenterFragment);

        Ui.click(tabBar.getChildAt(4));
        assertEquals(4, tabBar.getTabIndex());
        assertTrue(resumedPage(mainFragment) instanceof NewMyFragment);

        // The welcome info was kept: the next start opens the main screen at once, with it.
        Intent again = shadowOf(Robolectric.buildActivity(SplashActivity.class, launch).setup().get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertNotNull(again.getParcelableExtra("welcome"));
    }

    private static void collect(android.view.View v, List<TabBar> into) {
        if (v instanceof TabBar) into.add((TabBar) v);
        else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into);
        }
    }
}
