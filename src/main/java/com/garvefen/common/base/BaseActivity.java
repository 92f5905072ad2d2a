/*
 * Base activity that keeps text at a fixed size by forcing fontScale to 1 in the attached context,
 * and rescales resources through AdaptScreenUtils on every getResources call. onCreate runs a
 * fixed startup order: it sets the layout from getLayoutId when that id is nonzero, then calls
 * initView, then initData. Subclasses supply those three hooks; showToast shows centred
 * white-on-black toasts and ignores null or empty text.
 */
package com.garvefen.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.AdaptScreenUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 显示提示
     */
    public final void showToast(String msg) {
        // Null or zero-length messages return before any ToastUtils instance is built.
        boolean isEmpty = false;
        if (msg == null || msg.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            return;
        }
        ToastUtils utils = new ToastUtils();
        utils.setGravity(Gravity.CENTER, 0, 0);
        utils.setBgColor(Color.parseColor("#000000"));
        utils.setTextColor(Color.parseColor("#FFFFFF"));
        utils.show(msg);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void attachBaseContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // A fontScale of 1 keeps text size the same whatever the system font setting is.
        configuration.fontScale = 1;
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        super.attachBaseContext(createConfigurationContext);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // adapt the display metrics to a design width of 375
        return AdaptScreenUtils.adaptWidth(resources, 375);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = getLayoutId();
        // A zero id skips setContentView, but initView and initData still run with no inflated
        // layout.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initView();
        initData();
    }
}
