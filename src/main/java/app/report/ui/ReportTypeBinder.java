/*
 * Binds one report type inside a report card: the type name, a vertical list of its files drawn by
 * FileItemBinder, and a horizontal strip of its images drawn by ImageListBinder. The image strip
 * is hidden when the type has no images; otherwise it is shown and rebound.
 */
package app.report.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.act.ReportActivity;
import com.garvefen.common.report.bean.HealthReportFile;
import com.garvefen.common.report.bean.HealthReportType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class ReportTypeBinder extends Lambda implements Function3 {

    public final ReportActivity activity;

    public ReportTypeBinder(ReportActivity reportActivity) {
        super(3);
        this.activity = reportActivity;
    }

    @Override
    public Object invoke(Object viewHolder, Object healthReportType, Object num) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HealthReportType type = (HealthReportType) healthReportType;
        ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder_ii");
        Intrinsics.checkNotNullParameter(type, "t_ii");
        int i = R$id.tv_layer_ii_type;
        String bizType = type.getBizType();
        if (bizType == null) {
            bizType = "";
        }
        // A null type name shows as blank text.
        holder.setText(i, bizType);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R$id.rv_file);
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        RecyclerViewExtKt.divider(recyclerView, Color.parseColor("#dfdfdf"), 1, true);
        List<HealthReportFile> list = type.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // File rows bind with the layer_iii layout. A null file list binds as empty, leaving the
        // list with no rows.
        RecyclerViewExtKt.bindData(recyclerView, list, R$layout.adapter_report_ii_layer_iii, new FileItemBinder(this.activity));

        RecyclerView imageRecyclerView = (RecyclerView) holder.getView(R$id.rv_img);
        // Null and empty image lists both hide the strip, so a recycled row does not show images
        // from another type.
        if (type.getImgs() == null || (type.getImgs() != null && type.getImgs().size() == 0)) {
            ViewExtKt.hide(imageRecyclerView);
        } else {
            ViewExtKt.show(imageRecyclerView);
            // Images are laid out side by side only while the strip is shown, and bound with the
            // layer_iii_imgs layout.
            RecyclerViewExtKt.horizontal(imageRecyclerView, 0, false);
            List<String> list2 = type.getImgs();
            if (list2 == null) {
                list2 = new ArrayList<>();
            }
            RecyclerViewExtKt.bindData(imageRecyclerView, list2, R$layout.adapter_report_ii_layer_iii_imgs, new ImageListBinder(this.activity));
        }
        return Unit.INSTANCE;
    }
}
