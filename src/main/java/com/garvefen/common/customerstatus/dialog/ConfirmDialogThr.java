/*
 * Shows a centered confirm popup from the dialog_confirm_thr layout, built from title, content,
 * cancel and ok strings and optional top and side image resources. The constructor only stores
 * values, and onCreate() binds the views after XPopup inflates the layout. Each text view is
 * hidden when its string is empty, and content that holds angle brackets and a slash is shown as
 * clickable spans. Button taps go to onClick(), which forwards cancel to listener.onFinish() and
 * ok to listener.onStart(). If a queue callback has been set, doAfterDismiss() tells it the dialog
 * has finished.
 */
package com.garvefen.common.customerstatus.dialog;

import com.blankj.utilcode.util.ConvertUtils;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.garvefen.common.R;
import com.garvefen.common.util.HtmlUtil;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;

import java.util.ArrayList;
import java.util.List;


import app.audio.player.ActionListener;
import app.member.dialog.ConfirmDialogListener;
import dialog.queue.ExecuteStatusCallback;
import com.blankj.utilcode.util.ScreenUtils;

public class ConfirmDialogThr extends CenterPopupView implements View.OnClickListener {
    public String title;
    public String content;
    public String cancelText;
    public String okText;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvCancel;
    public TextView tvOk;
    public ActionListener listener;
    public boolean closeOnClick;
    public QMUIFloatLayout floatCardService;
    public List<String> items;
    /**
     * Stays null unless setExecuteStatusCallBack() is called, and in that case dismissal reports
     * to no one.
     */
    public ExecuteStatusCallback executeStatusCallBack = null;
    /**
     * Both ids are drawable resource ids, and onCreate() loads an image only when the id is
     * greater than zero, so 0 means no image.
     */
    public int forViewResId;
    public int topViewResId;

    public ConfirmDialogThr(@NonNull Context context) {
        super(context);
        new ArrayList<>();
    }

    /**
     * No views exist yet, so this only stores the arguments, and onCreate() reads them later to
     * fill the layout.
     */
    public ConfirmDialogThr(Context context, String title, String content, String cancelText, String okText,
                            List<String> items, boolean closeOnClick, int topViewResId, int forViewResId, ActionListener listener) {
        super(context);
        // This list is discarded; items is the caller's list, and onCreate() never reads it.
        new ArrayList<>();
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.okText = okText;
        this.listener = listener;
        this.closeOnClick = closeOnClick;
        this.items = items;
        this.forViewResId = forViewResId;
        this.topViewResId = topViewResId;
    }

    /**
     * After the base doAfterDismiss() runs, the queue callback is told that this dialog has finished.
     */
    @Override
    protected void doAfterDismiss() {
        super.doAfterDismiss();
        // The null check lets the popup be shown on its own, outside any queue, without a
        // callback.
        if (executeStatusCallBack != null) {
            executeStatusCallBack.onExecuted();
        }
    }

    @Override
    public int getImplLayoutId() {
        // XPopup inflates this layout before onCreate(), so every findViewById() there depends on
        // the ids declared in it.
        return R.layout.dialog_confirm_thr;
    }

    @Override
    public int getMaxWidth() {
        // XPopup uses this value as the upper bound on the popup width, so the dialog may be as
        // wide as the whole screen.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        QMUIRelativeLayout rlOutBack = findViewById(R.id.dialog_body);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        TextView tvChildContent = findViewById(R.id.tv_child_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        floatCardService = findViewById(R.id.float_card_service);
        // The body background is a gradient at angle 270, from the color_d8e6ff resource to white,
        // applied to the outer layout by ShapeBuilder.
        ShapeBuilder builder = new ShapeBuilder(getContext(), null);
        TagDrawable.ShapeConfigBuilder configBuilder = new TagDrawable.ShapeConfigBuilder(getContext());
        configBuilder.setStartColor(R.color.color_d8e6ff);
        configBuilder.setEndColor(R.color.white);
        configBuilder.setAngle(270);
        builder.gradient = configBuilder.build();
        builder.applyTo(rlOutBack);


        ImageView imageView = (ImageView) findViewById(R.id.dialog_top_view);
        ImageView forView = (ImageView) findViewById(R.id.dialog_for_view);
        // With topViewResId of 0, the top image keeps whatever the layout declares, and only a
        // positive id replaces it.
        if (topViewResId > 0) {
            imageView.setImageDrawable(getResources().getDrawable(topViewResId));
        }
        // The side image and the title's top padding change together: with an image the title sits
        // 4dp from the top, and without one it gets 24dp and the image is set to GONE so it takes
        // no space.
        if (forViewResId > 0) {
            tvTitle.setPadding(0, ConvertUtils.dp2px(4), 0, 0);
            forView.setVisibility(VISIBLE);
            forView.setImageDrawable(getResources().getDrawable(forViewResId));

        } else {
            tvTitle.setPadding(0, ConvertUtils.dp2px(24), 0, 0);
            forView.setVisibility(GONE);
        }

        // This dialog never adds labels to the float layout, so it is always hidden here.
        floatCardService.setVisibility(GONE);
        //如果为空,直接隐藏
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(VISIBLE);
            // Content with tags is rendered with clickable spans
            if (content.contains("<") && content.contains("/") && content.contains(">")) {
                // Without LinkMovementMethod the spans from linkify() would show but would not
                // react to taps.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                // The span listener is given this dialog instance.
                tvContent.setText(HtmlUtil.linkify(content, new ConfirmDialogListener(this)));
            } else {
                tvContent.setText(content);
            }
        } else {
            tvContent.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(VISIBLE);
            tvCancel.setText(cancelText);
        } else {
            tvCancel.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(okText)) {
            tvOk.setVisibility(VISIBLE);
            tvOk.setText(okText);
            // A lone ok button gets an 80dp top margin to make up for the missing cancel button.
            // The margin is never reset, so this relies on onCreate() running once per instance.
            if (tvCancel.getVisibility() == View.GONE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvOk.getLayoutParams();
                params.topMargin = ConvertUtils.dp2px(80);
                tvOk.setLayoutParams(params);
            }
        } else {
            tvOk.setVisibility(GONE);
        }
        // Both listeners are attached even when a button is hidden, but a GONE view gets no taps,
        // so only visible buttons reach onClick().
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        if (!closeOnClick) {
            dismiss();
        }
        // The dismiss step above does not depend on the listener, so with no listener a tap can
        // still close the popup.
        if (null == listener) {
            return;
        }
        // The buttons are told apart by view id: tv_cancel calls onFinish() and tv_ok calls
        // onStart(), and any other id does nothing.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            listener.onFinish();
        } else if (id == R.id.tv_ok) {
            listener.onStart();
        }
    }

    /**
     * The callback must be set before the popup is dismissed, or doAfterDismiss() will find it
     * null and report nothing.
     */
    public void setExecuteStatusCallBack(ExecuteStatusCallback executeStatusCallBack) {
        this.executeStatusCallBack = executeStatusCallBack;
    }

}
