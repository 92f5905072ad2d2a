/*
 * Row binder for a list of material files, called with the view holder, the material and the row
 * position. It lowercases the file name and picks a branch by suffix. Image files use the file's
 * own URL as the thumbnail, while word, pdf and excel files show a fixed drawable, and each of
 * these four kinds gets a click listener carrying a kind code from 0 to 3. Any other name gets a
 * fallback drawable and no listener.
 */
package app.homeservice.ui;

import kotlin.text.StringsKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import app.ui.view.ViewExtKt;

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
        // Lowercasing first makes the suffix tests case-insensitive: "Scan.PDF" becomes "scan.pdf"
        // and takes the pdf branch with code 2.
        String lowerCase = material.getFile_name().toLowerCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // Branches are tested in order and the first match wins. Only the bmp test includes the
        // dot, so any name ending in "png" or "jpg" matches even without an extension dot.
        if (StringsKt.endsWith(lowerCase, "jpeg", false) || StringsKt.endsWith(lowerCase, "jpg", false) || StringsKt.endsWith(lowerCase, "png", false) || StringsKt.endsWith(lowerCase, ".bmp", false)) {
            ImageViewExtKt.load((ImageView) viewHolder.getView(R.id.ivMaterialImg), material.getFile_url(), 0, 0, false, false, 0, false, false);
            // Each branch passes its own code, 0 for images through 3 for excel, together with the
            // fragment and the material.
            ViewExtKt.onClickWithView(viewHolder.getView(R.id.ivMaterialImg), new AppointDetailClickListener(0, this.fragment, material));
        } else if (StringsKt.endsWith(lowerCase, "word", false) || StringsKt.endsWith(lowerCase, "doc", false) || StringsKt.endsWith(lowerCase, "docx", false)) {
            ImageViewExtKt.load((ImageView) viewHolder.getView(R.id.ivMaterialImg), 2131231026, 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(viewHolder.getView(R.id.ivMaterialImg), new AppointDetailClickListener(1, this.fragment, material));
        } else if (StringsKt.endsWith(lowerCase, "pdf", false)) {
            ImageViewExtKt.load((ImageView) viewHolder.getView(R.id.ivMaterialImg), 2131231024, 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(viewHolder.getView(R.id.ivMaterialImg), new AppointDetailClickListener(2, this.fragment, material));
        } else if (StringsKt.endsWith(lowerCase, "excel", false) || StringsKt.endsWith(lowerCase, "xls", false) || StringsKt.endsWith(lowerCase, "xlsx", false)) {
            ImageViewExtKt.load((ImageView) viewHolder.getView(R.id.ivMaterialImg), 2131231023, 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(viewHolder.getView(R.id.ivMaterialImg), new AppointDetailClickListener(3, this.fragment, material));
        } else {
            // Unmatched names such as "notes.txt" get only the fallback icon, and no click
            // listener is attached.
            ImageViewExtKt.load((ImageView) viewHolder.getView(R.id.ivMaterialImg), 2131231022, 0, 0, false, false, 0, false, false);
        }
        return Unit.INSTANCE;
    }
}
