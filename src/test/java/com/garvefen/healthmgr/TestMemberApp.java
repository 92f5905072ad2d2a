package com.garvefen.healthmgr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.network.RetrofitClient;
import app.share.ShareManager;
import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;
import backend.BackendStandIn;
import com.garvefen.common.App;
import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.garvefen.common.androidktx.okhttp.OkWrapper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import im.zego.zegoexpress.ZegoExpressEngine;
import io.rong.imlib.RongIMClient;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app under test (robolectric.properties): MemberApp, pointed at the backend stand-in, put back to its seeds, before it starts.
 * Each test is a new start of the app in the same JVM, where a device would start a new process: at the end of
 * a test its calls are cancelled and those already answering are awaited, so that what they post (after a sign-out,
 * a "session expired" logout notice) stays in that test, then the process-wide state a new process has not is
 * dropped (the signed-in session, the navigation SplashActivity hands the app, the buy-membership popup's
 * once-a-process flags, the profile save's last result); the older requests' client is the process's first one
 * again (App.onCreate adds its token interceptor to it), and
 * LiveEventBus and utilcode's Utils (its top-activity list), which keep the process's first Application, are moved to this one,
 * and the sharer (ShareManager's one instance, holding a context and WeChat), LiveEventBus's events with the earlier
 * screens' observers and the IM and Zego stand-ins' process memory (messages, listeners, engine) are dropped as a new
 * process has none.
 */
public class TestMemberApp extends MemberApp {
    /**
     * Read when this class loads, before any onCreate of the app, so each start can put back this
     * same client.
     */
    private static final OkHttpClient FIRST_OKWRAPPER_CLIENT = OkWrapper.okHttpClient;

    private static OkHttpClient retrofitClient() throws ReflectiveOperationException {
        // RetrofitClient exposes its client only through the private retrofit field; renaming that
        // field breaks this lookup.
        Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        return (OkHttpClient) ((Retrofit) retrofit.get(RetrofitClient.Companion.getInstance())).callFactory();
    }

    /** Waits until every request the app has sent has had its answer (cancelled first if cancel). */
    public static void awaitRequests(boolean cancel) {
        try {
            Dispatcher retrofitCalls = retrofitClient().dispatcher(), olderCalls = OkWrapper.okHttpClient.dispatcher();
            if (cancel) {
                // Cancel first, then wait: a cancelled call still counts as running until its
                // thread finishes.
                retrofitCalls.cancelAll();
                olderCalls.cancelAll();
            }
            // Waits up to 5 s until both dispatchers together have no running calls.
            Ui.await(5, () -> retrofitCalls.runningCallsCount() + olderCalls.runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
        // Requests end first, so that their answers cannot arrive after the session below is
        // cleared.
        awaitRequests(true);
        AppSession.userData.setValue(null);
        AppSession.INSTANCE.logout2();
        AppSession.getUserT = 0;
        AppSession.isReady = false;
        AppSession.INSTANCE.getRefreshData().getState().setValue(StateLiveData.State.Idle); // as the profile screen's onDestroy leaves it
        App.engine = null;
        // Runs what the clears above posted now, inside this test.
        shadowOf(Looper.getMainLooper()).idle();
        super.onTerminate();
    }

    /** Puts an SDK stand-in's process memory back to a new process's: its static collections emptied, its other static fields unset. */
    private static void newProcess(Class<?> sdk) throws IllegalAccessException {
        for (Field f : sdk.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            Object v = f.get(null);
            // Collections and maps are emptied in place, which also works for final fields. Other
            // final fields are left as they are.
            if (v instanceof Collection<?> c) c.clear();
            else if (v instanceof Map<?, ?> m) m.clear();
            else if (!Modifier.isFinal(f.getModifiers())) f.set(null, f.getType() == int.class ? 0 : f.getType() == boolean.class ? false : null);
        }
    }

    @Override
    public void onCreate() {
        // The backend's data goes back to its seeds before the app sends anything.
        BackendStandIn.shared().reset();
        RetrofitClient.setServerRoot(BackendStandIn.shared().root());
        OkWrapper.okHttpClient = FIRST_OKWRAPPER_CLIENT;
        try {
            Field app = com.jeremyliao.liveeventbus.utils.AppUtils.class.getDeclaredField("sApplication");
            app.setAccessible(true);
            // Cleared so that LiveEventBus takes this Application instead of keeping the first
            // one.
            app.set(null, null);
            Field registered = LiveEventBusCore.class.getDeclaredField("isRegisterReceiver");
            registered.setAccessible(true);
            // Lets LiveEventBus register its receiver again with the new context.
            registered.set(LiveEventBusCore.get(), false);
            Field sharer = ShareManager.class.getDeclaredField("instance");
            sharer.setAccessible(true);
            sharer.set(null, null);
            Field bus = LiveEventBusCore.class.getDeclaredField("bus");
            bus.setAccessible(true);
            ((Map<?, ?>) bus.get(LiveEventBusCore.get())).clear();
            newProcess(RongIMClient.class);
            newProcess(ZegoExpressEngine.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A static flag goes back to false, as a new process would start with it.
        ViewExtKt.animating = false;
        // After sApplication was cleared above, this sets it to this application.
        LiveEventBus.config().setContext(this);
        com.blankj.utilcode.util.Utils.init(this); // as the manifest's UtilsFileProvider does at each start (Robolectric installs no providers)
        // All resets run before MemberApp starts, so it starts as it would in a new process.
        super.onCreate();
    }
}
