/*
 * Activation callback for a single service: a status of 1 shows a short activation-success toast,
 * and any other status opens the single payment page for the product in productDetail. onProceed
 * is left empty, so only onStatus moves the user on.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;
import com.garvefen.healthmgr.homeservice.fragment.SinglePayFragment;

import kotlin.jvm.internal.Intrinsics;
import vipcenter.activation.ActivationController;

public final class ServicePayCallback implements ActivationController.ActivationCallback {

    public final ServiceIntroduceFragment fragment;

    @Override
    public void onProceed() {
    }

    //1 表示激活成功，否则跳转支付
    @Override
    public void onStatus(int status) {
        if (1 == status) {
            ToastUtils.showShort("激活成功");
        } else {
            ServiceIntroduceFragment fragment = this.fragment;
            ServiceProDetailBean serviceProDetailBean = fragment.productDetail;
            // Reaching payment requires productDetail to be loaded; a null value throws.
            Intrinsics.checkNotNull(serviceProDetailBean);
            fragment.startFragment(SinglePayFragment.newInstance(serviceProDetailBean.getProductId()));
        }
    }

    public ServicePayCallback(ServiceIntroduceFragment fragment) {
        this.fragment = fragment;
    }
}
