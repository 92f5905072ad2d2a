package com.garvefen.talverio.call.fragment;

import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.Material;
import com.garvefen.talverio.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import n1.y.e;

/**
 * Binds a file item: its name without path and extension, and an icon by file type.
 */
public final class FileItemBinder extends Lambda<Unit> implements Function3<ViewHolder, Material, Integer, Unit> {
    /**
     * Stateless, so one shared instance serves every item.
     */
    public static final FileItemBinder INSTANCE = new FileItemBinder();

    public FileItemBinder() {
        super(3);
    }

    @Override
    public Unit invoke(ViewHolder holder, Material material, Integer position) {
        // The position is not used for binding.
        position.intValue();
        Intrinsics.checkNotNullParameter(holder, "h");
        Intrinsics.checkNotNullParameter(material, "file");
        Locale locale = Locale.getDefault();

        String file_name = material.getFile_name();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowercase = file_name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowercase, "this as java.lang.String).toLowerCase(locale)");
        // The shown name is cut from the lowercased name, so every item displays in lower case.
        holder.a(R.id.tv_file_name, lowercase.substring(e.o(lowercase, "/", 0, false, 6) + 1, e.o(lowercase, ".", 0, false, 6)));
        // The checks run in order and the first matching group wins; images show a thumbnail from
        // the file url.
        if (e.c(lowercase, "jpeg", false, 2) || e.c(lowercase, "jpg", false, 2) || e.c(lowercase, "png", false, 2) || e.c(lowercase, ".bmp", false, 2)) {
            LogUtils.n1((ImageView) holder.getView(R.id.img_file), material.getFile_url(), 0, 0, false, false, 0, false, false, 254);
        } else if (e.c(lowercase, "word", false, 2) || e.c(lowercase, "doc", false, 2) || e.c(lowercase, "docx", false, 2)) {
            LogUtils.n1((ImageView) holder.getView(R.id.img_file), R.drawable.ic_file_word_new, 0, 0, false, false, 0, false, false, 254);
        } else if (e.c(lowercase, "pdf", false, 2)) {
            LogUtils.n1((ImageView) holder.getView(R.id.img_file), R.drawable.ic_file_pdf_new, 0, 0, false, false, 0, false, false, 254);
        } else if (e.c(lowercase, "excel", false, 2) || e.c(lowercase, "xls", false, 2) || e.c(lowercase, "xlsx", false, 2)) {
            LogUtils.n1((ImageView) holder.getView(R.id.img_file), R.drawable.ic_file_excel_new, 0, 0, false, false, 0, false, false, 254);
        } else {
            // Anything unmatched gets the generic document icon.
            LogUtils.n1((ImageView) holder.getView(R.id.img_file), R.drawable.ic_file_doc_new, 0, 0, false, false, 0, false, false, 254);
        }
        return Unit.INSTANCE;
    }
}
