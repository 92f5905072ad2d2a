/*
 * Renders the home project section from one ProjectDefaultDataBean: it ends the pull-to-refresh,
 * then fills three areas in turn. Banners are copied into a local list and, if any exist, shown in
 * an auto-looping Banner; otherwise the banner view is hidden. The project list drives a
 * horizontal RecyclerView shown only when it has items, and the class list plus one trailing
 * default entry fills the project grid, whose item clicks go to ProjectItemClickAction.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.bean.BannerBean;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HomeProjectObserver implements Observer {
    public final HomeFragment homeFragment;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.homeFragment;
        ProjectBean.ProjectDefaultDataBean bean = (ProjectBean.ProjectDefaultDataBean) obj;
        View view = homeFragment.getView();
        View projectMyView = null;
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R$id.homeRefresh))).finishRefresh();
        // Banners are copied into a fresh list, so a null or empty bannerList simply leaves it
        // empty and takes the hide branch.
        ArrayList list = new ArrayList<>();
        Collection bannerList = bean.getBannerList();
        if (bannerList != null && !bannerList.isEmpty()) {
            List<BannerBean> banners = bean.getBannerList();
            list.addAll(banners);
        }
        if (list.size() > 0) {
            View root = homeFragment.getView();
            View bannerView;
            if (root == null) {
                bannerView = null;
            } else {
                bannerView = root.findViewById(R$id.banner_project_management);
            }
            // Looks the banner up through UiHelper.getHomeFragmentView, then ties it to the view
            // lifecycle owner, sets an ImageAdapter over the copied list, a 5000 ms loop time and
            // a circle indicator; start() follows only after this setup.
            View fragmentView = UiHelper.getHomeFragmentView(bannerView, "banner_project_management", bannerView,
                    homeFragment);
            ((Banner) (fragmentView == null ? null : fragmentView.findViewById(R$id.banner_project_management)))
                    .addBannerLifecycleObserver(homeFragment.getViewLifecycleOwner())
                    .setAdapter(homeFragment.new ImageAdapter(false, list), false).setLoopTime(5000L)
                    .setIndicator(new CircleIndicator(homeFragment.getContext()));
            View root2 = homeFragment.getView();
            ((Banner) (root2 == null ? null : root2.findViewById(R$id.banner_project_management))).start();
        } else {
            View root = homeFragment.getView();
            View bannerView;
            if (root == null) {
                bannerView = null;
            } else {
                bannerView = root.findViewById(R$id.banner_project_management);
            }
            ViewExtKt.hide(bannerView);
        }
        List projectList = bean.getProjectList();
        // Records the outcome of the project branch: null when projectList is null, Unit when it
        // is empty, the RecyclerView when it has items.
        Object result;
        if (projectList == null) {
            result = null;
        } else if (projectList.isEmpty()) {
            View root = homeFragment.getView();
            ((RecyclerView) (root == null ? null : root.findViewById(R$id.rv_project_management))).setVisibility(8);
            result = Unit.INSTANCE;
        } else {
            View root = homeFragment.getView();
            ((RecyclerView) (root == null ? null : root.findViewById(R$id.rv_project_management))).setVisibility(0);
            View root2 = homeFragment.getView();
            View projectView;
            if (root2 == null) {
                projectView = null;
            } else {
                projectView = root2.findViewById(R$id.rv_project_management);
            }
            RecyclerView projectRecyclerView = (RecyclerView) projectView;
            // Non-empty projects get a horizontal layout, a binding with
            // ProjectManagementItemBinder and a ProjectManagementClickAction click handler.
            RecyclerViewExtKt.horizontal(projectRecyclerView, 0, false);
            RecyclerViewExtKt.bindData(projectRecyclerView, projectList, 2131558624, ProjectManagementItemBinder.INSTANCE);
            RecyclerViewExtKt.itemClick(projectRecyclerView, new ProjectManagementClickAction(homeFragment));
            result = projectRecyclerView;
        }
        // Only a null projectList reaches here with a null result, so null and empty lists both
        // end with the project list hidden.
        if (result == null) {
            View root = homeFragment.getView();
            ((RecyclerView) (root == null ? null : root.findViewById(R$id.rv_project_management))).setVisibility(8);
        }
        ArrayList classes = new ArrayList<>();
        List<ProjectBean.ProjectClassBean> classList = bean.getClassList();
        // A null class list becomes empty, so the grid always holds at least the trailing entry;
        // e.g. two classes give three items.
        classes.addAll(classList == null ? new ArrayList() : classList);
        // trailing entry with all default values; clicking it opens the project list
        classes.add(new ProjectBean.ProjectClassBean());
        View root = homeFragment.getView();
        if (root != null) {
            projectMyView = root.findViewById(R$id.rv_project_my);
        }
        RecyclerView projectMyRecyclerView = (RecyclerView) projectMyView;
        RecyclerViewExtKt.vertical(projectMyRecyclerView, 3, false);
        RecyclerViewExtKt.bindData(projectMyRecyclerView, classes, 2131558626, new ProjectMyItemBinder(homeFragment));
        RecyclerViewExtKt.itemClick(projectMyRecyclerView, new ProjectItemClickAction(homeFragment));
    }

    public HomeProjectObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
