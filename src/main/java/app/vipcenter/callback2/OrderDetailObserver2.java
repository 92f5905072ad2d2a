/*
 * Renders HistoryOrderDetailFragment from each order-detail Resource. When the status ordinal is 0
 * and data is present, it copies the order fields onto the fragment and wires the pay and cancel
 * buttons when pay info exists. It then sets the status title and icon and rebuilds the money rows
 * and the order info rows. For payState 1 it shows the bottom buttons and starts an
 * OrderCountdownTimer for the time left. Any other state hides those buttons and stops a running
 * timer. The fragment's countDownTimer, countdown fields and cancelDialog are shared with
 * OrderCountdownTimer and CancelClickAction.
 */
package app.vipcenter.callback2;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.audio.player.AppInfoHolder;
import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import com.blankj.utilcode.util.TimeUtils;
import app.support.UiExt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.util.TimeUtil;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderDetailBean;
import com.garvefen.healthmgr.vipcenter.bean.PayInfo;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class OrderDetailObserver2 implements Observer {
    public final HistoryOrderDetailFragment fragment;

    public OrderDetailObserver2(HistoryOrderDetailFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        HistoryOrderDetailFragment fragment2 = this.fragment;
        Resource resource = (Resource) obj;
        // Ordinal 0 is the first constant declared in the status enum. Any other status, or a null
        // data payload, leaves the screen unchanged.
        if (resource.getStatus().ordinal() == 0) {
            HistoryOrderDetailBean historyOrderDetailBean = (HistoryOrderDetailBean) resource.getData();
            if (historyOrderDetailBean != null) {
                // These fields are written before any view work, so the fragment holds the newest
                // order even if a later view lookup fails.
                fragment2.orderDetailBean = historyOrderDetailBean;
                fragment2.appointOrderBuy = historyOrderDetailBean.getAppointOrderBuy();
                fragment2.commodityBuy = historyOrderDetailBean.getCommodityBuy();
                fragment2.serviceType = historyOrderDetailBean.getServiceType();
                PayInfo payInfo = historyOrderDetailBean.getPayInfo();
                View view = null;
                // Without pay info, this update attaches no handler to btn_buy or btn_cancel, and
                // prepayId and outTradeNo keep whatever values they held before.
                if (payInfo != null) {
                    String prepayId = payInfo.getPrepayId();
                    // A pay info missing its prepay id or out_trade_no throws here, before the
                    // WeChat install check.
                    Intrinsics.checkNotNull(prepayId);
                    fragment2.prepayId = prepayId;
                    String out_trade_no = payInfo.getOut_trade_no();
                    Intrinsics.checkNotNull(out_trade_no);
                    fragment2.outTradeNo = out_trade_no;
                    // When WeChat is not installed, only a toast asking the user to install it is
                    // shown, and neither button gets a handler.
                    if (!WXAPIFactory.createWXAPI(fragment2.requireContext(), "YOUR_WECHAT_APP_ID", true).isWXAppInstalled()) {
                        UiHelper.createToast(17, 0, 0).show("请安装微信");
                    } else {
                        AppInfoHolder.counter = 10007;
                        // All fields start empty; the setters below copy each value straight across
                        // from the server's pay info, so nothing is built on the device.
                        WxPayDataBean wxPayDataBean = new WxPayDataBean();
                        wxPayDataBean.setPrepayId(payInfo.getPrepayId());
                        wxPayDataBean.setNonceStr(payInfo.getNonceStr());
                        wxPayDataBean.setTimeStamp(payInfo.getTimeStamp());
                        wxPayDataBean.setAppId(payInfo.getAppId());
                        wxPayDataBean.setPartnerId(payInfo.getPartnerId());
                        wxPayDataBean.setPackageValue(payInfo.getPackageValue());
                        wxPayDataBean.setSign(payInfo.getSign());
                        View view2 = fragment2.getView();
                        View findViewById = view2 == null ? null : view2.findViewById(R.id.btn_buy);
                        // PayClickAction receives the pay bean built just above, and
                        // CancelClickAction receives this update's order bean.
                        ViewExtKt.onClickWithView(findViewById, new PayClickAction(fragment2, wxPayDataBean));
                        View view3 = fragment2.getView();
                        View findViewById2 = view3 == null ? null : view3.findViewById(R.id.btn_cancel);
                        ViewExtKt.onClickWithView(findViewById2, new CancelClickAction(fragment2, historyOrderDetailBean));
                    }
                }
                String payStateMsg = historyOrderDetailBean.getPayStateMsg();
                // The status title and icon change only when payStateMsg is non-null.
                if (payStateMsg != null) {
                    View view4 = fragment2.getView();
                    ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_status_title))).setText(payStateMsg);
                    // payState 1 and 90 share one icon, 3 and 4 share another, and 2, 91 and 100
                    // each have their own. Any other value keeps the icon already shown. For
                    // example, payState 4 shows the same image as 3.
                    int payState = historyOrderDetailBean.getPayState();
                    if (payState != 1) {
                        if (payState == 2) {
                            View view5 = fragment2.getView();
                            ((ImageView) (view5 == null ? null : view5.findViewById(R.id.im_record_status))).setImageResource(2131231072);
                        } else if (payState == 3 || payState == 4) {
                            View view6 = fragment2.getView();
                            ((ImageView) (view6 == null ? null : view6.findViewById(R.id.im_record_status))).setImageResource(2131231204);
                        } else if (payState != 90) {
                            if (payState != 91) {
                                if (payState == 100) {
                                    View view7 = fragment2.getView();
                                    ((ImageView) (view7 == null ? null : view7.findViewById(R.id.im_record_status))).setImageResource(2131231202);
                                }
                            } else {
                                View view8 = fragment2.getView();
                                ((ImageView) (view8 == null ? null : view8.findViewById(R.id.im_record_status))).setImageResource(2131231203);
                            }
                        } else {
                            View view9 = fragment2.getView();
                            ((ImageView) (view9 == null ? null : view9.findViewById(R.id.im_record_status))).setImageResource(2131231239);
                        }
                    } else {
                        View view10 = fragment2.getView();
                        ((ImageView) (view10 == null ? null : view10.findViewById(R.id.im_record_status))).setImageResource(2131231239);
                    }
                }
                View view11 = fragment2.getView();
                View findViewById3 = view11 == null ? null : view11.findViewById(R.id.im_thumb);
                // The thumbnail is loaded into im_thumb through ImageViewExtKt.load.
                ImageViewExtKt.load((ImageView) findViewById3, historyOrderDetailBean.getCommodityThumbnail(), 0, 0, false, false, 0, false, false);
                View view12 = fragment2.getView();
                ((TextView) (view12 == null ? null : view12.findViewById(R.id.item_title))).setText(historyOrderDetailBean.getCommodityName());
                View view13 = fragment2.getView();
                ((TextView) (view13 == null ? null : view13.findViewById(R.id.item_time))).setText(historyOrderDetailBean.getCommodityRemark());
                // payStateTitle is stored before the branch because the non-1 branch below reads
                // it back from the fragment for tv_status_sub.
                fragment2.payStateTitle = historyOrderDetailBean.getPayStateTitle();
                // Only payState 1 makes the bottom bar VISIBLE (0) and runs a countdown. Every
                // other state sets the bar to GONE (8).
                if (historyOrderDetailBean.getPayState() == 1) {
                    View view14 = fragment2.getView();
                    ((QMUILinearLayout) (view14 == null ? null : view14.findViewById(R.id.qmui_bottom_btn))).setVisibility(0);
                    // Remaining time is the total window minus the order's age. With a total of
                    // 900000 ms and an age of 300000 ms, 600000 ms is left and 600 seconds is
                    // shown. A negative result is clamped to zero.
                    fragment2.countdownRemaining = fragment2.countdownTotal - (historyOrderDetailBean.getCurrentTime() - historyOrderDetailBean.getCreateTime());
                    // Clamping also covers a current time earlier than the create time minus the
                    // window.
                    if (fragment2.countdownRemaining < 0) {
                        fragment2.countdownRemaining = 0;
                    }
                    // The label is written even when zero is left, so it shows zero instead of a
                    // stale value. The seconds are truncated, so 600999 ms becomes 600.
                    String countdownText = TimeUtil.formatSecond((int) (fragment2.countdownRemaining / 1000));
                    fragment2.updateCountdownText(countdownText);
                    // The old timer is cancelled before it is replaced, and a new one runs only
                    // while time remains.
                    if (fragment2.countDownTimer != null) {
                        fragment2.countDownTimer.cancel();
                    }
                    // With nothing left, no timer is started, so the reload in
                    // OrderCountdownTimer.onFinish does not happen from this path.
                    if (fragment2.countdownRemaining > 0) {
                        fragment2.countDownTimer = new OrderCountdownTimer(fragment2, fragment2.countdownRemaining);
                        fragment2.countDownTimer.start();
                    }
                } else {
                    // Stopping the timer here means an order that is no longer in state 1 neither
                    // ticks nor triggers the finish reload.
                    View view15 = fragment2.getView();
                    ((QMUILinearLayout) (view15 == null ? null : view15.findViewById(R.id.qmui_bottom_btn))).setVisibility(8);
                    View view16 = fragment2.getView();
                    ((TextView) (view16 == null ? null : view16.findViewById(R.id.tv_status_sub))).setText(fragment2.payStateTitle);
                    CountDownTimer countDownTimer = fragment2.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
                // Both containers are emptied first, so repeated updates do not pile up duplicate
                // rows.
                View view17 = fragment2.getView();
                ((QMUILinearLayout) (view17 == null ? null : view17.findViewById(R.id.order_money_body))).removeAllViews();
                View view18 = fragment2.getView();
                ((QMUILinearLayout) (view18 == null ? null : view18.findViewById(R.id.order_body))).removeAllViews();
                String quantityText = String.valueOf(historyOrderDetailBean.getQuantity());
                View view19 = fragment2.getView();
                View findViewById4 = view19 == null ? null : view19.findViewById(R.id.order_money_body);
                // Each row is passed a hex text colour, a label, a value and a target container.
                // The money rows are added in this order: quantity, total, amount paid, then
                // refund.
                fragment2.addInfoRow("#3B3E45", "数量", quantityText, (QMUILinearLayout) findViewById4);
                // UiExt.priceText formats the raw amount, and the yen sign is put in front of the
                // result.
                String orderAmountText = Intrinsics.stringPlus("¥", UiExt.priceText(historyOrderDetailBean.getOrderAmount()));
                View view20 = fragment2.getView();
                View findViewById5 = view20 == null ? null : view20.findViewById(R.id.order_money_body);
                fragment2.addInfoRow("#3B3E45", "总价", orderAmountText, (QMUILinearLayout) findViewById5);
                String payAmountText = Intrinsics.stringPlus("¥", UiExt.priceText(historyOrderDetailBean.getPayAmount()));
                View view21 = fragment2.getView();
                View findViewById6 = view21 == null ? null : view21.findViewById(R.id.order_money_body);
                fragment2.addInfoRow("#385986", "实付金额", payAmountText, (QMUILinearLayout) findViewById6);
                long refundAmount = historyOrderDetailBean.getRefundAmount();
                // The refund row, like the pay time and refund time rows, is added only when its
                // value is greater than zero. Zero or a negative value adds nothing.
                if (refundAmount > 0) {
                    String refundAmountText = Intrinsics.stringPlus("¥", UiExt.priceText(refundAmount));
                    View view22 = fragment2.getView();
                    View findViewById7 = view22 == null ? null : view22.findViewById(R.id.order_money_body);
                    fragment2.addInfoRow("#FE7967", "退款金额", refundAmountText, (QMUILinearLayout) findViewById7);
                }
                String orderNo = historyOrderDetailBean.getOrderNo();
                if (orderNo != null) {
                    View view23 = fragment2.getView();
                    View findViewById8 = view23 == null ? null : view23.findViewById(R.id.order_body);
                    fragment2.addInfoRow("#3B3E45", "订单编号", orderNo, (QMUILinearLayout) findViewById8);
                }
                // The create time goes to Date as epoch milliseconds, the same unit used in the
                // countdown subtraction above.
                String format = TimeUtils.date2String(new Date(historyOrderDetailBean.getCreateTime()), "yyyy/MM/dd HH:mm:ss");
                View view24 = fragment2.getView();
                View findViewById9 = view24 == null ? null : view24.findViewById(R.id.order_body);
                fragment2.addInfoRow("#3B3E45", "下单时间", format, (QMUILinearLayout) findViewById9);
                long payTime = historyOrderDetailBean.getPayTime();
                if (payTime > 0) {
                    String format2 = TimeUtils.date2String(new Date(payTime), "yyyy/MM/dd HH:mm:ss");
                    View view25 = fragment2.getView();
                    View findViewById10 = view25 == null ? null : view25.findViewById(R.id.order_body);
                    fragment2.addInfoRow("#3B3E45", "支付时间", format2, (QMUILinearLayout) findViewById10);
                }
                long refundTime = historyOrderDetailBean.getRefundTime();
                if (refundTime > 0) {
                    String format3 = TimeUtils.date2String(new Date(refundTime), "yyyy/MM/dd HH:mm:ss");
                    View view26 = fragment2.getView();
                    if (view26 != null) {
                        view = view26.findViewById(R.id.order_body);
                    }
                    fragment2.addInfoRow("#3B3E45", "退款时间", format3, (QMUILinearLayout) view);
                }
            }
        }
    }
}
