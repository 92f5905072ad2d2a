/*
 * Saves the home page image configuration, delivered as a list of HomeImg entries, into the
 * fragment's shared preferences and adjusts one home page view. Each entry is compared with every
 * known display position in turn. A matching block stores the entry's name, image url or link
 * under a preference key, and the service icon case also broadcasts on the serviceIcon event bus.
 * Only the project_use_intro position touches the UI, by making the project guide clickable or
 * hiding it. Positions not listed are ignored.
 */
package app.homeservice.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.bean.HomeImg;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import java.util.ArrayList;

import app.support.UiHelper;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeImageObserver implements Observer {
    public final HomeFragment fragment;

    public HomeImageObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    // Stores each configured home image entry under its display position key.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        ArrayList<HomeImg> arrayList = (ArrayList) obj;
        int initialPosition = HomeFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        // The position checks are separate ifs, not else-ifs, so every entry is tested against all
        // of them. When two entries share a position, the later one in the list overwrites the
        // stored value.
        for (HomeImg homeImg : arrayList) {
            if (Intrinsics.areEqual("customer_health_records", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                Intrinsics.checkNotNullExpressionValue(preferences, "sp()");
                String image_name = homeImg.getImage_name();
                // Intrinsics.checkNotNull throws when the field is null. An entry missing the
                // value its position needs therefore stops the loop, and later entries are not
                // stored.
                Intrinsics.checkNotNull(image_name);
                SpHelper.putString(preferences, "records_title", image_name);
            }
            if (Intrinsics.areEqual("customer_recommend_bg_image", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                // This position and the alert image positions below hand the entry and its
                // preference key to UiHelper.saveImageUrl instead of writing a field directly.
                UiHelper.saveImageUrl(preferences, "sp()", homeImg, preferences, "customer_recommend_bg_image");
            }
            if (Intrinsics.areEqual("customer_recommend_share_image", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                UiHelper.saveImageUrl(preferences, "sp()", homeImg, preferences, "customer_recommend_share_image");
            }
            if (Intrinsics.areEqual("customer_service_team_show_icon", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                Intrinsics.checkNotNullExpressionValue(preferences, "sp()");
                String image_url = homeImg.getImage_url();
                Intrinsics.checkNotNull(image_url);
                SpHelper.putString(preferences, "customer_service_team_show_icon", image_url);
                // The url is saved before the broadcast, so any listener reacting to serviceIcon
                // can already find the new value.
                LiveEventBus.get("serviceIcon").broadcast("");
            }
            if (Intrinsics.areEqual("customer_contract_use_intro", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                Intrinsics.checkNotNullExpressionValue(preferences, "sp()");
                String link_url = homeImg.getLink_url();
                Intrinsics.checkNotNull(link_url);
                SpHelper.putString(preferences, "customer_contract_use_intro", link_url);
            }
            if (Intrinsics.areEqual("project_use_intro", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                Intrinsics.checkNotNullExpressionValue(preferences, "sp()");
                String link_url2 = homeImg.getLink_url();
                // A null link is stored as an empty string, and the guide is hidden below.
                SpHelper.putString(preferences, "project_use_intro", link_url2 == null ? "" : link_url2);
                String link_url3 = homeImg.getLink_url();
                // A guide link is present: make the project guide clickable, otherwise hide it.
                if (link_url3 != null && link_url3.length() != 0) {
                    View view = homeFragment.getView();
                    View guideView = view == null ? null : view.findViewById(R.id.tv_service_guide_project);
                    // The guide view is passed to UiHelper.getHomeFragmentView, and the click
                    // target is looked up again in the view it returns. HomeImgClickListener is
                    // built with this entry and the fragment.
                    View fragmentView = UiHelper.getHomeFragmentView(guideView, "tv_service_guide_project", guideView, homeFragment);
                    View textView = fragmentView == null ? null : fragmentView.findViewById(R.id.tv_service_guide_project);
                    Intrinsics.checkNotNullExpressionValue(textView, "tv_service_guide_project");
                    ViewExtKt.onClickWithView(textView, new HomeImgClickListener(homeImg, homeFragment));
                } else {
                    View view = homeFragment.getView();
                    View textView2 = view == null ? null : view.findViewById(R.id.tv_service_guide_project);
                    Intrinsics.checkNotNullExpressionValue(textView2, "tv_service_guide_project");
                    ViewExtKt.hide(textView2);
                }
            }
            if (Intrinsics.areEqual("project_customer_use_intro", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                Intrinsics.checkNotNullExpressionValue(preferences, "sp()");
                String image_name2 = homeImg.getImage_name();
                Intrinsics.checkNotNull(image_name2);
                // This position stores two values from one entry: the name under
                // project_customer_use_intro_title and the link under project_customer_use_intro.
                // Both must be non-null, and each is written through a fresh preferences lookup.
                SpHelper.putString(preferences, "project_customer_use_intro_title", image_name2);
                SharedPreferences preferences2 = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                Intrinsics.checkNotNullExpressionValue(preferences2, "sp()");
                String link_url4 = homeImg.getLink_url();
                Intrinsics.checkNotNull(link_url4);
                SpHelper.putString(preferences2, "project_customer_use_intro", link_url4);
            }
            if (Intrinsics.areEqual("customer_register_confirm_alert_image", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                UiHelper.saveImageUrl(preferences, "sp()", homeImg, preferences, "customer_register_confirm_alert_image");
            }
            if (Intrinsics.areEqual("transfer_service_confirm_alert_image", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                UiHelper.saveImageUrl(preferences, "sp()", homeImg, preferences, "transfer_service_confirm_alert_image");
            }
            if (Intrinsics.areEqual("customer_associate_confirm_alert_image", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                UiHelper.saveImageUrl(preferences, "sp()", homeImg, preferences, "customer_associate_confirm_alert_image");
            }
            if (Intrinsics.areEqual("customer_associate_user_manual", homeImg.getDisplay_position())) {
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(homeFragment, null, 1);
                Intrinsics.checkNotNullExpressionValue(preferences, "sp()");
                String link_url5 = homeImg.getLink_url();
                Intrinsics.checkNotNull(link_url5);
                // The manual link is only stored, with no view change or broadcast.
                SpHelper.putString(preferences, "customer_associate_user_manual", link_url5);
            }
        }
    }
}
