package com.garvefen.healthmgr.homeservice.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.just.agentweb.LogUtils;
import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import n1.y.e;

import app.ui.view.ViewExtKt;

import unnamed.ReserveMaterialClick;

public final class ReserveUploadAdapter extends BaseQuickAdapter<Material, BaseViewHolder> {
    public ReserveUploadAdapter(int i, List list) {
        super(i, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, Material material) {
        BaseViewHolder holder = baseViewHolder;
        Material file = material;
        Intrinsics.checkNotNullParameter(holder, "h");
        Intrinsics.checkNotNullParameter(file, "file");
        String file_name = file.getFile_name();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = file_name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // The name is matched by substring, not by extension, so a name merely containing "doc" or
        // "png" anywhere falls into that branch; image checks run first and win.
        if (e.c(lowerCase, "jpeg", false, 2) || e.c(lowerCase, "jpg", false, 2) || e.c(lowerCase, "png", false, 2) || e.c(lowerCase, "bmp", false, 2)) {
            // Only images load the remote file url as the icon; other types show a fixed drawable.
            LogUtils.n1((ImageView) holder.getView(R.id.material_icon), file.getFile_url(), 0, 0, false, false, 0, false, false, 254);
            ViewExtKt.setOnClick(holder.getView(R.id.material_icon), new ReserveMaterialClick(0, this, file));
        } else if (e.c(lowerCase, "word", false, 2) || e.c(lowerCase, "doc", false, 2) || e.c(lowerCase, "docx", false, 2)) {
            LogUtils.n1((ImageView) holder.getView(R.id.material_icon), R.drawable.materail_word, 0, 0, false, false, 0, false, false, 254);
            // Branch 0 passes the adapter before the file while the others pass the file first;
            // the first argument selects which click action ReserveMaterialClick performs.
            ViewExtKt.setOnClick(holder.getView(R.id.material_icon), new ReserveMaterialClick(1, file, this));
        } else if (e.c(lowerCase, "pdf", false, 2)) {
            LogUtils.n1((ImageView) holder.getView(R.id.material_icon), R.drawable.materail_pdf, 0, 0, false, false, 0, false, false, 254);
            ViewExtKt.setOnClick(holder.getView(R.id.material_icon), new ReserveMaterialClick(2, file, this));
        } else if (e.c(lowerCase, "excel", false, 2) || e.c(lowerCase, "xls", false, 2) || e.c(lowerCase, "xlsx", false, 2)) {
            LogUtils.n1((ImageView) holder.getView(R.id.material_icon), R.drawable.materail_excel, 0, 0, false, false, 0, false, false, 254);
            ViewExtKt.setOnClick(holder.getView(R.id.material_icon), new ReserveMaterialClick(3, file, this));
        } else {
            LogUtils.n1((ImageView) holder.getView(R.id.material_icon), R.drawable.materail_else, 0, 0, false, false, 0, false, false, 254);
            ViewExtKt.setOnClick(holder.getView(R.id.material_icon), new ReserveMaterialClick(4, file, this));
        }
    }
}
