/*
 * Launch screen that resets session and notification state, then sends the user to the main screen
 * or to login. On first launch, a popup that cannot be dismissed must be confirmed before
 * navigateNext runs; confirming stores a flag so later launches skip the popup, and cancelling
 * closes the screen. navigateNext starts crash reporting and the IM manager, then picks the
 * destination, and its navigated flag lets onStop finish this activity once the next screen covers
 * it.
 */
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
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.widget.FirstPop;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.login.act.PreLoginActivity;

import com.blankj.utilcode.util.Utils;

import app.nav.NavigationImpl;
import app.splash.observer.CrashExtraCallback;
import app.ui.view.SpHelper;
import app.im.ImManager;
import app.vm.coroutine.AppSession;
import com.lxj.xpopup.core.PopupInfo;

/**
 * 启动页
 */
public final class WelcomeActivity extends AdaptActivity {

    /**
     * Set only in navigateNext and reset in onStop; onStop finishes this screen only after a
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
        // Clears the window background before super.onCreate, so nothing is drawn behind this
        // screen.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        Log.e("WXEntryActivity", "==============goToShowMsg 欢迎: ");
        AppSession.isDoctor = false;
        // Removes every notification this app has posted before routing starts.
        NotificationManagerCompat.from(Utils.getApp()).cancelAll();
        NavigationImpl config = new NavigationImpl();
        App.engine = config;

        // The flag defaults to true, so a missing key shows the popup.
        if (SpHelper.getSharedPreferences(this, "system_group").getBoolean("is_first_member_dialog", true)) {
            PopupInfo options = new PopupInfo();
            // Outside taps and the back key cannot close the popup, so the user must confirm or
            // cancel.
            options.isDismissOnTouchOutside = Boolean.FALSE;
            options.isDismissOnBackPressed = Boolean.FALSE;
            BasePopupView day = new FirstPop(this, new FirstPop.FirstPopCallback() {
                @Override
                public void onConfirm() {
                    SharedPreferences spm = SpHelper.getSharedPreferences(WelcomeActivity.this, "system_group");
                    String key = "is_first_member_dialog";
                    // Writing false before navigating keeps the popup from appearing on later
                    // launches.
                    SpHelper.putBoolean(spm, key, false);
                    navigateNext();
                }

                @Override
                public void onCancel() {
                    // Closes the screen without storing the flag, so the popup returns on the next
                    // launch.
                    finish();
                }
            });
            day.popupInfo = options;
            day.show();


        } else
            navigateNext();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping finishes this screen only after navigateNext has started another one; other
        // stops keep it.
        if (navigated) {
            finish();
        }
        navigated = false;

    }

    /**
     * The body is empty and does not call super, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
    }

    public final void navigateNext() {
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(this);
        userStrategy.setCrashHandleCallback(new CrashExtraCallback());
        CrashReport.setIsDevelopmentDevice(App.getContext(), false);
        CrashReport.initCrashReport(App.getContext(), "YOUR_BUGLY_APP_ID", false, userStrategy);
        ImManager.lazyInstance.getValue().init(App.getContext());
        // Set before startActivity so that onStop, which runs once the next screen covers this
        // one, sees true.
        navigated = true;
        // A stored user means the session can be resumed; otherwise go to login
        if (AppSession.userData.getValue() != null) {

            AppSession.INSTANCE.restoreSession();
            Intent intent = new Intent(this, MainActivity.class);
            // Copies any data URI from the launching intent onto the MainActivity intent.
            if (getIntent() != null) {
                if (getIntent().getData() != null) {
                    intent.setData(getIntent().getData());
                }
            }
            startActivity(intent);
            // Zero animation ids turn off the transition.
            overridePendingTransition(0, 0);
        } else {
            Intent intent = new Intent(this, PreLoginActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }
}
