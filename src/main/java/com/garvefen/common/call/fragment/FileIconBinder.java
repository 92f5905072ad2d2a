/*
 * Binds one Material to a row. It puts a lowercased title cut from the file name into tv_file_name
 * and picks what to load into img_file through a.N1. Names passing the jpeg, jpg, png or .bmp
 * tests pass the file URL itself. Others pass the word, pdf, excel or generic doc drawable, tested
 * in that order.
 */
package com.garvefen.common.call.fragment;

import android.widget.ImageView;

import com.heytap.mcssdk.utils.a;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.Material;

import java.util.Locale;

import m0.n;
import m0.t.b.q;
import m0.t.c.j;
import m0.t.c.k;
import m0.y.e;

public final class FileIconBinder extends k implements q<ViewHolder, Material, Integer, n> {

    /**
     * Holds no state, so this one shared object serves every row.
     */
    public static final FileIconBinder instance = new FileIconBinder();

    public FileIconBinder() {
        super(3);
    }

    @Override // m0.t.b.q
    public n c(ViewHolder viewHolder, Material material, Integer num) {
        ViewHolder viewHolder2 = viewHolder;
        Material material2 = material;
        // The position is unboxed but never used.
        num.intValue();
        j.e(viewHolder2, "h");
        j.e(material2, "file");
        Locale locale = Locale.getDefault();
        j.d(locale, "getDefault()");
        String lowerCase = material2.getFile_name().toLowerCase(locale);
        j.d(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // Name shown without directory and extension
        int start = e.o(lowerCase, "/", 0, false, 6) + 1;
        int end = e.o(lowerCase, ".", 0, false, 6);
        String title = lowerCase.substring(start, end < start ? lowerCase.length() : end);
        j.d(title, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        viewHolder2.a(R.id.tv_file_name, title);
        // Image tests come first, so a name that also matches "doc" or "pdf" still loads its URL
        // rather than an icon.
        if (e.c(lowerCase, "jpeg", false, 2) || e.c(lowerCase, "jpg", false, 2) || e.c(lowerCase, "png", false, 2) || e.c(lowerCase, ".bmp", false, 2)) {
            a.N1((ImageView) viewHolder2.getView(R.id.img_file), material2.getFile_url(), 0, 0, false, false, 0, false, false, 254);
        } else if (e.c(lowerCase, "word", false, 2) || e.c(lowerCase, "doc", false, 2) || e.c(lowerCase, "docx", false, 2)) {
            a.N1((ImageView) viewHolder2.getView(R.id.img_file), R.drawable.ic_file_word, 0, 0, false, false, 0, false, false, 254);
        } else if (e.c(lowerCase, "pdf", false, 2)) {
            a.N1((ImageView) viewHolder2.getView(R.id.img_file), R.drawable.ic_file_pdf, 0, 0, false, false, 0, false, false, 254);
        } else if (e.c(lowerCase, "excel", false, 2) || e.c(lowerCase, "xls", false, 2) || e.c(lowerCase, "xlsx", false, 2)) {
            a.N1((ImageView) viewHolder2.getView(R.id.img_file), R.drawable.ic_file_excel, 0, 0, false, false, 0, false, false, 254);
        } else {
            a.N1((ImageView) viewHolder2.getView(R.id.img_file), R.drawable.ic_file_doc, 0, 0, false, false, 0, false, false, 254);
        }
        return n.a;
    }
}
