/*
 * One-argument click callback for the appointment order detail screen that dials the order's phone
 * number. The action chosen at construction decides whether the click is also logged as a tracking
 * event before dialing.
 */
package unnamed;

import com.blankj.utilcode.util.PhoneUtils;
import android.view.View;

import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.vm.coroutine.AppSession;

public final class AppointOrderCallHandler extends Lambda implements Function1 {
    /**
     * 0 logs the click and then dials, and 1 only dials. Any other value makes invoke throw a
     * NullPointerException, because throw null does that in Java.
     */
    public final int action;
    public final Object order;

    public AppointOrderCallHandler(int action, Object order) {
        super(1);
        this.action = action;
        this.order = order;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                View t = (View) obj;
                Intrinsics.checkNotNullParameter(t, "t");
                AppSession.INSTANCE.trackBuriedPoint("appoint_order_call_phone_click", 2, "appoint_order_detail_page", "");
                String str = ((TaskOrderDetailBean) order).getPhoneNumber();
                // A missing phone number is passed to the dialer as an empty string instead of
                // null.
                PhoneUtils.dial(str != null ? str : "");
                return Unit.INSTANCE;
            }
            case 1: {
                View t = (View) obj;
                Intrinsics.checkNotNullParameter(t, "t");
                String str = ((TaskOrderDetailBean) order).getPhoneNumber();
                PhoneUtils.dial(str != null ? str : "");
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
