/*
 * Coordinates membership activation for one screen. The constructor subscribes
 * ActivateResultObserver and MembershipStatusObserver to the view model. observeStatus records a
 * mode and a callback, then points statusResult at a new FlagSource, and the status observer
 * prompts, proceeds or offers renewal from that result. Both observers read callback and mode from
 * this object, and showServiceHint stands apart and offers to dial the service number.
 */
package vipcenter.activation;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;

import app.vipcenter.source.FlagSource;
import app.vipcenter.source.VipDataModel;
import kotlin.jvm.internal.Intrinsics;
import com.lxj.xpopup.core.PopupInfo;

import java.util.Objects;

public final class ActivationController {
    /**
     * Null until observeStatus sets it; every use checks for null first.
     */
    public ActivationCallback callback;
    public Context context;
    /**
     * Starts at 1. MembershipStatusObserver uses it to pick the prompt wording, and to choose
     * whether status 1 or 2 calls onProceed (mode 0) or onStatus(0) (mode 1).
     */
    public int mode;
    public LifecycleOwner owner;
    public CenterViewModel viewModel;

    public interface ActivationCallback {
        void onProceed();

        void onStatus(int i);
    }

    public ActivationController(CenterViewModel centerViewModel, Context context, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(centerViewModel, "centerViewModel");
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        this.viewModel = centerViewModel;
        this.context = context;
        this.owner = lifecycleOwner;
        this.mode = 1;
        // These subscriptions are tied to the owner's lifecycle, so results are delivered only
        // while it is active.
        centerViewModel.booleanResult.observe(lifecycleOwner, new ActivateResultObserver(this));
        this.viewModel.statusResult.observe(this.owner, new MembershipStatusObserver(this));
    }

    public final void observeStatus(ActivationCallback activationCallback, int i) {
        Intrinsics.checkNotNullParameter(activationCallback, "listener");
        // Mode and callback are stored before the source is swapped in, so the observer sees them
        // when the new result arrives.
        this.mode = i;
        this.callback = activationCallback;
        CenterViewModel centerViewModel = this.viewModel;
        SingleSourceLiveData<Resource<Integer>> statusResult = centerViewModel.statusResult;
        VipDataModel vipDataModel = centerViewModel.getService();
        Objects.requireNonNull(vipDataModel);
        statusResult.setSource(new FlagSource(vipDataModel).result);
    }

    public final void showServiceHint(boolean z) {
        Context context = this.context;
        PopupInfo popupInfo = new PopupInfo();
        // The flag only chooses the message text; title, buttons and listeners are the same for
        // both.
        String str = z ? "\u6211\u4eec\u6b63\u5728\u52a0\u7d27\u4e3a\u60a8\u914d\u7f6e\u4e13\u5c5e\u5ba2\u670d\u4eba\u5458\uff0c\u5982\u60a8\u73b0\u5728\u5c31\u9700\u8981\u5e2e\u52a9\uff0c\u8bf7\u5148\u62e8\u6253\u7535\u8bdd\u8054\u7cfb\u6211\u4eec" : "\u6211\u4eec\u6b63\u5728\u52a0\u7d27\u4e3a\u60a8\u914d\u7f6e\u4e13\u5c5e\u5065\u5eb7\u987e\u95ee\u56e2\u961f\uff0c\u5982\u60a8\u73b0\u5728\u5c31\u9700\u8981\u5e2e\u52a9\uff0c\u8bf7\u5148\u62e8\u6253\u7535\u8bdd\u8054\u7cfb\u6211\u4eec";
        ServicePhoneCallAction servicePhoneCallAction = ServicePhoneCallAction.INSTANCE;
        NoOpCancelAction noOpCancelAction = NoOpCancelAction.INSTANCE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 2131558706);
        confirmPopupView.title = "\u5c0a\u656c\u7684\u7528\u6237\uff0c\u60a8\u597d\uff01";
        confirmPopupView.content = str;
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = "\u597d\u7684";
        confirmPopupView.confirmText = "\u62e8\u6253\u7535\u8bdd";
        confirmPopupView.cancelListener = noOpCancelAction;
        confirmPopupView.confirmListener = servicePhoneCallAction;
        confirmPopupView.isHideCancel = false;
        confirmPopupView.popupInfo = popupInfo;
        confirmPopupView.show();
    }
}
