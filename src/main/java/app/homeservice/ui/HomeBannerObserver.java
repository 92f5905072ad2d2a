/*
 * Builds the home screen's top banner from a banner list. It first keeps only the entries placed
 * at display position 1. If any remain, it ends the pull-to-refresh, gives the banner container a
 * gradient background, configures the carousel with those entries and starts it. If none remain,
 * it hides both the container and the banner.
 */
package app.homeservice.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.bean.BannerBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import com.blankj.utilcode.util.ConvertUtils;

public final class HomeBannerObserver
  implements Observer<ArrayList<BannerBean>>
{
  public final HomeFragment homeFragment;
  
  public HomeBannerObserver(HomeFragment paramHomeFragment)
  {
    this.homeFragment = paramHomeFragment;
  }
  
  @Override
  public final void onChanged(ArrayList<BannerBean> paramArrayList)
  {
    HomeFragment localHomeFragment = this.homeFragment;
    int initialPosition = HomeFragment.INITIAL_POSITION;
    ArrayList localArrayList = new ArrayList();
    for (BannerBean localBannerBean : paramArrayList)
    {
      Integer displayPosition = localBannerBean.getDisplayPosition();
      // Only displayPosition 1 is kept and null positions are skipped; for example, positions [1,
      // 2, null, 1] keep two banners, in their original order.
      if ((displayPosition == null) || (displayPosition.intValue() != 1)) {
        continue;
      }
      localArrayList.add(localBannerBean);
    }
    if (localArrayList.size() > 0)
    {
      // The pull-to-refresh is finished only in this branch, when at least one banner was kept.
      View refreshRoot = localHomeFragment.getView();
      ((SmartRefreshLayout)(refreshRoot == null ? null : refreshRoot.findViewById(R.id.homeRefresh))).finishRefresh();
      View parentRoot = localHomeFragment.getView();
      LinearLayout localLayout = (LinearLayout)(parentRoot == null ? null : parentRoot.findViewById(R.id.home_banner_parent));
      // Builds the container's gradient drawable from the colour arguments, set to angle 270, then
      // applies it with padding 10 on every side.
      TagDrawable.ShapeConfigBuilder localConfigBuilder = UiHelper.newColoredBuilder(UiHelper.requireFragmentContext(localHomeFragment, "requireContext()", "context"), -1, null, 2131100301, 2131099832);
      localConfigBuilder.setAngle(270);
      TagDrawable localTagDrawable = localConfigBuilder.build();
      Context localContext = UiHelper.requireFragmentContext(localHomeFragment, "requireContext()", "context");
      ShapeBuilder localShapeBuilder = new ShapeBuilder(localContext, null);
      localShapeBuilder.gradient = localTagDrawable;
      localShapeBuilder.setPadding(10, 10, 10, 10);
      localShapeBuilder.applyTo(localLayout);
      View bannerParentRoot = localHomeFragment.getView();
      View bannerParent = bannerParentRoot == null ? null : bannerParentRoot.findViewById(R.id.home_banner_parent);
      View bannerParentView = UiHelper.getHomeFragmentView(bannerParent, "home_banner_parent", bannerParent, localHomeFragment);
      View bannerTop = bannerParentView == null ? null : bannerParentView.findViewById(R.id.banner_top);
      // Banner setup chain: bound to the view lifecycle owner, ImageAdapter over the filtered
      // list, corner radius of 10dp converted to pixels, 5000 ms per page, and a circle indicator.
      View bannerTopView = UiHelper.getHomeFragmentView(bannerTop, "banner_top", bannerTop, localHomeFragment);
      ((Banner)(bannerTopView == null ? null : bannerTopView.findViewById(R.id.banner_top)))
        .addBannerLifecycleObserver(localHomeFragment.getViewLifecycleOwner())
        .setAdapter(localHomeFragment.new ImageAdapter(true, localArrayList), true)
        .setBannerRound(ConvertUtils.dp2px(10.0F))
        .setLoopTime(5000L)
        .setIndicator(new CircleIndicator(localHomeFragment.getContext()));
      // start runs after configuration, so autoplay begins with the adapter and loop time already
      // set.
      View startRoot = localHomeFragment.getView();
      ((Banner)(startRoot == null ? null : startRoot.findViewById(R.id.banner_top))).start();
    }
    else
    {
      // No matching banner, so the container and the banner view are both hidden.
      View parentRoot = localHomeFragment.getView();
      View bannerParent = parentRoot == null ? null : parentRoot.findViewById(R.id.home_banner_parent);
      ViewExtKt.hide(bannerParent);
      View topRoot = localHomeFragment.getView();
      View bannerTop = topRoot == null ? null : topRoot.findViewById(R.id.banner_top);
      ViewExtKt.hide(bannerTop);
    }
  }
}
