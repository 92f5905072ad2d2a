/*
 * A base screen for a conversation that reads its setup from the fragment arguments, styles the
 * shared title bar and then hands off to subclass hooks. initViews copies the group, member, fdt
 * and customer identifiers and the service, private and term settings into public fields, and only
 * then calls the hooks, so the fields are already set when each hook runs. clearChatHistory opens
 * a confirmation dialog.
 */
package com.garvefen.common.im.fragment;

import com.lxj.xpopup.core.PopupInfo;

import com.blankj.utilcode.util.ConvertUtils;

import com.garvefen.common.androidktx.core.ResourceExtKt;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;
import app.consult.ui.ConfirmNoOpListener;


public abstract class BaseConversationFragment extends NewBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * True only when termId is greater than zero; set in initViews.
     */
    public boolean hasTerm;
    public boolean isService;
    public long termId;
    /**
     * initViews stores an empty string rather than null for any of these identifiers whose
     * argument is missing.
     */
    public String groupId = "";
    public String memberId = "";
    public String fdtId = "";
    public boolean isPrivate = false;
    public String customerName = "";
    public String hint = "";

    /** Handles clicks on the title bar's left icon. */
    public final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {

        public BackClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            BaseConversationFragment.this.popBackStack();
            return Unit.INSTANCE;
        }
    }

    @Override
    public int getLayoutViewId2() {
        return R.layout.conversation_fragment;
    }

    public abstract void initPatientView();

    public abstract void initPrivateView();

    public abstract void initServiceView();

    public abstract void initTermView();

    @Override
    public void initData() {
    }

    @Override
    public void initViews(View rootView) {
        // Assumes the root view already exists and contains titleBar; if getView returned null,
        // the call below would throw.
        View view = getView();
        ImageView leftImageView = ((TitleBar) (view == null ? null : view.findViewById(R.id.titleBar))).leftImageView();
        Intrinsics.checkNotNullExpressionValue(leftImageView, "titleBar.leftImageView()");
        ViewExtKt.onClick(leftImageView, new BackClickListener());
        // requireArguments throws when the fragment has no arguments, so callers must always pass
        // a Bundle.
        String groupId = requireArguments().getString("group_id");
        this.groupId = groupId == null ? "" : groupId;
        String memberId = requireArguments().getString("member_id");
        this.memberId = memberId == null ? "" : memberId;
        String fdtId = requireArguments().getString("fdt_id");
        this.fdtId = fdtId == null ? "" : fdtId;
        this.isService = requireArguments().getBoolean("is_service", false);
        this.isPrivate = requireArguments().getBoolean("is_private", false);
        String customerName = requireArguments().getString("customer_name");
        this.customerName = customerName != null ? customerName : "";
        this.termId = requireArguments().getLong("term_id", 0L);
        // Example: with no term_id argument getLong returns 0, so hasTerm is false and
        // initTermView is skipped, while a term_id of 5 makes it true.
        this.hasTerm = this.termId > 0L;
        View view1 = getView();
        View titleBar = view1 == null ? null : view1.findViewById(R.id.titleBar);
        Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar");
        ((TitleBar) titleBar).setup(0, "", "", 0, "");
        View view2 = getView();
        ((TitleBar) (view2 == null ? null : view2.findViewById(R.id.titleBar)))
                .setTitleColor(ResourceExtKt.color(this, R.color.app_black));
        View view3 = getView();
        ((TitleBar) (view3 == null ? null : view3.findViewById(R.id.titleBar))).setBottomLine(0);
        View view4 = getView();
        View titleDivider = view4 == null ? null : view4.findViewById(R.id.titleDivider);
        Intrinsics.checkNotNullExpressionValue(titleDivider, "titleDivider");
        ViewExtKt.hide(titleDivider);
        View view5 = getView();
        ((TitleBar) (view5 == null ? null : view5.findViewById(R.id.titleBar)))
                .setLeftImage(R.drawable.icon_black_arrow_left, ConvertUtils.dp2px(10.0F));
        View view6 = getView();
        ((TitleBar) (view6 == null ? null : view6.findViewById(R.id.titleBar)))
                .setRightImage(R.drawable.icon_more, ConvertUtils.dp2px(10.0F));
        // Hook order is fixed: the term view first, then exactly one of the service or patient
        // views, then the private view. A private conversation therefore gets both its role view
        // and initPrivateView.
        if (this.hasTerm) {
            initTermView();
        }
        if (this.isService) {
            initServiceView();
        } else {
            initPatientView();
        }
        if (this.isPrivate) {
            initPrivateView();
        }
    }

    /**
     * Builds the confirmation popup by hand. It shows a notice title, asks whether the chat
     * history should be cleared, leaves the button texts and cancel listener null, and uses
     * ConfirmNoOpListener.INSTANCE as the confirm action. This method clears nothing itself.
     */
    public final void clearChatHistory() {
        Context requireContext = requireContext();
        PopupInfo config = new PopupInfo();
        ConfirmNoOpListener confirmNoOpListener = ConfirmNoOpListener.INSTANCE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(requireContext, 0);
        confirmPopupView.title = "提示";
        confirmPopupView.content = "您确定要清空聊天记录吗？";
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = null;
        confirmPopupView.confirmText = null;
        confirmPopupView.cancelListener = null;
        confirmPopupView.confirmListener = confirmNoOpListener;
        confirmPopupView.isHideCancel = false;
        confirmPopupView.popupInfo = config;
        confirmPopupView.show();
    }
}
