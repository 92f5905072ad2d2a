/*
 * Click callback that asks the activity's JkServiceViewModel to create a service order for the
 * project on the web page. The project id comes from the detail bean captured at construction; the
 * other arguments go to createServiceOrder$default.
 */
package app.activity.web;

import android.view.View;

import com.garvefen.common.bean.WebProDetailBean;
import com.garvefen.healthmgr.act.BarFloatWebActivity;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceClickHandler extends Lambda implements Function1 {
    public final  BarFloatWebActivity activity;
    public final  WebProDetailBean webProDetail;
    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        JkServiceViewModel jkServiceViewModel = activity.getJkServiceViewModel();
        WebProDetailBean webProDetailBean = webProDetail;
        // A null bean and a null id both end up as null here.
        Integer num = webProDetailBean == null ? null : webProDetailBean.getId();
        // A null bean or id throws here, so no order is created.
        Intrinsics.checkNotNull(num);
        // The id is unboxed to int. 102 is passed through unchanged, and the remaining arguments
        // are filled in by the default-argument bridge.
        JkServiceViewModel.createServiceOrder$default(jkServiceViewModel, num.intValue(), null, 102, 0L, 10);
        return Unit.INSTANCE;
    }

    public ServiceClickHandler( BarFloatWebActivity barFloatWebActivity,  WebProDetailBean webProDetailBean) {
        super(1);
        activity = barFloatWebActivity;
        webProDetail = webProDetailBean;
    }
}
