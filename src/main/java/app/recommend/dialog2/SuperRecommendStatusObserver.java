/*
 * Handles the result of the super recommend fragment's share or invite request. On the status with
 * ordinal 0 and a non-null string, it stores the link in shareUrl and dispatches on actionType: 1
 * opens a SharePop with ShareCallback, 2 runs SuperPosterShareTask and 3 runs
 * SuperFaceToFaceShareTask in the lifecycle scope. On ordinal 1 it maps error codes 84, 85 and 87
 * to confirm dialogs; other codes and statuses show nothing. In the 85 dialog, confirming
 * resubmits the invite form through InviteConfirmListener.
 */
package app.recommend.dialog2;

import com.lxj.xpopup.core.PopupInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.widget.SharePop;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

import com.blankj.utilcode.util.LogUtils;

/**
 * 分享链接结果与邀请失败时的提示弹框
 */
public final class SuperRecommendStatusObserver implements Observer {
    public final SuperRecommendFragment fragment;

    public SuperRecommendStatusObserver(SuperRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Resource resource = (Resource) t;
        int i = SuperRecommendFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (resource.getStatus().ordinal()) {
            case 0:
                // A null string skips both the shareUrl assignment and the dispatch.
                String str = (String) resource.getData();
                if (str != null) {
                    LogUtils.d(Intrinsics.stringPlus("获取的分享链接为:", str));
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    // shareUrl is assigned before the switch, so it already holds the new link
                    // when any branch runs.
                    fragment.shareUrl = str;
                    // actionType is read as it is when the result arrives. Any value other than 1,
                    // 2 or 3 only stores the link.
                    switch (fragment.actionType) {
                        case 1: {
                            fragment.requireContext();
                            PopupInfo popupInfo = new PopupInfo();
                            BasePopupView view = new SharePop(fragment.requireContext(), fragment.new ShareCallback());
                            view.popupInfo = popupInfo;
                            view.show();
                            break;
                        }
                        case 2:
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SuperPosterShareTask(fragment).share(continuation));
                            break;
                        case 3:
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SuperFaceToFaceShareTask(fragment).share(continuation));
                            break;
                    }
                }
                break;
            case 1:
                // Each handled code builds its own ConfirmPopupView with layout id 2131558706, the
                // same title and a fresh PopupInfo. Listeners and texts are assigned straight to
                // the view's fields before show().
                switch (resource.getErrorCode()) {
                    // Code 84: the 好的 confirm button goes to NoopConfirmListener5, and the cancel
                    // button, labelled 联系客服, goes to CallServiceCancelListener.
                    case 84: {
                        Context context = fragment.requireContext();
                        PopupInfo popupInfo = new PopupInfo();
                        NoopConfirmListener5 confirmListener = NoopConfirmListener5.INSTANCE;
                        CallServiceCancelListener cancelListener = CallServiceCancelListener.INSTANCE;
                        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 2131558706);
                        confirmPopupView.title = "尊敬的用户您好";
                        confirmPopupView.content = "您的邀请人正在办理会籍续存，如您需要了解详情，请联系专属客服进行协助。";
                        confirmPopupView.hint = null;
                        confirmPopupView.cancelText = "联系客服";
                        confirmPopupView.confirmText = "好的";
                        confirmPopupView.cancelListener = cancelListener;
                        confirmPopupView.confirmListener = confirmListener;
                        confirmPopupView.isHideCancel = false;
                        confirmPopupView.popupInfo = popupInfo;
                        confirmPopupView.show();
                        break;
                    }
                    // Code 85: the 继续邀请 confirm button gets a new InviteConfirmListener bound to
                    // this fragment, so confirming submits the form's current values again. The
                    // 邀请他人 cancel button goes to NoopCancelListener2.
                    case 85: {
                        Context context = fragment.requireContext();
                        PopupInfo popupInfo = new PopupInfo();
                        InviteConfirmListener confirmListener = new InviteConfirmListener(fragment);
                        NoopCancelListener2 cancelListener = NoopCancelListener2.INSTANCE;
                        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 2131558706);
                        confirmPopupView.title = "尊敬的用户您好";
                        confirmPopupView.content = "您邀请的亲友已是我们的会员，把更多邀请权益留给其他的亲友吧!";
                        confirmPopupView.hint = null;
                        confirmPopupView.cancelText = "邀请他人";
                        confirmPopupView.confirmText = "继续邀请";
                        confirmPopupView.cancelListener = cancelListener;
                        confirmPopupView.confirmListener = confirmListener;
                        confirmPopupView.isHideCancel = false;
                        confirmPopupView.popupInfo = popupInfo;
                        confirmPopupView.show();
                        break;
                    }
                    // Code 87 shows the same message as code 85 but only informs. isHideCancel
                    // true hides the cancel button, so its empty cancelText is not shown and only
                    // 好的 remains, handled by NoopConfirmListener.
                    case 87: {
                        Context context = fragment.requireContext();
                        PopupInfo popupInfo = new PopupInfo();
                        NoopConfirmListener confirmListener = NoopConfirmListener.INSTANCE;
                        NoopCancelListener cancelListener = NoopCancelListener.INSTANCE;
                        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 2131558706);
                        confirmPopupView.title = "尊敬的用户您好";
                        confirmPopupView.content = "您邀请的亲友已是我们的会员，把更多邀请权益留给其他的亲友吧!";
                        confirmPopupView.hint = null;
                        confirmPopupView.cancelText = "";
                        confirmPopupView.confirmText = "好的";
                        confirmPopupView.cancelListener = cancelListener;
                        confirmPopupView.confirmListener = confirmListener;
                        confirmPopupView.isHideCancel = true;
                        confirmPopupView.popupInfo = popupInfo;
                        confirmPopupView.show();
                        break;
                    }
                }
                break;
        }
    }
}
