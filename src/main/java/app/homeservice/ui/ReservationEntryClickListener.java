/*
 * A Kotlin one-argument function used as a click handler that opens ReservationManagerActivity
 * from the fragment's host activity. When the fragment is not attached, getActivity returns null
 * and the click does nothing. In every case it returns Unit, as Function1 requires.
 */
package app.homeservice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvefen.healthmgr.homeservice.act.ReservationManagerActivity;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReservationEntryClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final ServiceControlCenterFragment fragment;

    public ReservationEntryClickListener(ServiceControlCenterFragment fragment) {
        // The arity 1 passed to Lambda matches the single View parameter of invoke.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Context context = fragment.getActivity();
        if (context != null) {
            Intent intent = new Intent(context, ReservationManagerActivity.class);
            // 判断的是 intent 而不是 context，因此总会加上 NEW_TASK 标志
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
