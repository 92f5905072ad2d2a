package com.garvefen.healthmgr.splash.act;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.lxj.xpopup.core.BasePopupView;
import com.tencent.bugly.crashreport.CrashReport;
import com.garvefen.common.App;
import com.garvefen.common.androidktx.base.AdaptActivity;
import com.garvefen.common.widget.FirstPop;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.login.act.PreLoginActivity;

import utils.android.context.display.DisplayUtil;

import lib.app.core.AppConfig;
import lib.app.core.crash.handler.CrashCallback;
import lib.app.common.storage.prefs.SpUtils;
import lib.app.common.init.SdkInitializer;
import lib.app.common.account.AccountManager;
import j.t.c.d.f;

/**
 * 启动页
 */
public final class WelcomeActivity extends AdaptActivity {

    /**
     * Set only in navigateNext and reset in onResume; onStop finishes this screen only after a
     * forward navigation.
     */
    public boolean navigated;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so no window background is drawn behind the layout.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        Log.e("WXEntryActivity", "==============goToShowMsg 欢迎: ");
        // Reset on every launch so no session state from a previous run carries over.
        AccountManager.sessionFlag = false;
        NotificationManagerCompat.from(DisplayUtil.getContext()).cancelAll();
        AppConfig config = new AppConfig();
        App.appConfig = config;

        // Defaults to true, so a fresh install sees the first-run dialog; confirming stores false
        // and later launches skip straight on.
        if (SpUtils.sp(this, "system_group").getBoolean("is_first_member_dialog", true)) {
            f options = new f();
            options.b = Boolean.FALSE;
            options.a = Boolean.FALSE;
            BasePopupView day = new FirstPop(this, new FirstPop.OnActionListener() {
                @Override
                public void onConfirm() {
                    // Here this is the listener, not the activity.
                    SharedPreferences spm = SpUtils.sp(this, "system_group");
                    String key = "is_first_member_dialog";
                    SpUtils.put(spm, key, false);
                    navigateNext();
                }

                @Override
                public void onCancel() {
                    // Declining the dialog closes the app entry screen without navigating or
                    // storing a choice.
                    finish();
                }
            });
            day.a_4 = options;
            day.o();


        } else
            navigateNext();
    }

    @Override
    public void onResume() {
        super.onResume();
        navigated = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (navigated) {
            finish();
        }

    }

    /**
     * Back is swallowed so the user cannot leave mid-startup.
     */
    @Override
    public void onBackPressed() {
    }

    public final void navigateNext() {
        // Crash reporting and SDK setup run only after the dialog is accepted or already seen.
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(this);
        userStrategy.setCrashHandleCallback(new CrashCallback());
        CrashReport.setIsDevelopmentDevice(App.getContext(), false);
        CrashReport.initCrashReport(App.getContext(), "YOUR_BUGLY_APP_ID", false, userStrategy);
        SdkInitializer.instance.getValue().init(App.getContext(), null);
        navigated = true;
        // A stored user means the session can be resumed; otherwise go to login
        if (AccountManager.userStore.getUser() != null) {

            AccountManager.INSTANCE.restoreLogin();
            Intent intent = new Intent(this, MainActivity.class);
            // Forwards any launch URI so MainActivity can handle the deep link.
            if (getIntent() != null) {
                if (getIntent().getData() != null) {
                    intent.setData(getIntent().getData());
                }
            }
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            Intent intent = new Intent(this, PreLoginActivity.class);
            // An Intent is never an Activity, so NEW_TASK is always added here.
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }
}
