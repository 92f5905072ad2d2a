/*
 * Click action for the status screen's next button after a successful payment. It calls
 * LoginVM.login with the login data carried in the payment callback result. The Resource is
 * captured when the action is built, so each click sends the data of the callback that created it.
 */
package app.login.pay;

import com.garvefen.common.bean.WxPayCbDataBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.fragment.PayVipStatusFragment;
import com.garvefen.healthmgr.login.viewmodel.LoginVM;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayStatusRetryAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final PayVipStatusFragment fragment;
    public final Resource<WxPayCbDataBean> resource;

    public PayStatusRetryAction(PayVipStatusFragment payVipStatusFragment, Resource<WxPayCbDataBean> resource) {
        super(1);
        this.fragment = payVipStatusFragment;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        LoginVM loginVM = this.fragment.getLoginVM();
        Object data = this.resource.getData();
        // Throws if the captured Resource has no data; PayStatusViewObserver builds this action
        // only after reading that data.
        Intrinsics.checkNotNull(data);
        loginVM.login(((WxPayCbDataBean) data).getLoginVO());
        return Unit.INSTANCE;
    }
}
