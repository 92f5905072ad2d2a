package com.garvefen.healthmgr;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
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
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.splash.act.SplashActivity;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;
import com.lxj.xpopup.core.BasePopupView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as a user would: clicks past the app's click guard, waits for answers, finds views. */
public final class Ui {
    private Ui() {
    }

    /** A click, then the app's 350 ms click guard runs out. */
    public static void click(View v) {
        v.performClick();
        // 400 ms is past the 350 ms guard, so a following click is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Idles the main looper until done holds (network and image loads answer on other threads), at most seconds. */
    public static boolean await(int seconds, BooleanSupplier done) {
        // There are 20 tries per second, 50 ms apart; for example, 5 s gives 100 tries. done is
        // checked right after each idle.
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                // A real sleep, because answers come from real threads that idling the looper
                // cannot advance.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A timeout only returns false; callers decide whether that fails the test.
        return false;
    }

    /** The first view of that type in v's tree, or null. */
    public static <T> T find(View v, Class<T> type) {
        // Searches depth-first in child order, and the root itself counts.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            T t = find(g.getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** A shown popup, once its content is laid out inside the window with a height and a background of its own (not see-through over the dimmed screen). */
    public static <P extends BasePopupView> P drawn(P popup) {
        assertNotNull("popup shown", popup);
        shadowOf(Looper.getMainLooper()).idle();
        View content = popup.getPopupContentView(), impl = popup.getPopupImplView();
        // The content must lie within the popup: its top not above 0 and its bottom not below the
        // popup's height.
        assertTrue("popup content laid out in the window", impl.getHeight() > 0 && content.getTop() >= 0 && content.getBottom() <= popup.getHeight());
        assertNotNull("popup content has a background", impl.getBackground());
        return popup;
    }

    /** The answer of one of the app's requests, once loaded (fails the test on an error answer). */
    public static <T> T load(LiveData<Resource<T>> result) {
        AtomicReference<Resource<T>> done = new AtomicReference<>();
        // Loading states are skipped, and the first non-loading answer is kept.
        result.observeForever(r -> { if (r.getStatus() != Status.LOADING) done.set(r); });
        assertTrue("timed out waiting for the answer", await(10, () -> done.get() != null));
        // The answer's message becomes the assertion message when the status is not SUCCESS.
        assertEquals(done.get().getMessage(), Status.SUCCESS, done.get().getStatus());
        return done.get().getData();
    }

    /**
     * Points the app at the backend stand-in, passes the first-run agreement and signs in with phone + SMS code
     * through the app's requests, saving the session as the login screen does.
     */
    public static void signIn(String phone) {
        RetrofitClient.setServerRoot(BackendStandIn.shared().root());
        Application app = RuntimeEnvironment.getApplication();
        // Saves false for the first-run flag, as confirming the agreement would, so the splash
        // screen skips it.
        SpHelper.putBoolean(SpHelper.getSharedPreferences(app, "system_group"), "is_first_member_dialog", false);
        AuthRepository repo = new AuthRepository();
        load(new LoginSmsSend(repo, phone).result);
        // The SMS code comes from BackendStandIn's record for this phone, so no message has to be
        // read.
        TokenResult token = load(new PhoneCodeLogin(phone, BackendStandIn.shared().smsCode(phone), "", repo).result);
        // The tokens are stored before the profile query is sent.
        UserTokenStore.instance.setToken(token.getToken());
        UserTokenStore.instance.setImToken(token.getImToken());
        User user = load(new UserSelfQuery(repo, JsonRequestBody.toRequestBody(new HashMap<>())).result);
        AppSession.INSTANCE.saveUser(user);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in, starts the launcher and follows it to the main screen. Tests end with AppSession.userData set to null. */
    public static MainActivity mainScreen(String phone) {
        signIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity consumes the intent, so the first non-null one is kept instead of
        // being read again.
        assertTrue("main screen started", await(10, () -> next.updateAndGet(i -> i != null ? i : shadowOf(splash).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next.get().getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next.get()).setup().get();
    }

    /** The main screen's tab bar once the server's tabs show (0 Discover, 1 Health, 2 Service, 3 Shop, 4 Me). */
    public static TabBar tabBar(MainActivity main) {
        AtomicReference<TabBar> bar = new AtomicReference<>();
        assertTrue("tabs shown", await(10, () -> {
            // Searched in the first fragment's view; the bar counts only once it has tabs.
            bar.set(find(main.fragments.get(0).requireView(), TabBar.class));
            return bar.get() != null && bar.get().getChildCount() > 0;
        }));
        return bar.get();
    }

    /** The screen started next from from (or from the application), within 5 s. */
    public static Intent nextStarted(Activity from) {
        Intent[] i = new Intent[1];
        // The activity is checked before the application, and the assignment keeps whichever
        // intent was found.
        Ui.await(5, () -> (i[0] = shadowOf(from).getNextStartedActivity()) != null
                || (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("a screen started", i[0]);
        return i[0];
    }

    /** Lays a view out at screen size (the placeholder layouts may leave it no room), so its rows exist to be read. */
    public static <V extends View> V laidOut(V list) {
        return laidOut(list, 2000);
    }

    /** Lays a view out 1080 px wide and height px high (tall enough for all the rows a test reads). */
    public static <V extends View> V laidOut(V view, int height) {
        // EXACTLY specs force this size, whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** The Me tab's row with that title, clicked; the screen it starts. */
    public static Intent meRow(MainActivity main, String title) {
        // Index 4 is the Me tab in tabBar's order.
        Ui.click(Ui.tabBar(main).getChildAt(4));
        ViewGroup[] rows = new ViewGroup[1];
        View[] row = new View[1];
        assertTrue("row " + title, Ui.await(10, () -> {
            // NewMyFragment sits one level down, in a top fragment's child fragment manager.
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof NewMyFragment && c.getView() != null) rows[0] = c.requireView().findViewById(R.id.groupList);
            // Matches the whole title text of each row; the last matching row wins.
            if (rows[0] != null) for (int i = 0; i < rows[0].getChildCount(); i++)
                if (title.equals(((TextView) rows[0].getChildAt(i).findViewById(R.id.tvTit)).getText().toString())) row[0] = rows[0].getChildAt(i);
            return row[0] != null;
        }));
        // The row is clicked only once it is found, and click waits out the guard.
        Ui.click(row[0]);
        return nextStarted(main);
    }

    /** The texts of the view titleId in each row of list, in order. */
    public static List<String> titles(RecyclerView list, int titleId) {
        List<String> out = new ArrayList<>();
        // Only rows the RecyclerView lays out at 2000 px high are read, so a longer list is cut
        // off.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
        return out;
    }
}
