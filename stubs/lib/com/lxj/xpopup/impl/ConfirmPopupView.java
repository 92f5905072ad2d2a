// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.ConfirmPopupView): title, content and cancel/confirm buttons, from bindLayoutId (ids tv_title, tv_content, tv_cancel, tv_confirm) or built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * XPopup finds its views by its own R ids. This stub instead uses the views built by
 * createImplView when that has run. Otherwise it looks up tv_title, tv_content, tv_cancel,
 * tv_confirm and et_input by name in the app's package. A view that is missing or of another type
 * stays null, and its setup in onCreate is skipped.
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public TextView tv_title, tv_content, tv_cancel, tv_confirm;
    public CharSequence title, content, hint, cancelText, confirmText;
    public EditText et_input;
    public boolean isHideCancel = false;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        LinearLayout column = ImplViews.column(context, Color.WHITE);
        tv_title = ImplViews.text(context, null, 17, Gravity.CENTER);
        tv_content = ImplViews.text(context, null, 15, Gravity.CENTER);
        tv_cancel = ImplViews.text(context, "取消", 15, Gravity.CENTER);
        tv_confirm = ImplViews.text(context, "确定", 15, Gravity.CENTER);
        tv_confirm.setTextColor(XPopup.getPrimaryColor());
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tv_confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        column.addView(tv_title);
        column.addView(tv_content);
        column.addView(buttons);
        return column;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (tv_title == null) {
            tv_title = find("tv_title");
            tv_content = find("tv_content");
            tv_cancel = find("tv_cancel");
            tv_confirm = find("tv_confirm");
            View input = findViewById(id("et_input"));
            if (input instanceof EditText) et_input = (EditText) input;
        }
        if (tv_title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tv_content != null) {
            tv_content.setText(content);
            tv_content.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (et_input != null && !TextUtils.isEmpty(hint)) et_input.setHint(hint);
        if (tv_cancel != null) {
            if (!TextUtils.isEmpty(cancelText)) tv_cancel.setText(cancelText);
            tv_cancel.setOnClickListener(this);
            if (isHideCancel) tv_cancel.setVisibility(GONE);
        }
        if (tv_confirm != null) {
            if (!TextUtils.isEmpty(confirmText)) tv_confirm.setText(confirmText);
            tv_confirm.setOnClickListener(this);
        }
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private TextView find(String name) {
        View view = findViewById(id(name));
        return view instanceof TextView ? (TextView) view : null;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        } else if (v == tv_confirm) {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo == null || !Boolean.FALSE.equals(popupInfo.autoDismiss)) dismiss();
        }
    }
}
