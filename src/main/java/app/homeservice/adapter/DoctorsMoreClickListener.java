/*
 * Click handler, kept as one shared instance, that ignores its argument, records a tracking event
 * and then opens FdtActivity with a bundle whose "type" is 1.
 */
package app.homeservice.adapter;

import android.os.Bundle;

import com.garvefen.common.act.FdtActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.vm.coroutine.AppSession;

public final class DoctorsMoreClickListener extends Lambda implements Function1 {
    public static final DoctorsMoreClickListener instance = new DoctorsMoreClickListener();

    public DoctorsMoreClickListener() {
        // Arity 1 matches Function1, so invoke takes exactly one argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AppSession appSession = AppSession.INSTANCE;
        AppSession.INSTANCE.trackBuriedPoint("show_more_doctors_click", 2, "home_service_page", "");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        FdtActivity.start(bundle);
        return Unit.INSTANCE;
    }
}
