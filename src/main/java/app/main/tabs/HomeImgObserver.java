/*
 * Saves server-provided home images and links into preferences, keyed by each item's display
 * position. The observer walks the list in order. An item whose position matches one of the known
 * names writes its image name, image URL or link URL under a fixed key, and any other position is
 * skipped. The position names are all different, so each item triggers at most one branch. A null
 * list, or a null field on a matched item, throws from the Kotlin null checks and stops the walk,
 * leaving earlier items saved and later ones unsaved.
 */
package app.main.tabs;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.bean.HomeImg;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.view.SpHelper;
import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HomeImgObserver implements Observer {
  public final MainFragment mainFragment;

  public HomeImgObserver(final MainFragment mainFragment) {
    this.mainFragment = mainFragment;
  }

  @Override
  public final void onChanged(final Object obj) {
    final MainFragment mainFragment = this.mainFragment;
    // The value is expected to be an ArrayList of HomeImg; any other element type fails at the
    // HomeImg cast inside the loop.
    final Iterable imgList = (ArrayList) obj;
    int w = MainFragment.w;

    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
    Intrinsics.checkNotNullExpressionValue(imgList, "it");
    Iterator iterator = imgList.iterator();

    while (iterator.hasNext()) {
      HomeImg img = (HomeImg) iterator.next();
      SharedPreferences preferences;
      if (Intrinsics.areEqual("customer_health_records", img.getDisplay_position())) {
        // Every branch opens preferences the same way, with a null group argument, unlike the
        // named system_group file used for update state.
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        Intrinsics.checkNotNullExpressionValue(preferences, expression);
        String key = "records_title";
        String imageName = img.getImage_name();
        Intrinsics.checkNotNull(imageName);
        // The image name, not a URL, is stored under records_title.
        SpHelper.putString(preferences, key, imageName);
      }

      if (Intrinsics.areEqual("customer_recommend_bg_image", img.getDisplay_position())) {
        SharedPreferences bgPreferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        // Image positions handled by UiHelper.saveImageUrl pass the same preferences object twice
        // and use the position name itself as the key.
        UiHelper.saveImageUrl(bgPreferences, expression, img, bgPreferences, "customer_recommend_bg_image");
      }

      if (Intrinsics.areEqual("customer_recommend_share_image", img.getDisplay_position())) {
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        UiHelper.saveImageUrl(preferences, expression, img, preferences, "customer_recommend_share_image");
      }

      if (Intrinsics.areEqual("customer_service_team_show_icon", img.getDisplay_position())) {
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        Intrinsics.checkNotNullExpressionValue(preferences, expression);
        String key = "customer_service_team_show_icon";
        String imageUrl = img.getImage_url();
        Intrinsics.checkNotNull(imageUrl);
        SpHelper.putString(preferences, key, imageUrl);
        // The icon URL is stored before the empty broadcast on the serviceIcon channel, so
        // listeners woken by it can read the new value from preferences.
        LiveEventBus.get("serviceIcon").broadcast("");
      }

      // Link positions store only link_url; their image fields are not read, so a missing image
      // does not stop the walk here.
      if (Intrinsics.areEqual("customer_contract_use_intro", img.getDisplay_position())) {
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        Intrinsics.checkNotNullExpressionValue(preferences, expression);
        String key = "customer_contract_use_intro";
        String linkUrl = img.getLink_url();
        Intrinsics.checkNotNull(linkUrl);
        SpHelper.putString(preferences, key, linkUrl);
      }

      if (Intrinsics.areEqual("project_use_intro", img.getDisplay_position())) {
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        Intrinsics.checkNotNullExpressionValue(preferences, expression);
        String key = "project_use_intro";
        String linkUrl = img.getLink_url();
        Intrinsics.checkNotNull(linkUrl);
        SpHelper.putString(preferences, key, linkUrl);
      }

      if (Intrinsics.areEqual("project_customer_use_intro", img.getDisplay_position())) {
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        Intrinsics.checkNotNullExpressionValue(preferences, expression);
        // This position writes two keys: the image name under the _title key and the link under
        // the plain key. A null link throws after the title is already saved.
        String titleKey = "project_customer_use_intro_title";
        String imageName = img.getImage_name();
        Intrinsics.checkNotNull(imageName);
        SpHelper.putString(preferences, titleKey, imageName);
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        Intrinsics.checkNotNullExpressionValue(preferences, expression);
        String linkKey = "project_customer_use_intro";
        String linkUrl = img.getLink_url();
        Intrinsics.checkNotNull(linkUrl);
        SpHelper.putString(preferences, linkKey, linkUrl);
      }

      if (Intrinsics.areEqual("customer_register_confirm_alert_image", img.getDisplay_position())) {
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        UiHelper.saveImageUrl(preferences, expression, img, preferences, "customer_register_confirm_alert_image");
      }

      if (Intrinsics.areEqual("transfer_service_confirm_alert_image", img.getDisplay_position())) {
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        UiHelper.saveImageUrl(preferences, expression, img, preferences, "transfer_service_confirm_alert_image");
      }

      if (Intrinsics.areEqual("customer_associate_confirm_alert_image", img.getDisplay_position())) {
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        UiHelper.saveImageUrl(preferences, expression, img, preferences, "customer_associate_confirm_alert_image");
      }

      if (Intrinsics.areEqual("customer_associate_user_manual", img.getDisplay_position())) {
        preferences = SpHelper.getSharedPreferences$default(mainFragment, null, 1);
        String expression = "sp()";
        Intrinsics.checkNotNullExpressionValue(preferences, expression);
        String key = "customer_associate_user_manual";
        String linkUrl = img.getLink_url();
        Intrinsics.checkNotNull(linkUrl);
        SpHelper.putString(preferences, key, linkUrl);
      }
    }

  }
}
