package app.recommend.dialog2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.just.agentweb.LogUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.widget.SharePop;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

import app.display.Logger;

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
        n1.t.b.j.e(fragment, "this$0");
        // Ordinal 0 handles a share link, ordinal 1 an error whose code picks the dialog.
        switch (resource.getStatus().ordinal()) {
            case 0:
                String str = (String) resource.getData();
                if (str != null) {
                    Logger.d(n1.t.b.j.k("获取的分享链接为:", str));
                    n1.t.b.j.e(str, "<set-?>");
                    fragment.shareLink = str;
                    // shareType 1 opens the share popup, 2 the poster task, 3 the face-to-face
                    // task; other values only store the link.
                    switch (fragment.shareType) {
                        case 1: {
                            fragment.getFragmentContext();
                            s.t.c.d.g popupInfo = new s.t.c.d.g();
                            BasePopupView view = new SharePop(fragment.getFragmentContext(), fragment.new ShareCallback());
                            view.b_3 = popupInfo;
                            view.t();
                            break;
                        }
                        case 2:
                            LogUtils.j1(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SuperPosterShareTask(fragment, null), 3, null);
                            break;
                        case 3:
                            LogUtils.j1(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SuperFaceToFaceShareTask(fragment, null), 3, null);
                            break;
                    }
                }
                break;
            case 1:
                // Only codes 84, 85 and 87 show a dialog; any other error is dropped without
                // feedback.
                switch (resource.getErrorCode()) {
                    case 84: {
                        Context context = fragment.getFragmentContext();
                        s.t.c.d.g popupInfo = new s.t.c.d.g();
                        NoopConfirmListener5 confirmListener = NoopConfirmListener5.INSTANCE;
                        ContactServiceListener cancelListener = ContactServiceListener.INSTANCE;
                        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 2131558706);
                        confirmPopupView.H = "尊敬的用户您好";
                        confirmPopupView.I = "您的邀请人正在办理会籍续存，如您需要了解详情，请联系专属客服进行协助。";
                        confirmPopupView.J = null;
                        confirmPopupView.K = "联系客服";
                        confirmPopupView.L = "好的";
                        // y is the left button (K) and z the right button (L); here the left
                        // button contacts service.
                        confirmPopupView.y = cancelListener;
                        confirmPopupView.z = confirmListener;
                        confirmPopupView.x = false;
                        confirmPopupView.b_3 = popupInfo;
                        confirmPopupView.t();
                        break;
                    }
                    case 85: {
                        Context context = fragment.getFragmentContext();
                        s.t.c.d.g popupInfo = new s.t.c.d.g();
                        // Code 85 sends the same form again when the user picks "继续邀请".
                        InviteConfirmListener confirmListener = new InviteConfirmListener(fragment);
                        NoopCancelListener2 cancelListener = NoopCancelListener2.INSTANCE;
                        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 2131558706);
                        confirmPopupView.H = "尊敬的用户您好";
                        confirmPopupView.I = "您邀请的亲友已是我们的会员，把更多邀请权益留给其他的亲友吧!";
                        confirmPopupView.J = null;
                        confirmPopupView.K = "邀请他人";
                        confirmPopupView.L = "继续邀请";
                        confirmPopupView.y = cancelListener;
                        confirmPopupView.z = confirmListener;
                        confirmPopupView.x = false;
                        confirmPopupView.b_3 = popupInfo;
                        confirmPopupView.t();
                        break;
                    }
                    case 87: {
                        Context context = fragment.getFragmentContext();
                        s.t.c.d.g popupInfo = new s.t.c.d.g();
                        NoopConfirmListener confirmListener = NoopConfirmListener.INSTANCE;
                        NoopCancelListener cancelListener = NoopCancelListener.INSTANCE;
                        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 2131558706);
                        confirmPopupView.H = "尊敬的用户您好";
                        confirmPopupView.I = "您邀请的亲友已是我们的会员，把更多邀请权益留给其他的亲友吧!";
                        confirmPopupView.J = null;
                        // Code 87 sets x to true with an empty left label, unlike 84 and 85, so
                        // only "好的" is meant to be shown.
                        confirmPopupView.K = "";
                        confirmPopupView.L = "好的";
                        confirmPopupView.y = cancelListener;
                        confirmPopupView.z = confirmListener;
                        confirmPopupView.x = true;
                        confirmPopupView.b_3 = popupInfo;
                        confirmPopupView.t();
                        break;
                    }
                }
                break;
        }
    }
}
