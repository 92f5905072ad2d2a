/*
 * Binds one Material to a row of the browse list. The name shown is the lowercased file name with
 * any path and its last extension removed. The icon is the image itself for picture names, or a
 * drawable chosen by suffix for word, pdf and excel names, with a generic document icon for
 * everything else. The single INSTANCE is the binder passed to the list binding.
 */
package com.garvefen.talverio.call.fragment;

import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.bean.Material;
import com.garvefen.talverio.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds a file item: its name without path and extension, and an icon by file type.
 */
public final class FileItemBinder extends Lambda<Unit> implements Function3<ViewHolder, Material, Integer, Unit> {
    public static final FileItemBinder INSTANCE = new FileItemBinder();

    public FileItemBinder() {
        super(3);
    }

    @Override
    public Unit invoke(ViewHolder holder, Material material, Integer position) {
        position.intValue();
        Intrinsics.checkNotNullParameter(holder, "h");
        Intrinsics.checkNotNullParameter(material, "file");
        Locale locale = Locale.getDefault();

        String file_name = material.getFile_name();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowercase = file_name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowercase, "this as java.lang.String).toLowerCase(locale)");
        // Example: docs/Plan.V2.PDF becomes docs/plan.v2.pdf, where the last slash is at 4 and the
        // last dot at 12, so the substring from 5 to 12 is plan.v2. With no dot after the last
        // slash the name runs to the end, so a/readme gives readme.
        holder.setText(R.id.tv_file_name, lowercase.substring(lowercase.lastIndexOf("/") + 1, lowercase.lastIndexOf(".") > lowercase.lastIndexOf("/") ? lowercase.lastIndexOf(".") : lowercase.length()));
        // Uses the same suffix tests as the click handler, so a row that shows a picture also
        // opens as a picture.
        if (lowercase.endsWith("jpeg") || lowercase.endsWith("jpg") || lowercase.endsWith("png") || lowercase.endsWith(".bmp")) {
            // Picture rows load the image from the file url rather than from a drawable.
            ImageViewExtKt.load((ImageView) holder.getView(R.id.img_file), material.getFile_url(), 0, 0, false, false, 0, false, false);
        } else if (lowercase.endsWith("word") || lowercase.endsWith("doc") || lowercase.endsWith("docx")) {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.img_file), R.drawable.ic_file_word_new, 0, 0, false, false, 0, false, false);
        } else if (lowercase.endsWith("pdf")) {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.img_file), R.drawable.ic_file_pdf_new, 0, 0, false, false, 0, false, false);
        } else if (lowercase.endsWith("excel") || lowercase.endsWith("xls") || lowercase.endsWith("xlsx")) {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.img_file), R.drawable.ic_file_excel_new, 0, 0, false, false, 0, false, false);
        } else {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.img_file), R.drawable.ic_file_doc_new, 0, 0, false, false, 0, false, false);
        }
        return Unit.INSTANCE;
    }
}
