/*
 * A stateless, shared three-argument function that binds one ServiceItem into an easyadapter
 * ViewHolder by writing its service name into tvItem. MemberProfitPop passes INSTANCE to bindData,
 * and the arguments arrive as holder, item and position.
 */
package com.garvefen.common.widget;

import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$id;
import com.garvefen.common.bean.ServiceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceNameBinder extends Lambda implements Function3 {
    /**
     * Created once in the static initializer. It keeps no state, so one instance serves every row.
     */
    public static final ServiceNameBinder INSTANCE;

    public ServiceNameBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object holderArg, Object itemArg, Object positionArg) {
        ViewHolder holder = (ViewHolder) holderArg;
        ServiceItem item = (ServiceItem) itemArg;
        ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The casts run before these checks, so an argument of the wrong type fails with
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(item, "t");
        ((TextView) holder.getView(R$id.tvItem)).setText(item.getServiceName());
        return Unit.INSTANCE;
    }

    static {
        ServiceNameBinder binder = new ServiceNameBinder();
        INSTANCE = binder;
    }
}
