/*
 * Reacts to the activation result for the product shown in the fragment it holds. A status of 1
 * shows a short success toast, and any other status opens a SinglePayFragment for that product's
 * id.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroExtraFragment;
import com.garvefen.healthmgr.homeservice.fragment.SinglePayFragment;

import kotlin.jvm.internal.Intrinsics;
import vipcenter.activation.ActivationController;

public final class ServiceActivationListener implements ActivationController.ActivationCallback {
    public final ServiceIntroExtraFragment fragment;

    public ServiceActivationListener(ServiceIntroExtraFragment serviceIntroExtraFragment) {
        this.fragment = serviceIntroExtraFragment;
    }

    @Override // vipcenter.activation.ActivationController.ActivationCallback
    public void onProceed() {
    }

    @Override // vipcenter.activation.ActivationController.ActivationCallback
    public void onStatus(int status) {
        if (1 == status) {
            ToastUtils.showShort("激活成功");
            return;
        }
        ServiceIntroExtraFragment serviceIntroExtraFragment = this.fragment;
        ServiceProDetailBean serviceProDetailBean = serviceIntroExtraFragment.productDetail;
        // Requires the fragment's productDetail to be loaded; if it is null, this throws a
        // NullPointerException before any navigation happens.
        Intrinsics.checkNotNull(serviceProDetailBean);
        serviceIntroExtraFragment.startFragment(SinglePayFragment.newInstance(serviceProDetailBean.getProductId()));
    }
}
