/*
 * Observes a list of expert users for HomeFragment and, on each change, restyles the expert tag
 * view with a two-colour gradient and corner radii. It then fills up to three doctor slots,
 * showing each slot with its user or hiding it with null. Items beyond the third are ignored.
 */
package app.homeservice.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import java.util.ArrayList;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.support.UiHelper;

public final class HomeExpertObserver implements Observer {

    public HomeExpertObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        ArrayList it = (ArrayList) obj;
        int i = HomeFragment.INITIAL_POSITION;
        Context context = homeFragment.requireContext();
        ShapeBuilder shapeBuilder = new ShapeBuilder(context, null);
        // The gradient config is built from the fragment context, then angled at 180 before it is
        // assigned to the builder.
        TagDrawable.ShapeConfigBuilder gradient = UiHelper.newColoredBuilder(UiHelper.requireFragmentContext(homeFragment, "requireContext()", "context"), -1, null, 2131099899, 2131099884);
        gradient.setAngle(180);
        shapeBuilder.gradient = gradient.build();
        shapeBuilder.setCorners(0, 8, 8, 0);
        View view = homeFragment.getView();
        // If the fragment has no view yet, getView returns null and applyTo receives null instead
        // of the tag view.
        shapeBuilder.applyTo(view == null ? null : view.findViewById(R.id.tv_expert_tag));
        // A null or empty list hides all three slots, so doctors from an earlier list do not stay
        // visible.
        if (it == null || it.isEmpty()) {
            homeFragment.bindDoctorOne(false, null);
            homeFragment.bindDoctorTwo(false, null);
            homeFragment.bindDoctorThree(false, null);
            return;
        }
        if (it.size() == 1) {
            homeFragment.bindDoctorOne(true, (User) it.get(0));
            homeFragment.bindDoctorTwo(false, null);
            homeFragment.bindDoctorThree(false, null);
            return;
        }
        if (it.size() == 2) {
            homeFragment.bindDoctorOne(true, (User) it.get(0));
            homeFragment.bindDoctorTwo(true, (User) it.get(1));
            homeFragment.bindDoctorThree(false, null);
            return;
        }
        // Example: with five users, slots one to three show items 0, 1 and 2, and items 3 and 4
        // are not shown.
        if (it.size() > 2) {
            homeFragment.bindDoctorOne(true, (User) it.get(0));
            homeFragment.bindDoctorTwo(true, (User) it.get(1));
            homeFragment.bindDoctorThree(true, (User) it.get(2));
        }
    }

    public final HomeFragment fragment;
}
