/*
 * Configures the conversation screen's header and title-bar menu for four conversation kinds, with
 * one override per kind inherited from BaseConversationFragment. Each override sets the header
 * hint and the title text, then attaches a click lambda to the title bar's right image. In three
 * of the kinds the lambda opens an attached list popup whose labels and icons are paired by index,
 * and a listener that holds this fragment receives the selection. In the private kind it opens a
 * user-info screen for the chat partner instead. Every override calls getView() without a null
 * check, so it must run only after the fragment's view exists.
 */
package com.garvefen.common.im.fragment;

import com.lxj.xpopup.core.PopupInfo;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.garvefen.common.R;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.im.widget.ConversationTop;

import app.consult.ui.DoctorConversationListener;
import app.consult.ui.DoctorIntroClickListener;
import app.consult.ui.DoctorSummaryClickListener;
import app.support.UiHelper;
import app.ui.view.ViewExtKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorConversationFragment extends BaseConversationFragment {

    /**
     * Patient kind: the header shows a hint, the title is fixed text, and the menu's two entries
     * go to DoctorSummaryClickListener.
     */
    @Override
    public void initPatientView() {
        ((ConversationTop) getView().findViewById(R.id.conversation_top)).updateHint(0, "健康档案");
        ((TitleBar) getView().findViewById(R.id.titleBar)).setup(0, "", "日常咨询服务", 0, "");
        ImageView rightImage = ((TitleBar) getView().findViewById(R.id.titleBar)).rightImageView();
        Intrinsics.checkNotNullExpressionValue(rightImage, "titleBar.rightImageView()");
        // One-argument lambda: ViewExtKt.onClick passes the clicked view as its only argument, and
        // the returned Unit carries no result. A new popup is built on every click because the
        // config destroys it on dismiss.
        final class PatientMenuClick extends Lambda implements Function1 {
            PatientMenuClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // requireContext throws IllegalStateException if the fragment has been detached by
                // the time the click arrives.
                Context requireContext = DoctorConversationFragment.this.requireContext();
                PopupInfo config = new PopupInfo();
                config.isDestroyOnDismiss = true;
                // Anchoring at the clicked view places the popup beside the title bar's right
                // image.
                config.atView = view;
                // Labels and icons are parallel arrays, so entry i uses icons[i], and both arrays
                // must keep the same length and order. The popup reports a selection by its
                // position, so reordering the labels changes which action each index maps to.
                final String[] menu = {"日常咨询小结", "清空聊天记录"};
                final int[] icons = {R.mipmap.ic_enter_zixun, R.mipmap.ic_clear_msg};
                DoctorSummaryClickListener listener = new DoctorSummaryClickListener(DoctorConversationFragment.this);
                AttachListPopupView p = new AttachListPopupView(requireContext, 0, 0);
                p.data = menu;
                p.iconIds = icons;
                p.contentGravity = 17;
                p.selectListener = listener;
                p.popupInfo = config;
                p.show();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
        ViewExtKt.onClick(rightImage, new PatientMenuClick());

    }

    /**
     * Term kind: the title comes from the inherited hint field. This is the only override that
     * also binds the header widget to the fragment, which happens after the click handler is
     * attached.
     */
    @Override
    public void initTermView() {
        ((ConversationTop) getView().findViewById(R.id.conversation_top)).updateHint(8, "");
        ((TitleBar) getView().findViewById(R.id.titleBar)).setup(0, "", hint, 0, "");
        ImageView rightImage = ((TitleBar) getView().findViewById(R.id.titleBar)).rightImageView();
        Intrinsics.checkNotNullExpressionValue(rightImage, "titleBar.rightImageView()");
        final class TermMenuClick extends Lambda implements Function1 {
            TermMenuClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                Context requireContext = DoctorConversationFragment.this.requireContext();
                PopupInfo config = new PopupInfo();
                config.isDestroyOnDismiss = true;
                config.atView = view;
                // Three entries here, and the last one is shared with the other menus. The icons
                // must stay index-aligned with these labels.
                final String[] menu = {"管理团队", "使用说明", "清空聊天记录"};
                final int[] icons = {R.mipmap.icon_project_team, R.mipmap.icon_project_description, R.mipmap.ic_clear_msg};
                DoctorIntroClickListener listener = new DoctorIntroClickListener(DoctorConversationFragment.this);
                AttachListPopupView p = new AttachListPopupView(requireContext, 0, 0);
                p.data = menu;
                p.iconIds = icons;
                p.contentGravity = 17;
                p.selectListener = listener;
                p.popupInfo = config;
                p.show();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
        ViewExtKt.onClick(rightImage, new TermMenuClick());

        ((ConversationTop) getView().findViewById(R.id.conversation_top)).bindViewModel(this);
    }

    /**
     * Service kind: a fixed title and a single-entry menu, whose selection goes to
     * DoctorConversationListener.
     */
    @Override
    public void initServiceView() {
        ((ConversationTop) getView().findViewById(R.id.conversation_top)).updateHint(8, "");
        ((TitleBar) getView().findViewById(R.id.titleBar)).setup(0, "", "健康管家", 0, "");
        ImageView rightImage = ((TitleBar) getView().findViewById(R.id.titleBar)).rightImageView();
        Intrinsics.checkNotNullExpressionValue(rightImage, "titleBar.rightImageView()");
        final class ServiceMenuClick extends Lambda implements Function1 {
            ServiceMenuClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                Context requireContext = DoctorConversationFragment.this.requireContext();
                PopupInfo config = new PopupInfo();
                config.isDestroyOnDismiss = true;
                config.atView = view;
                final String[] menu = {"清空聊天记录"};
                final int[] icons = {R.mipmap.ic_clear_msg};
                DoctorConversationListener listener = new DoctorConversationListener(DoctorConversationFragment.this);
                AttachListPopupView p = new AttachListPopupView(requireContext, 0, 0);
                p.data = menu;
                p.iconIds = icons;
                p.contentGravity = 17;
                p.selectListener = listener;
                p.popupInfo = config;
                p.show();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
        ViewExtKt.onClick(rightImage, new ServiceMenuClick());
    }

    /**
     * Private kind: the title is the inherited customerName, and the right image opens the
     * partner's profile instead of a menu.
     */
    @Override
    public void initPrivateView() {
        ((ConversationTop) getView().findViewById(R.id.conversation_top)).updateHint(8, "");
        ((TitleBar) getView().findViewById(R.id.titleBar)).setup(0, "", customerName, 0, "");
        ImageView rightImage = ((TitleBar) getView().findViewById(R.id.titleBar)).rightImageView();
        Intrinsics.checkNotNullExpressionValue(rightImage, "titleBar.rightImageView()");

        final class UserInfoClick extends Lambda implements Function1 {
            UserInfoClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Key/value pairs that become the launch bundle: the inherited memberId and
                // customerName, plus is_show_send_msg_btn, which is always false from this screen.
                Pair[] pairArr = {new Pair<>("friend_id", memberId), new Pair<>("customer_name", customerName), new Pair<>("is_show_send_msg_btn", Boolean.FALSE)};
                FragmentActivity activity = DoctorConversationFragment.this.getActivity();
                // If the fragment has no host activity at click time, nothing is started and the
                // click has no effect.
                if (activity != null) {
                    Intent intent = new Intent(activity, ChatUserInfoActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Bundle to = CommonExtKt.toBundle(pairArr);
                    // The launch goes through UiHelper, which receives the host activity, the
                    // bundle built from the pairs and the target intent.
                    UiHelper.startFragmentActivity(to, intent, to, activity, intent);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.onClick(rightImage, new UserInfoClick());
    }

}
