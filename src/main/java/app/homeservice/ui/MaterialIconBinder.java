package app.homeservice.ui;

import android.widget.ImageView;

import com.just.agentweb.LogUtils;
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

/**
 * Binds a material row's icon and click action from the file name's type.
 */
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
      // Lower-casing with the default locale makes the matches case-insensitive.
      String lowerName = fileName.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
      // images show their preview, documents an icon for their type
      if (!n1.y.e.c(lowerName, "jpeg", false, 2) && !n1.y.e.c(lowerName, "jpg", false, 2) && !n1.y.e.c(lowerName, "png", false, 2) && !n1.y.e.c(lowerName, ".bmp", false, 2)) {
         if (!n1.y.e.c(lowerName, "word", false, 2) && !n1.y.e.c(lowerName, "doc", false, 2) && !n1.y.e.c(lowerName, "docx", false, 2)) {
            // Word, pdf and spreadsheet files each get their own click handler kind: 1, 2 and 3;
            // images use 0.
            if (n1.y.e.c(lowerName, "pdf", false, 2)) {
               LogUtils.n1((ImageView)holder.getView(2131362525), 2131231024, 0, 0, false, false, 0, false, false, 254);
               ViewExtKt.onClickWithView(holder.getView(2131362525), new AppointDetailClickHandler(2, this.fragment, material));
            } else if (!n1.y.e.c(lowerName, "excel", false, 2) && !n1.y.e.c(lowerName, "xls", false, 2) && !n1.y.e.c(lowerName, "xlsx", false, 2)) {
               // Unrecognised types get a generic icon and, unlike the others, no click handler.
               LogUtils.n1((ImageView)holder.getView(2131362525), 2131231022, 0, 0, false, false, 0, false, false, 254);
            } else {
               LogUtils.n1((ImageView)holder.getView(2131362525), 2131231023, 0, 0, false, false, 0, false, false, 254);
               ViewExtKt.onClickWithView(holder.getView(2131362525), new AppointDetailClickHandler(3, this.fragment, material));
            }
         } else {
            LogUtils.n1((ImageView)holder.getView(2131362525), 2131231026, 0, 0, false, false, 0, false, false, 254);
            ViewExtKt.onClickWithView(holder.getView(2131362525), new AppointDetailClickHandler(1, this.fragment, material));
         }
      } else {
         LogUtils.n1((ImageView)holder.getView(2131362525), material.getFile_url(), 0, 0, false, false, 0, false, false, 254);
         ViewExtKt.onClickWithView(holder.getView(2131362525), new AppointDetailClickHandler(0, this.fragment, material));
      }
      return Unit.INSTANCE;
   }
}
