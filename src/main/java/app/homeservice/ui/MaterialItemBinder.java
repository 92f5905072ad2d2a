package app.homeservice.ui;

import android.widget.ImageView;

import app.ui.view.ViewExtKt;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.AppointDetailClickListener;

/** Binds a material file row: picks an icon by file type and wires the click for previewable types. */
public final class MaterialItemBinder extends Lambda implements Function3 {
    public final AppointDetailFragment fragment;

    public MaterialItemBinder(AppointDetailFragment appointDetailFragment) {
        super(3);
        this.fragment = appointDetailFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder = (ViewHolder) obj;
        Material material = (Material) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(viewHolder, "h");
        Intrinsics.checkNotNullParameter(material, "file");
        // Matching is done on a lowercase copy, so extensions in any case are recognised.
        String lowerCase = material.getFile_name().toLowerCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // Checks run in order and the first match wins, so a name containing both "doc" and "pdf"
        // is treated as a document. Only ".bmp" requires the dot; the others match anywhere in the
        // name.
        if (n1.y.e.c(lowerCase, "jpeg", false, 2) || n1.y.e.c(lowerCase, "jpg", false, 2) || n1.y.e.c(lowerCase, "png", false, 2) || n1.y.e.c(lowerCase, ".bmp", false, 2)) {
            // Image files show the file itself as the thumbnail, loaded from its URL.
            LogUtils.n1((ImageView) viewHolder.getView(R.id.ivMaterialImg), material.getFile_url(), 0, 0, false, false, 0, false, false, 254);
            // The first argument of the click listener selects the preview type: 0 image, 1
            // document, 2 PDF, 3 spreadsheet.
            ViewExtKt.onClickWithView(viewHolder.getView(R.id.ivMaterialImg), new AppointDetailClickListener(0, this.fragment, material));
        } else if (n1.y.e.c(lowerCase, "word", false, 2) || n1.y.e.c(lowerCase, "doc", false, 2) || n1.y.e.c(lowerCase, "docx", false, 2)) {
            LogUtils.n1((ImageView) viewHolder.getView(R.id.ivMaterialImg), 2131231026, 0, 0, false, false, 0, false, false, 254);
            ViewExtKt.onClickWithView(viewHolder.getView(R.id.ivMaterialImg), new AppointDetailClickListener(1, this.fragment, material));
        } else if (n1.y.e.c(lowerCase, "pdf", false, 2)) {
            LogUtils.n1((ImageView) viewHolder.getView(R.id.ivMaterialImg), 2131231024, 0, 0, false, false, 0, false, false, 254);
            ViewExtKt.onClickWithView(viewHolder.getView(R.id.ivMaterialImg), new AppointDetailClickListener(2, this.fragment, material));
        } else if (n1.y.e.c(lowerCase, "excel", false, 2) || n1.y.e.c(lowerCase, "xls", false, 2) || n1.y.e.c(lowerCase, "xlsx", false, 2)) {
            LogUtils.n1((ImageView) viewHolder.getView(R.id.ivMaterialImg), 2131231023, 0, 0, false, false, 0, false, false, 254);
            ViewExtKt.onClickWithView(viewHolder.getView(R.id.ivMaterialImg), new AppointDetailClickListener(3, this.fragment, material));
        } else {
            // Other types get a generic icon and no click handler. A recycled row may keep an
            // older handler, since none is cleared here.
            LogUtils.n1((ImageView) viewHolder.getView(R.id.ivMaterialImg), 2131231022, 0, 0, false, false, 0, false, false, 254);
        }
        return Unit.INSTANCE;
    }
}
