/*
 * Shows a centered confirm popup from the dialog_confirm_type7 layout, built from title, content,
 * cancel and ok strings, optional top and side images, and a list of items shown as gray labels.
 * The constructor stores values, and onCreate() binds the views after XPopup inflates the layout,
 * then fills or hides each one by whether its value is empty. Content that holds angle brackets
 * and a slash becomes clickable spans that report through Type7DialogListener. Button taps are
 * routed by view id to the listener's onFinish() or onStart(). After dismissal, any queue callback
 * set through setExecuteStatusCallBack() is told the dialog has finished.
 */
package com.garvefen.common.customerstatus.dialog;

import com.blankj.utilcode.util.ConvertUtils;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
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
import app.member.dialog.Type7DialogListener;
import dialog.queue.ExecuteStatusCallback;
import com.blankj.utilcode.util.ScreenUtils;

public class Type7DialogStyle extends CenterPopupView implements View.OnClickListener {
    public String title;
    public String content;
    public String cancelText;
    public String okText;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvCancel;
    public TextView tvOk;
    public ActionListener listener;
    public boolean closeOnClick = false;
    public QMUIFloatLayout floatCardService;
    /**
     * Defaults to an empty list so the one-argument constructor works in onCreate(). Passing null to the
     * full constructor makes onCreate() throw at items.size().
     */
    public List<String> items = new ArrayList<>();
    /**
     * Stays null until setExecuteStatusCallBack() is called, and while it is null a dismissal
     * notifies no one.
     */
    public ExecuteStatusCallback executeStatusCallBack = null;
    /**
     * Both are drawable resource ids, and only values greater than zero are loaded, so 0 leaves
     * the layout's own image or hides the side image.
     */
    public int forViewResId;
    public int topViewResId;

    public Type7DialogStyle(@NonNull Context context) {
        super(context);
    }

    /**
     * The arguments are only stored, because the views do not exist until XPopup inflates the
     * layout and calls onCreate().
     */
    public Type7DialogStyle(Context context, String title, String content, String cancelText, String okText,
                            List<String> items, boolean closeOnClick, int topViewResId, int forViewResId, ActionListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.okText = okText;
        this.listener = listener;
        this.closeOnClick = closeOnClick;
        // A null here causes a NullPointerException when onCreate() runs.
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
        // The null check lets the dialog be used without a queue.
        if (executeStatusCallBack != null) {
            executeStatusCallBack.onExecuted();
        }
    }

    @Override
    public int getImplLayoutId() {
        // XPopup inflates this layout before onCreate(), and every view id looked up there must
        // exist in it.
        return R.layout.dialog_confirm_type7;
    }

    @Override
    public int getMaxWidth() {
        // XPopup caps the popup width at this value, so the dialog may stretch to the full screen
        // width.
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
        // The outer body gets a gradient at angle 270, from the color_d8e6ff resource to white,
        // through ShapeBuilder.applyTo().
        ShapeBuilder builder = new ShapeBuilder(getContext(), null);
        TagDrawable.ShapeConfigBuilder configBuilder = new TagDrawable.ShapeConfigBuilder(getContext());
        configBuilder.setStartColor(R.color.color_d8e6ff);
        configBuilder.setEndColor(R.color.white);
        configBuilder.setAngle(270);
        builder.gradient = configBuilder.build();
        builder.applyTo(rlOutBack);


        ImageView imageView = (ImageView) findViewById(R.id.dialog_top_view);
        ImageView forView = (ImageView) findViewById(R.id.dialog_for_view);
        // A zero id keeps whatever image the layout declares for the top view.
        if (topViewResId > 0) {
            imageView.setImageDrawable(getResources().getDrawable(topViewResId));
        }
        // With a side image the title's top padding drops to 4dp so it sits next to the image, and
        // without one the padding is 24dp and the image is set to GONE.
        if (forViewResId > 0) {
            tvTitle.setPadding(0, ConvertUtils.dp2px(4), 0, 0);
            forView.setVisibility(VISIBLE);
            forView.setImageDrawable(getResources().getDrawable(forViewResId));

        } else {
            tvTitle.setPadding(0, ConvertUtils.dp2px(24), 0, 0);
            forView.setVisibility(GONE);
        }

        // Each item becomes a 16sp gray label, added in list order. Labels are appended without
        // clearing old ones, so calling onCreate() a second time would duplicate them.
        if (items.size() > 0) {
            floatCardService.setVisibility(VISIBLE);
            for (int i = 0; i < items.size(); ++i) {
                TextView textView = new TextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Color.parseColor reads the #RRGGBB form as a fully opaque color, so every label
                // gets the same solid gray.
                textView.setTextColor(Color.parseColor("#5C616F"));
                textView.setText(items.get(i));
                // QMUIFloatLayout lays children out in a flowing row and wraps to a new line when
                // the width runs out, so five long items may fill two rows.
                floatCardService.addView(textView);
            }
        } else {
            floatCardService.setVisibility(GONE);
        }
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
                // LinkMovementMethod lets the spans from linkify() receive taps, and without it
                // the links would show but do nothing.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvContent.setText(HtmlUtil.linkify(content, new Type7DialogListener(this)));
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
            // For example, an empty cancelText with okText "OK" hides cancel and gives the ok
            // button a dp2px(80) top margin. The margin stays set, since nothing resets it.
            if (tvCancel.getVisibility() == View.GONE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvOk.getLayoutParams();
                params.topMargin = ConvertUtils.dp2px(80);
                tvOk.setLayoutParams(params);
            }
        } else {
            tvOk.setVisibility(GONE);
        }
        // Hidden buttons still get the listener, but GONE views receive no taps.
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        if (!closeOnClick) {
            dismiss();
        }
        // Dismissal above happens before this check, so a missing listener does not stop the popup
        // from closing.
        if (null == listener) {
            return;
        }
        // tv_cancel maps to onFinish() and tv_ok to onStart(), and any other view id is ignored.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            listener.onFinish();
        } else if (id == R.id.tv_ok) {
            listener.onStart();
        }
    }

    /**
     * The callback has to be in place before dismissal for doAfterDismiss() to call onExecuted().
     */
    public void setExecuteStatusCallBack(ExecuteStatusCallback executeStatusCallBack) {
        this.executeStatusCallBack = executeStatusCallBack;
    }

}
