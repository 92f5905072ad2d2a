/*
 * Scans a posted list of home images and, for each entry positioned as project_doctor_use_intro,
 * saves its image name and link URL into shared preferences.
 */
package app.vm.coroutine;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.HomeImg;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.view.SpHelper;

public final class HomeImgObserver implements Observer {
    public static final HomeImgObserver INSTANCE = new HomeImgObserver();

    @Override
    public final void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        // A null or empty list writes nothing; with several matching entries each write overwrites
        // the previous one, so the final match wins.
        if (list != null && !list.isEmpty()) {
            for (HomeImg img : (ArrayList<HomeImg>) list) {
                if ("project_doctor_use_intro".equals(img.getDisplay_position())) {
                    SharedPreferences preferences = SpHelper.getSharedPreferences$default(AppSession.INSTANCE, null, 1);
                    String imageName = Objects.requireNonNull(img.getImage_name());
                    SpHelper.putString(preferences, "project_doctor_use_intro_title", imageName);
                    SharedPreferences preferences1 = SpHelper.getSharedPreferences$default(AppSession.INSTANCE, null, 1);
                    // A missing link throws NullPointerException after the name has already been
                    // stored.
                    String linkUrl = Objects.requireNonNull(img.getLink_url());
                    SpHelper.putString(preferences1, "project_customer_use_intro", linkUrl);
                }
            }
        }
    }
}
