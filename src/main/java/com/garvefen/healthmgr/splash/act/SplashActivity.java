/*
 * Launch screen that may first show a one-time popup, then sets up crash reporting, analytics and,
 * when the popup was just accepted, IM. It then routes to the main screen or the pre-login screen.
 * initView obtains LoginVM and either shows the popup or calls startApp at once. initData
 * registers the observer on LoginVM's welcome info, so loginVM must already be assigned when
 * initData runs or it throws. startApp sets finishOnStop, which lets onStop finish the splash once
 * the next screen covers it.
 */
package com.garvefen.healthmgr.splash.act;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import app.nav.NavigationImpl;
import app.login.request.AuthRepository;
import app.login.request.WelcomeInfoQuery;
import app.splash.observer.CrashExtraCallback;
import app.splash.observer.SplashResultObserver;
import app.im.ImManager;
import app.vm.coroutine.AppSession;
import app.ui.view.SpHelper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.lxj.xpopup.core.PopupInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.garvefen.common.App;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.widget.FirstPop;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.login.act.PreLoginActivity;
import com.garvefen.healthmgr.login.viewmodel.LoginVM;
import com.garvefen.healthmgr.splash.bean.WelcomeInfo;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AdaptActivity {

    public static final int STATE_NONE = 0;

    public LoginVM loginVM;

    /**
     * Set by startApp just before the next screen is chosen; onStop finishes this activity when it
     * is true and then clears it.
     */
    public boolean finishOnStop;

    /**
     * Becomes true only when a cached welcome config was parsed and MainActivity was launched with
     * it.
     */
    public boolean welcomeShown;

    @Override
    public int getLayoutId() {
        // Returns zero, so this activity supplies no content layout id of its own.
        return 0;
    }

    public void onCreate(Bundle savedInstanceState) {
        // Removes the window background before the base onCreate runs, so no window background
        // drawable is set for the splash.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // 在启动页按返回，直接忽略
    }

    @Override
    public void initData() {
        // Depends on initView having assigned loginVM; results of the welcome-info request started
        // in startApp reach SplashResultObserver through this observation.
        LoginVM vm = this.loginVM;
        if (vm != null) {
            vm.welcomeInfo.observe(this, new SplashResultObserver(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginVM");
        throw null;
    }

    @Override
    public void initView() {
        LoginVM vm = ActivityExtKt.getVM(this, LoginVM.class);
        Intrinsics.checkNotNullParameter(vm, "<set-?>");
        this.loginVM = vm;
        // Dismisses every notification this application has posted before anything else happens on
        // launch.
        NotificationManagerCompat.from(Utils.getApp()).cancelAll();
        // Installs the navigation implementation in the shared App.engine slot before any screen
        // is launched from here.
        App.engine = new NavigationImpl();
        // The flag defaults to true, so the popup shows until the user confirms it once; after
        // that, launches go straight to startApp(false).
        if (SpHelper.getSharedPreferences(this, "system_group").getBoolean("is_first_member_dialog", true)) {
            PopupInfo popupInfo = new PopupInfo();
            // Both dismissal routes are turned off, so the popup closes only through confirm or
            // cancel.
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
            FirstPop firstPop = new FirstPop(this, new FirstPop.FirstPopCallback() {
                public void onConfirm() {
                    SharedPreferences preferences = SpHelper.getSharedPreferences(SplashActivity.this, "system_group");
                    Intrinsics.checkNotNullExpressionValue(preferences, "sp(SpkeyConstant.SystemGroup)");
                    SpHelper.putBoolean(preferences, "is_first_member_dialog", false);
                    // Only this confirm path passes true, so IM is initialised only on the launch
                    // where the popup was accepted.
                    startApp(true);
                }

                public void onCancel() {
                    // Cancelling closes the splash without writing the flag, so the popup appears
                    // again on the next launch.
                    finish();
                }
            });
            firstPop.popupInfo = popupInfo;
            firstPop.show();
            return;
        }
        startApp(false);
    }

    /**
     * Sets up crash reporting, optional IM and analytics, then picks the next screen from the
     * session's user data. With a logged-in user and a non-empty cached welcomeConfig, it parses
     * the config, starts the welcome-info request and opens MainActivity with the config. With a
     * user but no cached config, it only starts the request and launches nothing here. With no
     * user, it opens PreLoginActivity.
     */
    public final void startApp(boolean initIM) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // The callback is attached to the strategy before initCrashReport receives the strategy.
        strategy.setCrashHandleCallback(new CrashExtraCallback());
        CrashReport.setIsDevelopmentDevice(App.getAppContext(), false);
        CrashReport.initCrashReport(App.getAppContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        if (initIM) {
            ImManager.lazyInstance.getValue().init(App.getAppContext());
        }
        //初始化友盟
        UMConfigure.init(getApplication(), UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        //进入首页或登录页
        this.finishOnStop = true;
        if (AppSession.userData.getValue() != null) {
            SharedPreferences pref = SpHelper.getSharedPreferences(this, "config_group");
            Intrinsics.checkNotNullExpressionValue(pref, "sp(SpkeyConstant.CONFIG_SP_GROUP)");
            String key = "welcomeConfig";
            String saved = pref.getString(key, null);
            WelcomeInfo welcomeInfo = null;
            // Parsing happens only when welcomeConfig is stored and non-empty; otherwise
            // welcomeInfo stays null and MainActivity is not started here.
            if (!(saved == null || saved.length() == 0)) {
                String welcomConfig = pref.getString(key, null);
                // WelcomeInfoTypeToken supplies the target type for Gson to deserialise the stored
                // JSON.
                welcomeInfo = welcomConfig == null ? null : (WelcomeInfo) new Gson().fromJson(welcomConfig, new WelcomeInfoTypeToken().getType());
            }
            LoginVM vm = this.loginVM;
            if (vm != null) {
                SingleSourceLiveData<Resource<WelcomeInfo>> data = vm.welcomeInfo;
                AuthRepository auth = vm.getRepository();
                Objects.requireNonNull(auth);
                // Starts the welcome-info request through the repository and makes its result the
                // source of vm.welcomeInfo, which the observer registered in initData receives.
                data.setSource(new WelcomeInfoQuery(auth).result);
                if (welcomeInfo != null) {
                    this.welcomeShown = true;
                    Intent intent = new Intent(this, MainActivity.class);
                    // Forwards any data URI from the launching intent to MainActivity.
                    if (getIntent() != null && getIntent().getData() != null) {
                        intent.setData(getIntent().getData());
                    }
                    intent.putExtra("welcome", welcomeInfo);
                    startActivity(intent);
                    // Passing zero for both animations makes the switch from the splash to the
                    // next screen instant.
                    overridePendingTransition(0, 0);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginVM");
            throw null;
        }
        // No user in the session, so the user is sent to the pre-login screen.
        Intent it = new Intent(this, PreLoginActivity.class);
        if (!((Object) it instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(it);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishing is deferred to onStop, so the splash stays until the launched activity covers
        // it.
        if (this.finishOnStop) {
            finish();
        }
        this.finishOnStop = false;
    }
}
