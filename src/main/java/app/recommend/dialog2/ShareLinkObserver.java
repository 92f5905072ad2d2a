/*
 * Receives the string result of a share request for the common recommend fragment and stores it in
 * shareDescription. It then carries out the share that requestMode selected earlier: 0 opens a
 * SharePop with the fragment's ShareListener, 1 launches CommonFaceToFaceShareTask and 2 launches
 * CommonPosterShareTask. Any other requestMode only stores the string. RecommendItemClickListener
 * sets requestMode before making the request.
 */
package app.recommend.dialog2;

import com.lxj.xpopup.core.PopupInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.widget.SharePop;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

/**
 * 分享链接
 */
public final class ShareLinkObserver implements Observer {
    public final CommonRecommendFragment fragment;

    public ShareLinkObserver(CommonRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Resource resource = (Resource) t;
        String str;
        int i2 = CommonRecommendFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the status with ordinal 0 and a non-null string is acted on, and the string is
        // assigned before the mode is dispatched.
        if (resource.getStatus().ordinal() == 0 && (str = (String) resource.getData()) != null) {
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                fragment.shareDescription = str;
                switch (fragment.requestMode) {
                    case 0: {
                        fragment.requireContext();
                        PopupInfo popupInfo = new PopupInfo();
                        // The popup gets a fresh default PopupInfo and opens at once. Its listener
                        // is an inner instance bound to this fragment.
                        BasePopupView view = new SharePop(fragment.requireContext(), fragment.new ShareListener());
                        view.popupInfo = popupInfo;
                        view.show();
                        break;
                    }
                    case 1:
                        // The task is launched in the fragment's lifecycle scope, so it is
                        // cancelled when that lifecycle is destroyed. The coroutine body hands its
                        // continuation to the task's share method.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CommonFaceToFaceShareTask(fragment).share(continuation));
                        break;
                    case 2:
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CommonPosterShareTask(fragment).share(
                                continuation));
                        break;
                }
        }
    }
}
