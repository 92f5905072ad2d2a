/*
 * Click handler that opens HealthServiceReportDetailActivity for the fragment's appointment order,
 * passing the order id as the "appointOrderId" intent extra and starting the activity from the
 * fragment's context.
 */
package app.homeservice.ui;

import android.content.Intent;
import android.view.View;

import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Opens the service report of the fragment's appointment order. */
public final class ReportOpenLambda extends Lambda implements Function1 {
    public final AppointDetailFragment fragment;

    public ReportOpenLambda(AppointDetailFragment appointDetailFragment) {
        super(1);
        this.fragment = appointDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        Intent intent = new Intent(this.fragment.requireContext(), HealthServiceReportDetailActivity.class);
        // The id is read when the click happens, so it reflects the fragment's current order.
        intent.putExtra("appointOrderId", this.fragment.appointOrderId);
        // requireContext throws IllegalStateException if the fragment has been detached by the
        // time of the click.
        this.fragment.requireContext().startActivity(intent);
        return Unit.INSTANCE;
    }
}
