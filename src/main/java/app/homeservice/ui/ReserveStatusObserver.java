/*
 * Follows the status of a reservation request on the reserve screen and drives its loading popup.
 * Status ordinal 2 shows the popup; ordinal 0 hides it and replaces the screen with an appointment
 * status page built from the fragment's product id, commodity time and content; ordinal 1 hides it
 * and, for four specific error codes, shows a failure dialog with the server message. Other
 * ordinals do nothing.
 */
package app.homeservice.ui;

import com.lxj.xpopup.core.PopupInfo;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.CommodityTimeBean;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.dialog.AppointFailDialog;
import com.garvefen.healthmgr.homeservice.fragment.AppointStatusFragment;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveStatusObserver implements Observer {
    public final ReserveFragment fragment;

    public ReserveStatusObserver(ReserveFragment reserveFragment) {
        this.fragment = reserveFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ReserveFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        final int defaultValue = ReserveFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            fragment.getLoadingPopupView().dismiss();
            // commodityTime must be set before ordinal 0 arrives; each read is checked and a null
            // throws before any navigation.
            int productId = fragment.productId;
            CommodityTimeBean t = fragment.commodityTime;
            Intrinsics.checkNotNull(t);
            String headPicture = t.getHeadPicture();
            CommodityTimeBean t2 = fragment.commodityTime;
            Intrinsics.checkNotNull(t2);
            String productName = t2.getProductName();
            CommodityTimeBean t3 = fragment.commodityTime;
            Intrinsics.checkNotNull(t3);
            // Only the product id, name, head picture and small remark come from real data; the
            // other fields get fixed empty, false, zero or null values.
            ServiceProDetailBean serviceDetailBean =
                new ServiceProDetailBean(false, "", false, false, 0, null, "", productId, productName, headPicture, false,
                    t3.getSmallRemark()); //构造一个服务项目实体对象
            String content = fragment.content;
            Intrinsics.checkNotNullParameter(serviceDetailBean, "data");//非空判断，为空抛出异常
            // content must be non-null as well, since it goes into the bundle as timeWord.
            Intrinsics.checkNotNullParameter(content, "timeWord");
            Bundle bundle = new Bundle();
            bundle.putParcelable("ServiceDetailBean", serviceDetailBean);
            bundle.putString("timeWord", content);
            AppointStatusFragment appointStatusFragment = new AppointStatusFragment();
            appointStatusFragment.setArguments(bundle);
            fragment.startFragmentAndDestroyCurrent(appointStatusFragment, true);//跳转申请状态界面
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                fragment.getLoadingPopupView().show();//显示加载弹窗
            }
        } else {
            fragment.getLoadingPopupView().dismiss();//先关闭加载弹窗

            // Error codes outside 200001 to 200004 only close the popup and show nothing else.
            if (resource.getErrorCode() == 200001 || resource.getErrorCode() == 200002 || resource.getErrorCode() == 200003 || resource.getErrorCode() == 200004) {
                // requireActivity is called only for its check: it throws if the fragment is no
                // longer attached.
                fragment.requireActivity();
                PopupInfo config = new PopupInfo();
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String message = resource.getMessage();
                // A null message is shown as an empty string instead of failing.
                AppointFailDialog appointFailDialog =
                    new AppointFailDialog(context,
                        (message == null ? "" : message));
                //把配置传递给，这个dialog弹窗中
                //拉起弹窗
                appointFailDialog.popupInfo = config;
                appointFailDialog.show();
            }
        }
    }
}
