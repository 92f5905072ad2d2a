/*
 * Builds the settings list at runtime by inserting rows for profile, update check and logout into
 * the layout that holds the update badge. initData subscribes VersionUpdateObserver to UpdateVM's
 * shared update info and runs a check at once; tapping the update row sets manualCheck and asks
 * again so the observer reports that answer. Logging out asks for confirmation, then clears the
 * session, resets the IM unread count and closes the screen.
 */
package com.garvefen.healthmgr.set.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.App;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.MemberProfileActivity;
import com.lxj.xpopup.XPopup;

import app.core.ImGroupService;
import app.setting.update.VersionUpdateObserver;
import app.vm.coroutine.AppSession;
import app.vm.coroutine.UpdateVM;

/**
 * Settings of the Me tab: profile, app update (tv_red marks a newer version) and logout.
 */
public final class SetActivity extends TitleBarActivity {
    /** True once the user asked for the update check, so its result is shown as a popup or toast. */
    public boolean manualCheck;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setTitle("设置");
        // The badge starts hidden until an update result says otherwise.
        View badge = findViewById(R.id.tv_red);
        badge.setVisibility(View.GONE);
        // Rows go into the badge's parent at index 0, index 1 and the end, so profile and update
        // sit above the existing items and logout comes after them.
        LinearLayout list = (LinearLayout) badge.getParent();
        list.addView(row("个人资料", v -> startActivity(new Intent(this, MemberProfileActivity.class).putExtra("is_show", false))), 0);
        list.addView(row("检查更新", v -> {
            manualCheck = true;
            UpdateVM.getUpdateInfo(getPackageName());
        }), 1);
        list.addView(row("退出登录", v -> new XPopup.Builder(this).asConfirm("", "确定要退出登录吗？", null, null, this::logout, null, false, 0).show()));
    }

    @Override
    public void initData() {
        // The observer is attached before the first check is started.
        UpdateVM.updateInfo.observe(this, new VersionUpdateObserver(this), false);
        UpdateVM.getUpdateInfo(getPackageName());
    }

    private TextView row(String text, View.OnClickListener listener) {
        TextView row = new TextView(this);
        // 16dp on every side, converted to pixels for the device's density.
        int padding = ConvertUtils.dp2px(16f);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setText(text);
        row.setOnClickListener(listener);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** Same way out as declining the membership prompt: session cleared, then the login screen. */
    private void logout() {
        AppSession.INSTANCE.logout2();
        // App.engine may be null, and the unread count is reset only when it exists.
        ImGroupService engine = App.engine;
        if (engine != null) engine.setUnread(0);
        finish();
    }
}
