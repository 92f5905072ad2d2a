/*
 * Binds one attachment row in the appointment detail list: the lower-cased file name's ending
 * decides what the icon view shows and which click mode it gets. Images load their own URL as a
 * preview, while Word, PDF and Excel files load a fixed icon; each of these registers an
 * AppointDetailClickHandler carrying a mode number, the fragment and the material. Names matching
 * none of the endings get another fixed icon and no click handler from this call.
 */
package app.homeservice.ui;

import kotlin.text.StringsKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailTwoFragment;

import java.util.Locale;

import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AppointDetailClickHandler;

public final class MaterialIconBinder extends Lambda implements Function3 {
   public final AppointDetailTwoFragment fragment;

   public MaterialIconBinder(AppointDetailTwoFragment fragment) {
      super(3);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object holderArg, Object materialArg, Object positionArg) {
      ViewHolder holder = (ViewHolder) holderArg;
      Material material = (Material) materialArg;
      ((Number) positionArg).intValue();
      Intrinsics.checkNotNullParameter(holder, "h");
      Intrinsics.checkNotNullParameter(material, "file");
      String fileName = material.getFile_name();
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
      // Lower-casing makes the endsWith checks case-insensitive: Report.PDF becomes report.pdf and
      // takes the PDF branch with handler mode 2.
      String lowerName = fileName.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
      // images show their preview, documents an icon for their type
      if (!StringsKt.endsWith(lowerName, "jpeg", false) && !StringsKt.endsWith(lowerName, "jpg", false) && !StringsKt.endsWith(lowerName, "png", false) && !StringsKt.endsWith(lowerName, ".bmp", false)) {
         // docx and xlsx are listed separately because they do not end with doc or xls; apart from
         // .bmp the endings carry no dot, so any name ending in these letters matches.
         if (!StringsKt.endsWith(lowerName, "word", false) && !StringsKt.endsWith(lowerName, "doc", false) && !StringsKt.endsWith(lowerName, "docx", false)) {
            if (StringsKt.endsWith(lowerName, "pdf", false)) {
               ImageViewExtKt.load((ImageView)holder.getView(2131362525), 2131231024, 0, 0, false, false, 0, false, false);
               // Click modes are 0 for images, 1 for Word, 2 for PDF and 3 for Excel files.
               ViewExtKt.onClickWithView(holder.getView(2131362525), new AppointDetailClickHandler(2, this.fragment, material));
            } else if (!StringsKt.endsWith(lowerName, "excel", false) && !StringsKt.endsWith(lowerName, "xls", false) && !StringsKt.endsWith(lowerName, "xlsx", false)) {
               // Fallback for all other endings: only the icon is set and no click handler is
               // attached here.
               ImageViewExtKt.load((ImageView)holder.getView(2131362525), 2131231022, 0, 0, false, false, 0, false, false);
            } else {
               ImageViewExtKt.load((ImageView)holder.getView(2131362525), 2131231023, 0, 0, false, false, 0, false, false);
               ViewExtKt.onClickWithView(holder.getView(2131362525), new AppointDetailClickHandler(3, this.fragment, material));
            }
         } else {
            ImageViewExtKt.load((ImageView)holder.getView(2131362525), 2131231026, 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(holder.getView(2131362525), new AppointDetailClickHandler(1, this.fragment, material));
         }
      } else {
         ImageViewExtKt.load((ImageView)holder.getView(2131362525), material.getFile_url(), 0, 0, false, false, 0, false, false);
         ViewExtKt.onClickWithView(holder.getView(2131362525), new AppointDetailClickHandler(0, this.fragment, material));
      }
      return Unit.INSTANCE;
   }
}
