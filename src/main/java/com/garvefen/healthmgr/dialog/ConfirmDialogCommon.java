/*
 * Builds a centered confirmation popup from a title, a message, confirm and cancel texts and two
 * title icons, and reports the user's choice through an ActionListener. The constructor fills in
 * defaults selected by a bit mask. onCreate looks up the views, hides empty parts and styles the
 * buttons. onClick dismisses the popup before calling the listener: confirm calls onStart, cancel
 * calls onFinish and the close icon calls onCancel. A message that looks like markup becomes
 * clickable links.
 */
package com.garvefen.healthmgr.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.util.HtmlUtil;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import com.garvefen.healthmgr.R;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.confirm.ConfirmDialogCallback;
import app.audio.player.ActionListener;
import app.ui.view.ViewExtKt;
import app.support.UiHelper;

/**
 * 通用确认弹框
 */

public final class ConfirmDialogCommon extends CenterPopupView implements View.OnClickListener {

    public static final int DEFAULT_TYPE = 0;
    public final String title;
    public final String content;
    public final String confirmText;
    public final String cancelText;
    /**
     * Used only for the message view, not the title.
     */
    public int gravity;
    /**
     * Drawable resource ids for the icons beside the title. onCreate loads them without any check,
     * so each one must name a drawable.
     */
    public final int leftIconRes;
    public final int rightIconRes;
    public final ActionListener callback;

    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView closeIcon;
    public TextView titleView;
    public TextView contentView;
    public TextView confirmTextView;
    public TextView cancelTextView;

    public RelativeLayout confirmLayout;
    public RelativeLayout cancelLayout;
    public final boolean hideCloseIcon;

    @Override
    public int getImplLayoutId() {
        return 2131558701;
    }

    /**
     * Each of three bits in defaultsMask replaces an argument with its default: 16 empties the
     * cancel text, 32 sets the gravity to 1 (Gravity.CENTER_HORIZONTAL), and 1024 turns
     * hideCloseIcon off. Other bits are ignored. For example, a mask of 48 (16 + 32) gives a
     * dialog with no cancel button and a horizontally centered message, whatever was passed for
     * those two.
     */
    public ConfirmDialogCommon(Context context, String titleVal, String contentVal, String confirmVal, String cancelVal, int gravity, int leftRes, int rightRes, boolean isSelect, ActionListener callBack, boolean hideCloseIcon, int defaultsMask) {
        super(context);
        // 位掩码中的位表示对应参数取默认值
        if ((defaultsMask & 16) != 0) {
            cancelVal = "";
        }
        // These null checks run after the mask is applied, so a null cancel text still passes when
        // bit 16 is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(titleVal, "titleVal");
        Intrinsics.checkNotNullParameter(contentVal, "contentVal");
        Intrinsics.checkNotNullParameter(confirmVal, "confirmVal");
        Intrinsics.checkNotNullParameter(cancelVal, "cancelVal");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        int gravityValue = (defaultsMask & 32) != 0 ? 1 : gravity;
        boolean hideClose = (defaultsMask & 1024) != 0 ? false : hideCloseIcon;
        this.title = titleVal;
        this.content = contentVal;
        this.confirmText = confirmVal;
        this.cancelText = cancelVal;
        this.gravity = gravityValue;
        this.leftIconRes = leftRes;
        this.rightIconRes = rightRes;
        this.callback = callBack;
        this.hideCloseIcon = hideClose;
    }

    @Override
    protected void onCreate() {
        // Each view is null-checked before it is used, so a layout without one of these ids just
        // skips that part.
        this.closeIcon = this.findViewById(R.id.iv_close);
        this.leftIcon = this.findViewById(R.id.iv_title_left);
        this.rightIcon = this.findViewById(R.id.rightIcon);
        this.titleView = this.findViewById(R.id.title);
        this.confirmLayout = this.findViewById(R.id.confirmLayout);
        this.confirmTextView = this.findViewById(R.id.confirmTextView);
        this.contentView = this.findViewById(R.id.contentView);
        TextView cancelMessageTextView = this.findViewById(R.id.cancelMessageTextView);
        this.cancelLayout = this.findViewById(R.id.cancelLayout);
        this.cancelTextView = this.findViewById(R.id.cancelTextView);
        ImageView closeView = this.closeIcon;
        if (closeView != null) {
            closeView.setOnClickListener(this);
        }

        RelativeLayout confirmView = this.confirmLayout;
        if (confirmView != null) {
            confirmView.setOnClickListener(this);
        }

        RelativeLayout cancelView = this.cancelLayout;
        if (cancelView != null) {
            cancelView.setOnClickListener(this);
        }

        if (this.leftIcon != null) {
            this.leftIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), this.leftIconRes, null));
        }

        if (this.rightIcon != null) {
            this.rightIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), this.rightIconRes, null));
        }

        // The close icon is only ever hidden here and never shown, so when hideCloseIcon is false
        // the layout decides whether it is visible.
        if (this.hideCloseIcon) {
            ImageView closeIcon = this.closeIcon;
            if (closeIcon != null) {
                ViewExtKt.hide(closeIcon);
            }
        }

        // Only an exactly empty title hides the title view; a title made of spaces is still shown.
        if (Intrinsics.areEqual(this.title, "")) {
            if (this.titleView != null) {
                this.titleView.setVisibility(8);
            }
        } else if (this.titleView != null) {
            this.titleView.setVisibility(0);
        }

        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(this.title);
        }

        // The message is treated as markup when it contains all three of '<', '/' and '>'
        // anywhere. For example, "<b>ok</b>" takes this branch, while "a < b" is shown as plain
        // text. LinkMovementMethod lets the links built by HtmlUtil.linkify receive taps, and
        // those taps go to a ConfirmDialogCallback bound to this dialog.
        if (this.content.contains("<") && this.content.contains("/") && this.content.contains(">")) {
            TextView contentView = this.contentView;
            if (contentView != null) {
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (contentView != null) {
                contentView.setText(HtmlUtil.linkify(this.content, new ConfirmDialogCallback(this)));
            }

        } else
        {
            TextView contentView = this.contentView;
            if (contentView != null) {
                contentView.setText((CharSequence) this.content);
            }

        }

        TextView contentView = this.contentView;

        if (contentView != null) {
            // The gravity set by the constructor, which is 1 when bit 32 was set.
            contentView.setGravity(this.gravity);
        }
        CharSequence text = this.confirmText;
        boolean isEmpty;
        // A null or empty confirm text hides the whole confirm button.
        if (text != null && text.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if ((boolean)isEmpty) {
            if (this.confirmLayout != null) {
                this.confirmLayout.setVisibility(8);
            }
        } else {

            Context context = this.getContext();

            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullParameter(context, "context");
            // The confirm background is a gradient between two color resources, turned to 180
            // degrees, with a corner radius of 22.
            TagDrawable.ShapeConfigBuilder gradientBuilder = UiHelper.newColoredBuilder(context, -1, null, 2131100037, 2131100035);
            gradientBuilder.setAngle(180);
            TagDrawable gradient = gradientBuilder.build();

            Context shapeContext = this.getContext();

            Intrinsics.checkNotNullExpressionValue(shapeContext, "context");
            Intrinsics.checkNotNullParameter(shapeContext, "context");
            ShapeBuilder confirmShape = new ShapeBuilder(shapeContext, null);
            confirmShape.gradient = gradient;
            confirmShape.setRadius(22);
            confirmShape.applyTo((View) this.confirmLayout);
            if (this.confirmLayout != null) {
                this.confirmLayout.setVisibility(0);
            }

            if (this.confirmTextView != null) {
                this.confirmTextView.setText(this.confirmText);
            }

        }

        text = this.cancelText;

        // The cancel button follows the same rule as confirm: an empty text, including the default
        // from bit 16, hides it.
        if (text != null && text.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if ((boolean)isEmpty) {
            if (this.cancelLayout != null) {
                this.cancelLayout.setVisibility(8);
            }
        } else {

            Context cancelContext = this.getContext();

            Intrinsics.checkNotNullExpressionValue(cancelContext, "context");
            Intrinsics.checkNotNullParameter(cancelContext, "context");
            // Instead of a gradient, the cancel button gets a plain background, a stroke of width
            // 1 and the same radius of 22.
            ShapeBuilder cancelShape = new ShapeBuilder(cancelContext, null);
            cancelShape.backgroundColor = 2131100301;
            cancelShape.setStroke(1, 2131100035);
            cancelShape.setRadius(22);
            cancelShape.applyTo((View) this.cancelLayout);
            if (this.cancelLayout != null) {
                this.cancelLayout.setVisibility(0);
            }

            if (this.cancelTextView != null) {
                this.cancelTextView.setText(this.cancelText);
            }

        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        // Every branch dismisses before calling the listener, so the popup is already closing when
        // the listener runs. Ids other than these three are ignored.
        switch (v.getId()) {
            case R.id.cancelLayout:
                this.dismiss();
                this.callback.onFinish();
                break;
            case R.id.confirmLayout:
                this.dismiss();
                this.callback.onStart();
                break;
            case R.id.iv_close:
                this.dismiss();
                this.callback.onCancel();
                break;
        }

    }
}
