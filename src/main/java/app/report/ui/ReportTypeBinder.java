package app.report.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.report.act.ReportActivity;
import com.garvefen.common.report.bean.HealthReportFile;
import com.garvefen.common.report.bean.HealthReportType;

import java.util.ArrayList;
import java.util.List;

import n1.Unit;
import n1.t.a.Function3;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

import app.ui.view.ViewExtKt;

/**
 * Binds one report type: a title, a divided file list, and an image row that shows only when it
 * has images.
 */
public final class ReportTypeBinder extends Lambda implements Function3 {

    public final ReportActivity activity;

    public ReportTypeBinder(ReportActivity reportActivity) {
        super(3);
        this.activity = reportActivity;
    }

    @Override
    public Object c(Object viewHolder, Object healthReportType, Object num) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HealthReportType type = (HealthReportType) healthReportType;
        ((Number) num).intValue();
        Intrinsics.e(holder, "holder_ii");
        Intrinsics.e(type, "t_ii");
        int i = R$id.tv_layer_ii_type;
        String bizType = type.getBizType();
        if (bizType == null) {
            bizType = "";
        }
        // A null type name shows as empty text.
        holder.setText(i, bizType);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R$id.rv_file);
        LogUtils.A2(recyclerView, 0, false, 3);
        // Adds divider lines 1 unit high in the colour #dfdfdf between file rows.
        LogUtils.a0(recyclerView, Color.parseColor("#dfdfdf"), 1, false, 4);
        List<HealthReportFile> list = type.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // The file list is always bound, so an empty list clears old rows in a recycled holder.
        LogUtils.p(recyclerView, list, R$layout.adapter_report_ii_layer_iii, new FileItemBinder(this.activity));

        RecyclerView imageRecyclerView = (RecyclerView) holder.getView(R$id.rv_img);
        // A null or empty image list hides the image row. The else branch then never sees a null
        // list.
        if (type.getImgs() == null || (type.getImgs() != null && type.getImgs().size() == 0)) {
            ViewExtKt.hide(imageRecyclerView);
        } else {
            ViewExtKt.show(imageRecyclerView);
            // The image list uses a different layout setup than the file list above it.
            LogUtils.V0(imageRecyclerView, 0, false, 3);
            List<String> list2 = type.getImgs();
            if (list2 == null) {
                list2 = new ArrayList<>();
            }
            LogUtils.p(imageRecyclerView, list2, R$layout.adapter_report_ii_layer_iii_imgs, new ImageListBinder(this.activity));
        }
        return Unit.a;
    }
}
