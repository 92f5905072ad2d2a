/*
 * Fills the home greeting card each time new GreetingsGetData arrives: it stops the
 * pull-to-refresh animation, loads the head portrait, and sets the team name and, when present,
 * the service time. It then attaches GreetingsClickListener instances to the chat row, the
 * service-guide entry and the daily card. Every view is looked up again through fragment.getView()
 * on each change.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.bean.GreetingsGetData;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.GreetingsClickListener;

public final class HomeGreetingsObserver implements Observer {
    /**
     * Fragment whose view tree is searched on every update; it is also passed to each click
     * listener.
     */
    public final HomeFragment fragment;

    public HomeGreetingsObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        GreetingsGetData greetingsGetData = (GreetingsGetData) obj;
        int i = HomeFragment.INITIAL_POSITION;
        View view1 = homeFragment.getView();
        View view = null;
        ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.homeRefresh))).finishRefresh();
        View view2 = homeFragment.getView();
        View findViewById = view2 == null ? null : view2.findViewById(R.id.iv_daily_service);
        // Loads the head-portrait value into the daily service image through the shared
        // image-loading extension; the resource id and flags are passed to it as they stand.
        ImageViewExtKt.load((ImageView) findViewById, greetingsGetData.getHeadPortrait(), 0, 2131689495, true, false, 0, false, false);
        View view3 = homeFragment.getView();
        ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_daily_title))).setText(greetingsGetData.getTeamName());
        // An empty or null service time leaves the time text unchanged instead of showing the
        // prefix with nothing after it.
        if (!TextUtils.isEmpty(greetingsGetData.getServiceTime())) {
            View view4 = homeFragment.getView();
            ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_daily_time))).setText(Intrinsics.stringPlus("工作时间：", greetingsGetData.getServiceTime()));
        }
        View view5 = homeFragment.getView();
        View findViewById2 = view5 == null ? null : view5.findViewById(R.id.rl_chat);
        // Each click target gets its own listener with a distinct integer (0 here, 1 and 2 below)
        // plus the same data and fragment.
        ViewExtKt.onClick(findViewById2, new GreetingsClickListener(0, greetingsGetData, homeFragment));
        String healthDoctorGuide = greetingsGetData.getHealthDoctorGuide();
        // With no guide text the guide entry is hidden; otherwise it keeps its visibility and gets
        // a click listener with code 1.
        if (healthDoctorGuide == null || healthDoctorGuide.length() == 0) {
            View view6 = homeFragment.getView();
            View findViewById3 = view6 == null ? null : view6.findViewById(R.id.tv_service_guide_base_service);
            ViewExtKt.hide(findViewById3);
        } else {
            View view7 = homeFragment.getView();
            View findViewById4 = view7 == null ? null : view7.findViewById(R.id.tv_service_guide_base_service);
            // The guide view is passed through UiHelper.getHomeFragmentView, and the listener goes
            // on the view found inside that result.
            View homeFragmentView = UiHelper.getHomeFragmentView(findViewById4, "tv_service_guide_base_service", findViewById4, homeFragment);
            View findViewById5 = homeFragmentView == null ? null : homeFragmentView.findViewById(R.id.tv_service_guide_base_service);
            ViewExtKt.onClick(findViewById5, new GreetingsClickListener(1, greetingsGetData, homeFragment));
        }
        View view8 = homeFragment.getView();
        if (view8 != null) {
            view = view8.findViewById(R.id.rl_daily);
        }
        // If the fragment has no view at this point, view stays null and that is what onClick
        // receives.
        ViewExtKt.onClick(view, new GreetingsClickListener(2, greetingsGetData, homeFragment));
    }
}
