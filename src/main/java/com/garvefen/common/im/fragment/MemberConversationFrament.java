/*
 * Sets up the conversation screen's title bar for each chat kind by overriding
 * BaseConversationFragment's patient, term, service and private setup methods, each wiring the
 * right-hand title-bar images to its own actions. The popup variants build a new
 * AttachListPopupView on every tap, with label and icon arrays in matching order and a listener
 * class that receives this fragment to act on the chosen index. The patient view also creates an
 * FdtVM, hands it to the ConversationTop header and starts loading doctors. The term view instead
 * binds the header to this fragment.
 */
package com.garvefen.common.im.fragment;

import com.lxj.xpopup.core.PopupInfo;

import com.blankj.utilcode.util.ConvertUtils;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.garvefen.common.R;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.im.widget.ConversationTop;
import com.garvefen.common.vm.FdtVM;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import app.chat.observer.ResourceObserver;
import app.consult.ui.MemberIntroClickListener;
import app.consult.ui.MemberSummaryClickListener;
import app.consult.ui.MemberConversationListener;
import app.ui.view.ViewExtKt;
import app.support.UiHelper;

public final class MemberConversationFrament extends BaseConversationFragment {

  @Override public void initViews(@NonNull View rootView) {
    // The base setup runs first, then the hint on the ConversationTop header is updated.
    super.initViews(rootView);

    ((ConversationTop) requireView().findViewById(R.id.conversation_top)).updateHint(8,"");
  }

  @Override public void initPatientView() {

    // Held in a Ref so TitleBarToggleListener can flip it between taps. It starts true to match
    // the icon_person_x image set next.
    final Ref.BooleanRef isUp = new Ref.BooleanRef();
    isUp.element = true;
    ((TitleBar) requireView().findViewById(R.id.titleBar)).setRightImage2(R.drawable.icon_person_x,
        ConvertUtils.dp2px(10.0F));
    ViewExtKt.onClick(((TitleBar) requireView().findViewById(R.id.titleBar)).rightImageView2(),
        new TitleBarToggleListener(isUp,this));
    ViewExtKt.onClick(((TitleBar) requireView().findViewById(R.id.titleBar)).rightImageView(),
        new Function1<View, Unit>() {
          @Override public Unit invoke(View it) {
            PopupInfo popupConfig = new PopupInfo();
            // Each tap builds a fresh popup anchored to the tapped view and destroyed on dismiss,
            // so no popup state carries over between taps.
            popupConfig.isDestroyOnDismiss = true;
            popupConfig.atView = it;
            // Labels and icons are parallel arrays, with index i of one paired with index i of the
            // other, so both must keep the same length and order. Here the entries are the daily
            // consultation record and clearing the chat history.
            String[] arrayOf = new String[] {
                "日常咨询记录", "清空聊天记录"
            };
            int[] iArr = new int[] {
                R.mipmap.ic_enter_zixun, R.mipmap.ic_clear_msg
            };
            AttachListPopupView attachListPopupView =
                new AttachListPopupView(MemberConversationFrament.this.requireContext(), 0, 0);
            attachListPopupView.data = arrayOf;
            attachListPopupView.iconIds = iArr;
            attachListPopupView.contentGravity = 17;
            // MemberSummaryClickListener is given this fragment to act on the chosen entry.
            attachListPopupView.selectListener = new MemberSummaryClickListener(MemberConversationFrament.this);
            attachListPopupView.popupInfo = popupConfig;
            attachListPopupView.show();
            return Unit.INSTANCE;
          }
        });
    ConversationTop conversationTop = requireView().findViewById(R.id.conversation_top);
    // The ViewModel is scoped to this fragment and must be set on the header before getFdtVM is
    // called below.
    FdtVM fdtVM = new ViewModelProvider(this).get(FdtVM.class);
    conversationTop.setFdtVM(fdtVM);
    // The view lifecycle owner is used, so observation stops when the fragment's view is
    // destroyed.
    conversationTop.getFdtVM().doctors.observe(getViewLifecycleOwner(), ResourceObserver.INSTANCE);
    // isService comes from the base class; the second argument is passed as null.
    conversationTop.getFdtVM().loadDoctors(isService, null);
  }

  @Override public void initTermView() {
    ViewExtKt.onClick(((TitleBar) requireView().findViewById(R.id.titleBar)).rightImageView(),
        new Function1<View, Unit>() {
          @Override public Unit invoke(View it) {
            PopupInfo popupConfig = new PopupInfo();
            popupConfig.isDestroyOnDismiss = true;
            popupConfig.atView = it;
            // Three entries, managing the team, usage instructions and clearing the chat history,
            // handled by MemberIntroClickListener.
            String[] arrayOf = new String[] {
                "管理团队", "使用说明", "清空聊天记录"
            };
            int[] iArr = new int[] {
                R.mipmap.icon_project_team, R.mipmap.icon_project_description,
                R.mipmap.ic_clear_msg
            };
            AttachListPopupView attachListPopupView =
                new AttachListPopupView(MemberConversationFrament.this.requireContext(), 0, 0);
            attachListPopupView.data = arrayOf;
            attachListPopupView.iconIds = iArr;
            attachListPopupView.contentGravity = 17;
            attachListPopupView.selectListener = new MemberIntroClickListener(MemberConversationFrament.this);
            attachListPopupView.popupInfo = popupConfig;
            attachListPopupView.show();
            return Unit.INSTANCE;
          }
        });
    ((ConversationTop) requireView().findViewById(R.id.conversation_top)).bindViewModel(this);
  }

  @Override public void initServiceView() {
    ViewExtKt.onClick(((TitleBar) requireView().findViewById(R.id.titleBar)).rightImageView(),
        new Function1<View, Unit>() {
          @Override public Unit invoke(View it) {
            PopupInfo popupConfig = new PopupInfo();
            popupConfig.isDestroyOnDismiss = true;
            popupConfig.atView = it;
            // Service chats offer only clearing the chat history.
            String[] arrayOf = new String[] {
                "清空聊天记录"
            };
            int[] iArr = new int[] {
                R.mipmap.ic_clear_msg
            };
            AttachListPopupView attachListPopupView =
                new AttachListPopupView(MemberConversationFrament.this.requireContext(), 0, 0);
            attachListPopupView.data = arrayOf;
            attachListPopupView.iconIds = iArr;
            attachListPopupView.contentGravity = 17;
            attachListPopupView.selectListener = new MemberConversationListener(MemberConversationFrament.this);
            attachListPopupView.popupInfo = popupConfig;
            attachListPopupView.show();
            return Unit.INSTANCE;
          }
        });
    ((TitleBar) requireView().findViewById(R.id.titleBar)).setRightImage2(R.mipmap.icon_call_service_black,
        ConvertUtils.dp2px(10.0F));
    ViewExtKt.onClick(((TitleBar) requireView().findViewById(R.id.titleBar)).rightImageView2(),
        ServiceCallClickListener.INSTANCE);
  }

  @Override public void initPrivateView() {

    ViewExtKt.onClick(((TitleBar) requireView().findViewById(R.id.titleBar)).rightImageView(),
        new Function1<View, Unit>() {
          @Override public Unit invoke(View it) {
            MemberConversationFrament fragment = MemberConversationFrament.this;
            // The user-info screen receives memberId as friend_id and customerName as
            // customer_name, with the send-message button hidden.
            Pair[] params = new Pair[] {
                new Pair<>("friend_id", fragment.memberId),
                new Pair<>("customer_name", fragment.customerName),
                new Pair<>("is_show_send_msg_btn", Boolean.FALSE)
            };
            FragmentActivity activity = fragment.getActivity();
            // If the fragment is detached there is no activity, and the tap does nothing.
            if (activity != null) {
              Intent intent = new Intent(activity, ChatUserInfoActivity.class);
              if (!((Object) intent instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              }
              Bundle bundle = CommonExtKt.toBundle(params);
              UiHelper.startContextActivity(bundle, intent, bundle, activity, intent);
            }
            return Unit.INSTANCE;
          }
        });
  }
}
