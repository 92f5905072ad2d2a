/*
 * Activation callback for the service introduction page's pay action: status 1 only shows a
 * success toast, and any other status opens SinglePayFragment for the loaded product.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;
import com.garvefen.healthmgr.homeservice.fragment.SinglePayFragment;

import kotlin.jvm.internal.Intrinsics;
import vipcenter.activation.ActivationController.ActivationCallback;

public final class ServicePayListener implements ActivationCallback {
   public final ServiceIntroduceFragment fragment;

   public ServicePayListener(ServiceIntroduceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onStatus(int status) {
      if (1 == status) {
         ToastUtils.showShort("激活成功");
      } else {
         ServiceIntroduceFragment introduceFragment = this.fragment;
         ServiceProDetailBean detail = introduceFragment.productDetail;
         // productDetail must be loaded before a status other than 1 arrives, because checkNotNull
         // throws on null.
         Intrinsics.checkNotNull(detail);
         introduceFragment.startFragment(SinglePayFragment.newInstance(detail.getProductId()));
      }

   }

   @Override
   public void onProceed() {
   }
}
