/*
 * Observer for the query of services awaiting confirmation; it mirrors the result into both the
 * fragment's records list and the dynamicView container of appointView. On status ordinal 0 with
 * data, it clears both. If the list is empty it hides the title and stops; otherwise it shows the
 * title and, for each record in order, appends the record to records and adds an inflated row
 * showing its product name, creation time and a styled open button. Status ordinal 1 only logs,
 * and other statuses change nothing.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.support.UiHelper;
import app.ui.view.ViewExtKt;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.obratra.bean.Record;
import com.garvefen.healthmgr.obratra.bean.WaitConfirmServiceBean;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Rebuilds the list of services waiting for confirmation each time the query result arrives. */
public final class WaitConfirmObserver implements Observer {
    public final ServiceControlCenterFragment fragment;

    public WaitConfirmObserver(ServiceControlCenterFragment serviceControlCenterFragment) {
        this.fragment = serviceControlCenterFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ServiceControlCenterFragment serviceControlCenterFragment = this.fragment;
        Resource resource = (Resource) obj;
        int noTab = ServiceControlCenterFragment.NO_TAB;
        Intrinsics.checkNotNullParameter(serviceControlCenterFragment, "this$0");
        // Statuses other than ordinal 0 leave the previous rows and records untouched.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            WaitConfirmServiceBean waitConfirmServiceBean = (WaitConfirmServiceBean) resource.getData();
            // Null data also leaves the current list as it is.
            if (waitConfirmServiceBean != null) {
                // Clearing records and the rows together keeps them in step; without it, each new
                // result would append duplicates after the old rows.
                serviceControlCenterFragment.records.clear();
                View appointView = serviceControlCenterFragment.appointView;
                Intrinsics.checkNotNull(appointView);
                ((LinearLayout) appointView.findViewById(R.id.dynamicView)).removeAllViews();
                // With no records, the container stays empty, records stays empty and the title is
                // hidden.
                if (waitConfirmServiceBean.getRecords().isEmpty()) {
                    View emptyAppointView = serviceControlCenterFragment.appointView;
                    Intrinsics.checkNotNull(emptyAppointView);
                    ((TextView) emptyAppointView.findViewById(R.id.tvWaitTitle)).setVisibility(8);
                    return;
                }
                View titleAppointView = serviceControlCenterFragment.appointView;
                Intrinsics.checkNotNull(titleAppointView);
                ((TextView) titleAppointView.findViewById(R.id.tvWaitTitle)).setVisibility(0);
                Iterator<Record> it = waitConfirmServiceBean.getRecords().iterator();
                int index = 0;
                while (it.hasNext()) {
                    Record next = it.next();
                    // position is 1-based. With 3 records the positions are 1, 2 and 3, and only
                    // the third equals the size, so only that row gets isLast.
                    int position = index + 1;
                    boolean isLast = true;
                    // index only turns negative if the count overflows int, which
                    // throwIndexOverflow reports by throwing.
                    if (index >= 0) {
                        Record record = next;
                        serviceControlCenterFragment.records.add(record);
                        View itemAppointView = serviceControlCenterFragment.appointView;
                        Intrinsics.checkNotNull(itemAppointView);
                        LinearLayout linearLayout = (LinearLayout) itemAppointView.findViewById(R.id.dynamicView);
                        if (position != waitConfirmServiceBean.getRecords().size()) {
                            isLast = false;
                        }
                        // The container is given as parent so the row gets matching layout params,
                        // but the row is not attached here; addView below adds it.
                        View itemView = LayoutInflater.from(serviceControlCenterFragment.requireContext()).inflate(2131559105, (LinearLayout) serviceControlCenterFragment.appointView.findViewById(R.id.dynamicView), false);
                        ((TextView) itemView.findViewById(R.id.tvWaitServiceName)).setText(record.getProductName());
                        ((TextView) itemView.findViewById(R.id.tvWaitTime)).setText(TimeUtils.millis2String(record.getCreateTime(), "yyyy-MM-dd HH:mm"));
                        TextView textView = (TextView) itemView.findViewById(R.id.btnOpen);
                        Context context = UiHelper.contextOfTextView(textView, "context", "context");
                        ShapeBuilder shapeBuilder = new ShapeBuilder(context, null);
                        Context contextOfTextView = UiHelper.contextOfTextView(textView, "context", "context");
                        // The gradient is built from two color resources at angle 180 and set on
                        // shapeBuilder before applyTo, so the button's background gets both the
                        // gradient and the radius.
                        TagDrawable.ShapeConfigBuilder newColoredBuilder = UiHelper.newColoredBuilder(contextOfTextView, -1, null, 2131099893, 2131099886);
                        newColoredBuilder.setAngle(180);
                        shapeBuilder.gradient = newColoredBuilder.build();
                        shapeBuilder.setRadius(6);
                        shapeBuilder.applyTo(textView);
                        Intrinsics.checkNotNullExpressionValue((Object) textView, "");
                        // Each button gets its own StartServiceClickAction, bound to that row's
                        // record and the fragment.
                        ViewExtKt.onClickWithView(textView, new StartServiceClickAction(record, serviceControlCenterFragment));
                        // the last row has no divider below it
                        if (isLast) {
                            itemView.findViewById(R.id.divider).setVisibility(8);
                        } else {
                            itemView.findViewById(R.id.divider).setVisibility(0);
                        }
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Rows are added
                        // in record order, matching their order in records.
                        linearLayout.addView(itemView, -1, -2);
                        index = position;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
        } else if (ordinal == 1) {
            // This branch only logs, so rows from an earlier result stay visible.
            LogUtils.d("---确认订单失败---");
        }
    }
}
