/*
 * Turns a numeric clickId into one of six actions on a ChatUserInfoActivity and serves as the
 * single click callback for every row and button on that page. invoke requires a non-null View
 * argument but uses it only for that check, casts host to ChatUserInfoActivity in every case, and
 * returns Unit. Ids 0 to 5 are handled, and any other id throws a NullPointerException through
 * throw null. The navigation cases pack kotlin Pairs into a Bundle with CommonExtKt.toBundle and
 * start the next activity from the host.
 */
package com.garvefen.common.act;

import com.lxj.xpopup.core.PopupInfo;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.MemberVM;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.vm.coroutine.ContractBlockLoader;
import app.chat.ui.ClearMsgConfirmListener;

public final class ChatUserInfoClickHandler extends Lambda implements Function1 {
    /**
     * Set by ChatUserInfoActivity: 0 remarks, 1 block toggle, 2 clear history, 3 and 4 send
     * message, 5 connected-account page.
     */
    public final int clickId;
    /**
     * Typed as Object but cast to ChatUserInfoActivity in every case, so any other host fails with
     * ClassCastException on click.
     */
    public final Object host;

    @Override
    public final Object invoke(Object var) {
        Intrinsics.checkNotNullParameter((View) var, "it");
        switch (this.clickId) {
            case 0: {
                ChatUserInfoActivity activity = (ChatUserInfoActivity) this.host;
                Pair[] p = new Pair[4];
                // Reads the currently loaded user at click time; before the load finishes it is
                // null, so id, friend_id and remarks become the text "null" and show_type becomes
                // null.
                User user = activity.getMemberVM().getUser().getValue();
                p[0] = new Pair<>("id", String.valueOf(user == null ? null : user.getId()));
                User user1 = ((ChatUserInfoActivity) this.host).getMemberVM().getUser().getValue();
                p[1] = new Pair<>("friend_id", String.valueOf(user1 == null ? null : user1.getFriend_id()));
                User user2 = ((ChatUserInfoActivity) this.host).getMemberVM().getUser().getValue();
                p[2] = new Pair<>("remarks", String.valueOf(user2 == null ? null : user2.getRemarks()));
                User user3 = ((ChatUserInfoActivity) this.host).getMemberVM().getUser().getValue();
                Long showType = user3 != null ? Long.valueOf(user3.getShow_type()) : null;
                p[3] = new Pair<>("show_type", showType);
                Intent intent = new Intent(activity, ChatRemarksActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(p);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                ChatUserInfoActivity activity = (ChatUserInfoActivity) this.host;
                // Reads isBlocked at click time. When it is true, this calls the unblock request,
                // whose result UserInfoDndOffObserver receives; otherwise it launches a block
                // request.
                if (activity.isBlocked) {
                    activity.getMemberVM().getContractUnBlock(((ChatUserInfoActivity) this.host).friendId);
                } else {
                    MemberVM memberVM = activity.getMemberVM();
                    String friendId = ((ChatUserInfoActivity) this.host).friendId;
                    // Runs ContractBlockLoader in a coroutine and posts its String result into the
                    // error message state, which UserInfoDndOnObserver observes on the activity.
                    memberVM.getErrorMessage().launchAndSmartPost((Function2<CoroutineScope, Continuation<? super String>, Object>) (scope, continuation) -> new ContractBlockLoader(friendId).load(continuation));
                }

                break;
            }
            case 2: {
                ChatUserInfoActivity activity = (ChatUserInfoActivity) this.host;
                PopupInfo popupInfo = new PopupInfo();
                ClearMsgConfirmListener listener = new ClearMsgConfirmListener(activity);
                // Builds the confirmation dialog by hand. Cancel and confirm text stay null, and
                // only the confirm side gets a listener, so ClearMsgConfirmListener is called only
                // when the user confirms.
                ConfirmPopupView view = new ConfirmPopupView(activity, 0);
                view.title = "提示";
                view.content = "您确定要清空聊天记录吗？";
                view.hint = null;
                view.cancelText = null;
                view.confirmText = null;
                view.cancelListener = null;
                view.confirmListener = listener;
                view.isHideCancel = false;
                view.popupInfo = popupInfo;
                view.show();
                break;
            }
            case 3: {
                ChatUserInfoActivity activity = (ChatUserInfoActivity) this.host;
                // Opens a private ChatActivity for friendId; case 4 builds the same three extras,
                // so both send buttons lead to the same screen.
                Pair[] p = new Pair[3];
                p[0] = new Pair<>("member_id", activity.friendId);
                p[1] = new Pair<>("customer_name", activity.customerName);
                p[2] = new Pair<>("is_private", Boolean.TRUE);
                Intent intent = new Intent(activity, ChatActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(p);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                ChatUserInfoActivity activity = (ChatUserInfoActivity) this.host;
                Pair[] p = new Pair[3];
                p[0] = new Pair<>("member_id", activity.friendId);
                p[1] = new Pair<>("customer_name", activity.customerName);
                p[2] = new Pair<>("is_private", Boolean.TRUE);
                Intent intent = new Intent(activity, ChatActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(p);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                try {
                    ChatUserInfoActivity activity = (ChatUserInfoActivity) this.host;
                    // Looks up the target class by name at runtime. If it is not on the classpath,
                    // ClassNotFoundException is caught, the stack trace is printed and no page
                    // opens.
                    Class<?> targetClass = Class.forName("com.garvefen.healthmgr.account.act.ConnectedAccountGivenActivity");
                    Intent intent = new Intent(activity, targetClass);
                    intent.putExtra("friend_id", ((ChatUserInfoActivity) this.host).friendId);
                    ((ChatUserInfoActivity) this.host).startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                // Returns directly instead of breaking, with the same Unit result as the other
                // cases.
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }

        return Unit.INSTANCE;
    }

    /**
     * The arity 1 passed to Lambda matches the single View argument that invoke checks.
     */
    public ChatUserInfoClickHandler(int clickId, Object host) {
        super(1);
        this.clickId = clickId;
        this.host = host;
    }
}
