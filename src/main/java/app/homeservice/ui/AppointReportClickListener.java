/*
 * Kotlin one-argument click callback for the appointment detail screen: when invoked with the
 * clicked view it opens the health service report detail page for the fragment's current order.
 */
package app.homeservice.ui;

import android.content.Intent;
import android.view.View;

import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailTwoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppointReportClickListener extends Lambda implements Function1 {
   public final AppointDetailTwoFragment fragment;

   public AppointReportClickListener(AppointDetailTwoFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object view) {
      Intrinsics.checkNotNullParameter((View) view, "it");
      // requireContext throws if the fragment is no longer attached, so this callback can only run
      // while the fragment is attached.
      Intent intent = new Intent(this.fragment.requireContext(), HealthServiceReportDetailActivity.class);
      // needsId is read at click time, so the report page gets whatever order id the fragment
      // holds at that moment.
      intent.putExtra("appointOrderId", this.fragment.needsId);
      this.fragment.requireContext().startActivity(intent);
      return Unit.INSTANCE;
   }
}
