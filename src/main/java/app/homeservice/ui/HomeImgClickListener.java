/*
 * Click callback for a home-page image entity: it opens the shared web page activity with the
 * entity's image name and link URL, launched from the fragment's activity.
 */
package app.homeservice.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garvefen.common.act.WebNewActivity;
import com.garvefen.common.bean.HomeImg;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeImgClickListener extends Lambda implements Function1 {
   public final HomeImg $entity;
   public final HomeFragment fragment;

   public HomeImgClickListener(HomeImg entity, HomeFragment fragment) {
      super(1);
      this.$entity = entity;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object view) {
      Intrinsics.checkNotNullParameter((View) view, "it");
      WebNewActivity.Companion companion = WebNewActivity.Companion;
      // Name and URL come from the entity captured at construction, so each image item needs its
      // own listener instance.
      String imageName = this.$entity.getImage_name();
      String linkUrl = this.$entity.getLink_url();
      // requireActivity throws when the fragment is detached; the result is also null-checked
      // before it is passed to the start helper.
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      WebNewActivity.Companion.start$default(companion, imageName, null, linkUrl, null, null, null, false, false, activity, 250);
      return Unit.INSTANCE;
   }
}
