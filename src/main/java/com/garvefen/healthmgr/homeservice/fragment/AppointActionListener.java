/*
 * Click handler that opens a ServiceSummaryFragment for one appointment step. It uses the title,
 * node, status, index, commodity info and pay flag captured at construction. The fields are typed
 * as Object and cast in invoke, so fragment must be an AppointDetailFragment, title a String and
 * node an AppointNode. Mode 1 records a tracking event before navigating; mode 0 navigates
 * directly.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.garvefen.healthmgr.homeservice.bean.AppointNode;
import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;

import app.vm.coroutine.AppSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppointActionListener extends Lambda implements Function1 {
    /**
     * AppointDetailFragment passes 0 for steps with operate 1 and 1 for steps with operate 2.
     */
    public final int mode;
    public final int status;
    public final int index;
    public final Object fragment;
    public final Object title;
    public final Object node;
    public final Object commodityInfo;
    /**
     * Forwarded as the last argument to ServiceSummaryFragment.newInstance. AppointDetailFragment
     * supplies its isExpend value here.
     */
    public final boolean needPay;

    public AppointActionListener(int mode, int status, int index,Object fragment,Object title, Object node, Object commodityInfo,boolean needPay) {
        // Arity 1: invoke takes the clicked view, which is not used.
        super(1);
        this.mode = mode;
        this.status = status;
        this.index = index;
        this.fragment = fragment;
        this.title = title;
        this.node = node;
        this.commodityInfo = commodityInfo;
        this.needPay = needPay;
    }


    @Override
    public final Object invoke(Object o) {
        switch (mode){
            case 0: {
                ((AppointDetailFragment)fragment).startFragment(ServiceSummaryFragment.newInstance((String) title, ((AppointNode) node).getWebviewUrl(), status, ((AppointNode) node).getOperate(),
                        (PayCommodityInfo) commodityInfo, ((AppointDetailFragment)fragment).appointOrderId, index, needPay));
                return Unit.INSTANCE;
            }
            case 1:{
                // The payload is built by concatenation, so order id 42 gives {"orderId":42}.
                AppSession.INSTANCE.trackBuriedPoint("order_info_sure_click", 2, "order_info_page",
                        "{\"orderId\":" + ((AppointDetailFragment)fragment).appointOrderId + "}");

                ((AppointDetailFragment)fragment).startFragment(ServiceSummaryFragment.newInstance((String) title, ((AppointNode) node).getWebviewUrl(), status, ((AppointNode) node).getOperate(), (PayCommodityInfo) commodityInfo, ((AppointDetailFragment)fragment).appointOrderId, index, needPay));
                return Unit.INSTANCE;
            }

            default:
                throw null;
        }

    }
}
