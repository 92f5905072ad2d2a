/*
 * Shows each uploaded material as an icon chosen from its file-name suffix and attaches a click
 * handler tagged with the matching kind. Image files load their own URL as a preview, while Word,
 * PDF, Excel and other files load a bundled icon instead. The branches are tested in order and the
 * first matching suffix wins.
 */
package com.garvefen.healthmgr.homeservice.adapter;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.view.ViewExtKt;

import unnamed.ReserveMaterialClick;

public final class ReserveUploadAdapter extends BaseQuickAdapter<Material, BaseViewHolder> {
    /**
     * i is the item layout and list the initial data; unlike the other adapters here, no default
     * layout is applied.
     */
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
        // Lower-casing in the default locale makes the suffix checks case-insensitive, so
        // PHOTO.JPG is treated as an image.
        String lowerCase = file_name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // Suffixes are matched without a dot, so any name ending in these letters counts, such as
        // one ending in mypng.
        if (StringsKt.endsWith(lowerCase, "jpeg", false) || StringsKt.endsWith(lowerCase, "jpg", false) || StringsKt.endsWith(lowerCase, "png", false) || StringsKt.endsWith(lowerCase, "bmp", false)) {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.material_icon), file.getFile_url(), 0, 0, false, false, 0, false, false);
            // Tags run 0 image, 1 Word, 2 PDF, 3 Excel, 4 other; only this image branch passes the
            // adapter before the file, while the others pass the file first.
            ViewExtKt.onClickWithView(holder.getView(R.id.material_icon), new ReserveMaterialClick(0, this, file));
        } else if (StringsKt.endsWith(lowerCase, "word", false) || StringsKt.endsWith(lowerCase, "doc", false) || StringsKt.endsWith(lowerCase, "docx", false)) {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.material_icon), R.drawable.materail_word, 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(holder.getView(R.id.material_icon), new ReserveMaterialClick(1, file, this));
        } else if (StringsKt.endsWith(lowerCase, "pdf", false)) {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.material_icon), R.drawable.materail_pdf, 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(holder.getView(R.id.material_icon), new ReserveMaterialClick(2, file, this));
        } else if (StringsKt.endsWith(lowerCase, "excel", false) || StringsKt.endsWith(lowerCase, "xls", false) || StringsKt.endsWith(lowerCase, "xlsx", false)) {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.material_icon), R.drawable.materail_excel, 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(holder.getView(R.id.material_icon), new ReserveMaterialClick(3, file, this));
        } else {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.material_icon), R.drawable.materail_else, 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(holder.getView(R.id.material_icon), new ReserveMaterialClick(4, file, this));
        }
    }
}
