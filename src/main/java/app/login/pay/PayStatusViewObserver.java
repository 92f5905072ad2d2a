/*
 * Draws the payment status screen from a payment callback Resource. Ordinal 2 shows the loading
 * popup. Ordinals 1 and 0 dismiss it and draw either a success or a failure layout. The success
 * layout needs ordinal 0 with a true success status: it shows the amount row, hides the sub status
 * line and binds the next button to PayStatusRetryAction. Every other outcome shows the failure
 * icon and text, hides and clears the amount, shows the sub status line and binds the next button
 * to a ServiceTelDialer action.
 */
package app.login.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.WxPayCbDataBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.login.fragment.PayVipStatusFragment;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ServiceTelDialer;

public final class PayStatusViewObserver implements Observer {
    public final PayVipStatusFragment fragment;

    public PayStatusViewObserver(PayVipStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PayVipStatusFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = PayVipStatusFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = resource.getStatus().ordinal();
        // view is reused for the final tv_next lookup in whichever branch runs, and it stays null
        // if the fragment has no view.
        View view = null;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Ordinal 2 only shows the popup and leaves the previous layout in place until
                    // a later value arrives.
                    fragment.getLoadingPopupView().show();
                    return;
                }
                return;
            }
            // The ordinal-1 branch draws the same layout as an unsuccessful ordinal 0. The one
            // difference is that the next button gets ServiceTelDialer.ALTERNATE instead of
            // ServiceTelDialer.DEFAULT.
            fragment.getLoadingPopupView().dismiss();
            View view2 = fragment.getView();
            ((ImageView) (view2 == null ? null : view2.findViewById(R.id.iv_status))).setImageResource(2131231206);
            View view3 = fragment.getView();
            ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_status))).setText("很抱歉，您的支付未成功");
            View view4 = fragment.getView();
            // Every lookup needs the fragment's view to exist. With getView null, the calls above
            // and the not-null checks here throw, so values must arrive only while the view is
            // alive.
            View findViewById = view4 == null ? null : view4.findViewById(R.id.ll_money);
            Intrinsics.checkNotNullExpressionValue(findViewById, "ll_money");
            ViewExtKt.hide(findViewById);
            View view5 = fragment.getView();
            View findViewById2 = view5 == null ? null : view5.findViewById(R.id.tv_status_sub);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "tv_status_sub");
            ViewExtKt.show(findViewById2);
            // The amount text is cleared so no earlier amount is left in the hidden row.
            View view6 = fragment.getView();
            ((TextView) (view6 == null ? null : view6.findViewById(R.id.tv_money))).setText("");
            View view7 = fragment.getView();
            ((TextView) (view7 == null ? null : view7.findViewById(R.id.tv_next))).setText("联系专属服务顾问");
            View view8 = fragment.getView();
            if (view8 != null) {
                view = view8.findViewById(R.id.tv_next);
            }
            Intrinsics.checkNotNullExpressionValue(view, "tv_next");
            ViewExtKt.onClickWithView(view, ServiceTelDialer.ALTERNATE);
        } else {
            fragment.getLoadingPopupView().dismiss();
            Object data = resource.getData();
            Intrinsics.checkNotNull(data);
            // paySuccess is written only in this ordinal-0 branch and stays on the fragment after
            // this call, so ordinal 1 leaves its earlier value unchanged.
            fragment.paySuccess = ((WxPayCbDataBean) data).getSuccessStatus();
            if (fragment.paySuccess) {
                View view9 = fragment.getView();
                ((ImageView) (view9 == null ? null : view9.findViewById(R.id.iv_status))).setImageResource(2131231209);
                View view10 = fragment.getView();
                ((TextView) (view10 == null ? null : view10.findViewById(R.id.tv_status))).setText("您已成功完成本次支付");
                View view11 = fragment.getView();
                View findViewById3 = view11 == null ? null : view11.findViewById(R.id.ll_money);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "ll_money");
                ViewExtKt.show(findViewById3);
                View view12 = fragment.getView();
                View findViewById4 = view12 == null ? null : view12.findViewById(R.id.tv_status_sub);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "tv_status_sub");
                ViewExtKt.hide(findViewById4);
                View view13 = fragment.getView();
                TextView textView = (TextView) (view13 == null ? null : view13.findViewById(R.id.tv_money));
                Object data2 = resource.getData();
                Intrinsics.checkNotNull(data2);
                // Reads the data a second time for the display amount, converting it to text with
                // String.valueOf.
                textView.setText(String.valueOf(((WxPayCbDataBean) data2).getTotal_fee_show()));
                View view14 = fragment.getView();
                ((TextView) (view14 == null ? null : view14.findViewById(R.id.tv_next))).setText("开启健康服务");
                View view15 = fragment.getView();
                if (view15 != null) {
                    view = view15.findViewById(R.id.tv_next);
                }
                Intrinsics.checkNotNullExpressionValue(view, "tv_next");
                // Each successful value rebinds the click to a new PayStatusRetryAction holding
                // this Resource, so the button always uses the latest callback data.
                ViewExtKt.onClickWithView(view, new PayStatusRetryAction(fragment, resource));
            } else {
                View view16 = fragment.getView();
                ((ImageView) (view16 == null ? null : view16.findViewById(R.id.iv_status))).setImageResource(2131231206);
                View view17 = fragment.getView();
                ((TextView) (view17 == null ? null : view17.findViewById(R.id.tv_status))).setText("很抱歉，您的支付未成功");
                View view18 = fragment.getView();
                View findViewById5 = view18 == null ? null : view18.findViewById(R.id.ll_money);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "ll_money");
                ViewExtKt.hide(findViewById5);
                View view19 = fragment.getView();
                View findViewById6 = view19 == null ? null : view19.findViewById(R.id.tv_status_sub);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "tv_status_sub");
                ViewExtKt.show(findViewById6);
                View view20 = fragment.getView();
                ((TextView) (view20 == null ? null : view20.findViewById(R.id.tv_money))).setText("");
                View view21 = fragment.getView();
                ((TextView) (view21 == null ? null : view21.findViewById(R.id.tv_next))).setText("联系专属服务顾问");
                View view22 = fragment.getView();
                if (view22 != null) {
                    view = view22.findViewById(R.id.tv_next);
                }
                Intrinsics.checkNotNullExpressionValue(view, "tv_next");
                ViewExtKt.onClickWithView(view, ServiceTelDialer.DEFAULT);
            }
        }
    }
}
