/*
 * Maps each Boolean posted to the observed LiveData onto the activity's loadingPopup: true shows
 * it and false dismisses it.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.healthmgr.act.MemberProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer {
   public final MemberProfileActivity activity;

   public LoadingObserver(MemberProfileActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      MemberProfileActivity activity = this.activity;
      Boolean loading = (Boolean)value;
      int noRequest = MemberProfileActivity.NO_REQUEST;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // A null value throws here, so the source may post only true or false.
      Intrinsics.checkNotNullExpressionValue(loading, "it");
      if (loading.booleanValue()) {
         BasePopupView popup = activity.loadingPopup;
         // loadingPopup must be created before the first value arrives; otherwise Kotlin's
         // uninitialized-property error is raised, naming loadingPopupView.
         if (popup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPopupView");
            throw null;
         }

         popup.show();
      } else {
         // Dismissing needs the same initialized popup as showing does.
         BasePopupView popup = activity.loadingPopup;
         if (popup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPopupView");
            throw null;
         }

         popup.dismiss();
      }

   }

}
