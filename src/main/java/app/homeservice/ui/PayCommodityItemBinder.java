/*
 * Binds one row of the payment summary list. The three arguments are the view holder, the
 * PayCommodityInfo and the position, which is converted but not used. The row loads the thumbnail
 * and sets the commodity name, the price prefixed with ¥ through UiExt.priceText, and the
 * service-object name. It then styles the tips TextView as a confirm button. Four styles come from
 * payState and optType: label, text colour and two colour resources are handed to
 * ServiceSummaryTwoFragment.styleConfirmView. A PayClickHandler is attached in every case.
 */
package app.homeservice.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import app.support.UiExt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import kotlin.Unit;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryTwoFragment;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class PayCommodityItemBinder extends Lambda implements Function3 {
    public final ServiceSummaryTwoFragment fragment;

    public PayCommodityItemBinder(ServiceSummaryTwoFragment serviceSummaryTwoFragment) {
        super(3);
        this.fragment = serviceSummaryTwoFragment;
    }

    @Override
    public Object invoke(Object holderObj, Object infoObj, Object positionObj) {
        ViewHolder viewHolder = (ViewHolder) holderObj;
        PayCommodityInfo payCommodityInfo = (PayCommodityInfo) infoObj;
        ((Number) positionObj).intValue();
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payCommodityInfo, "tData");
        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_commodity);
        String thumbnail = payCommodityInfo.getThumbnail();
        // Only the thumbnail URL is supplied; the other load options are all passed as 0 or false.
        ImageViewExtKt.load(imageView, thumbnail, 0, 0, false, false, 0, false, false);
        viewHolder.setText(2131363879, payCommodityInfo.getCommodityName());
        // The ¥ sign is prefixed here, so priceText supplies only the number part.
        viewHolder.setText(R.id.tv_commodity_price, Intrinsics.stringPlus("¥", UiExt.priceText(payCommodityInfo.getPresentPrice())));
        viewHolder.setText(R.id.tv_object_name, payCommodityInfo.getServiceObjectName());
        TextView textView = (TextView) viewHolder.getView(R.id.tv_tips);
        // payState 0 gives white text with two different colour resources. The label is "同意并支付"
        // (agree and pay) when optType is 1, and "同意并开启服务" (agree and start service) otherwise.
        if (payCommodityInfo.getPayState() == 0) {
            if (payCommodityInfo.getOptType() == 1) {
                ServiceSummaryTwoFragment.styleConfirmView(this.fragment, textView, "同意并支付", "#ffffff", 2131100037, 2131100035);
            } else {
                ServiceSummaryTwoFragment.styleConfirmView(this.fragment, textView, "同意并开启服务", "#ffffff", 2131100037, 2131100035);
            }
        } else if (payCommodityInfo.getOptType() == 1) {
            ServiceSummaryTwoFragment.styleConfirmView(this.fragment, textView, "已确认支付", "#1a998e", 2131099689, 2131099689);
        } else {
            ServiceSummaryTwoFragment.styleConfirmView(this.fragment, textView, "已开启服务", "#1a998e", 2131099689, 2131099689);
        }
        // The handler is attached in all four states and receives the row's info together with the
        // fragment.
        ViewExtKt.onClickWithView(textView, new PayClickHandler(payCommodityInfo, this.fragment));
        return Unit.INSTANCE;
    }
}
