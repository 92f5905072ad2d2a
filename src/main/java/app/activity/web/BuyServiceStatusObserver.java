/*
 * Renders a payment outcome on the status screen when a WxPayDataBean arrives. The success flag is
 * written into the activity's paySuccess field and then picks one of three layouts: success with a
 * return-home button, success that asks the user to log in, or failure with a retry button. Each
 * branch works on views looked up by id on the activity, toggling them with ViewExtKt show and
 * hide and attaching click actions.
 */
package app.activity.web;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.act.BuyServiceStatusActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BackPressClick;

public final class BuyServiceStatusObserver implements Observer {
    public final BuyServiceStatusActivity activity;

    public BuyServiceStatusObserver(BuyServiceStatusActivity buyServiceStatusActivity) {
        this.activity = buyServiceStatusActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BuyServiceStatusActivity activity2 = this.activity;
        // The cast assumes the observed data only carries WxPayDataBean; a value of another type
        // throws here, and a null throws at getSuccessStatus below, in both cases before any view
        // changes.
        WxPayDataBean s = (WxPayDataBean) obj;
        int i = BuyServiceStatusActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // stores the payment result on the activity and branches on it
        if (activity2.paySuccess = s.getSuccessStatus()) {
            ((ImageView) activity2.findViewById(R$id.iv_status)).setImageResource(2131231209);
            ((TextView) activity2.findViewById(R$id.tv_status)).setText("恭喜您本次交易成功");
            LinearLayout linearLayout = (LinearLayout) activity2.findViewById(R$id.ll_money);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_money");
            ViewExtKt.show(linearLayout);
            ((TextView) activity2.findViewById(R$id.tv_money)).setText(String.valueOf(s.getTotal_fee_show()));
            // The login prompt is only needed when type is 2 and the user is not logged in; every
            // other combination, e.g. type 2 with loggedIn true, or type 1 either way, takes this
            // return-home path.
            if (activity2.type != 2 || activity2.loggedIn) {
                ShapeTextView shapeTextView = (ShapeTextView) activity2.findViewById(R$id.tv_login);
                Intrinsics.checkNotNullExpressionValue(shapeTextView, "tv_login");
                ViewExtKt.hide(shapeTextView);
                TextView textView = (TextView) activity2.findViewById(R$id.tv_next);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_next");
                ViewExtKt.show(textView);
                ((TextView) activity2.findViewById(R$id.tv_next)).setText("返回首页");
                TextView textView2 = (TextView) activity2.findViewById(R$id.tv_next);
                Intrinsics.checkNotNullExpressionValue(textView2, "tv_next");
                // The same BackPressClick class is used with 0 here and 1 on the failure path,
                // both bound to this activity.
                ViewExtKt.onClickWithView(textView2, new BackPressClick(0, activity2));
                // Returning here keeps the login-prompt setup below from overriding this layout.
                return;
            }
            // Reached only for a successful purchase of type 2 by a user who is not logged in:
            // tv_next is hidden and tv_login shown in its place.
            ShapeTextView shapeTextView2 = (ShapeTextView) activity2.findViewById(R$id.tv_login);
            Intrinsics.checkNotNullExpressionValue(shapeTextView2, "tv_login");
            ViewExtKt.show(shapeTextView2);
            TextView textView3 = (TextView) activity2.findViewById(R$id.tv_next);
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_next");
            ViewExtKt.hide(textView3);
            ShapeTextView shapeTextView3 = (ShapeTextView) activity2.findViewById(R$id.tv_login);
            Intrinsics.checkNotNullExpressionValue(shapeTextView3, "tv_login");
            // The login button runs the shared OpenLoginAction singleton, which needs no state
            // from this activity.
            ViewExtKt.onClickWithView(shapeTextView3, OpenLoginAction.INSTANCE);
            return;
        }
        ((ImageView) activity2.findViewById(R$id.iv_status)).setImageResource(2131231206);
        ((TextView) activity2.findViewById(R$id.tv_status)).setText("交易失败，请重新支付");
        LinearLayout linearLayout2 = (LinearLayout) activity2.findViewById(R$id.ll_money);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "ll_money");
        ViewExtKt.hide(linearLayout2);
        ((TextView) activity2.findViewById(R$id.tv_money)).setText("");
        ((TextView) activity2.findViewById(R$id.tv_next)).setText("重新支付");
        TextView textView4 = (TextView) activity2.findViewById(R$id.tv_next);
        Intrinsics.checkNotNullExpressionValue(textView4, "tv_next");
        ViewExtKt.onClickWithView(textView4, new BackPressClick(1, activity2));
    }
}
