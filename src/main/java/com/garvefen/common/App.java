package com.garvefen.common;

import android.content.Context;

import com.garvefen.common.androidktx.AndroidKtxConfig;
import com.garvefen.common.androidktx.base.BaseApplication;
import com.garvefen.common.androidktx.okhttp.OkWrapper;
import com.garvefen.common.androidktx.util.DirManager;

import app.core.ImGroupService;
import app.http.TokenInterceptor;
import app.network.RetrofitClient;
import app.vm.coroutine.AppSession;

/**
 * Application base of the member app: holds the process-wide context, the IM/navigation engine
 * (set by the launcher screen) and the optional app proxy; subclasses bind their components in
 * initComponents.
 */
public abstract class App extends BaseApplication {
    /**
     * Set in onCreate, so it is null before the Application is created.
     */
    public static Context context;
    // Set by SplashActivity (NavigationImpl); null until then, so callers check it.
    public static ImGroupService engine;
    // Set by the app's Application subclass (MemberApp: MemberAppProxy).
    public static AppProxy appProxy;

    public static Context getContext() {
        return context;
    }

    public abstract void initComponents();

    @Override
    public void onCreate() {
        super.onCreate();
        // Both the base class's mContext and the static context are set before anything else reads
        // them.
        mContext = this;
        context = this;
        AndroidKtxConfig config = AndroidKtxConfig.INSTANCE;
        // Config is re-initialised with its own current values, with only the context new.
        config.init(this, config.isDebug(), config.getDefaultLogTag(), config.getSharedPrefName());
        DirManager.init(this);
        // The older requests ("path".http()) go to the same server root as Retrofit, with the same
        // token header and session-expiry handling.
        OkWrapper.baseUrl = RetrofitClient::getServerRoot;
        // The interceptor is added to a copy of the existing client, keeping its other settings.
        OkWrapper.okHttpClient = OkWrapper.okHttpClient.newBuilder().addInterceptor(new TokenInterceptor()).build();
        // Subclass components are bound after the HTTP setup, so they can send requests at once.
        initComponents();
        // The signed-in user and the config saved by the last run are shown at once, then reloaded.
        AppSession.INSTANCE.restoreSession();
    }
}
