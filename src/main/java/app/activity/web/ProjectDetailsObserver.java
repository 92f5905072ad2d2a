/*
 * Fills the project details screen whenever new project data arrives. It sets up or hides the
 * image banner, sets the description and schedules the line-count check, and builds one
 * ClassListFragment per item for the bottom tab view. All views are reached through the activity's
 * mTopView and mBottomView, which must be initialised before the first update or the access
 * throws. Fragments and titles come from the same item list in the same order, so tab i shows
 * fragment i under the name of item i.
 */
package app.activity.web;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.garvefen.common.App;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ProjectDetailsActivity;
import com.garvefen.healthmgr.community.widget.ArticleBottomView;
import com.garvefen.healthmgr.frag.ClassListFragment;
import com.youth.banner.Banner;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ViewExtKt;
import com.garvefen.common.androidktx.core.CommonExtKt;
import kotlin.collections.CollectionsKt;

/**
 * 更新项目详情
 */
public final class ProjectDetailsObserver implements Observer{
    public final ProjectDetailsActivity activity;

    public ProjectDetailsObserver(ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        ArrayList<Fragment> fragmentList;
        ProjectBean.DataBean dataBean = (ProjectBean.DataBean) object;
        ProjectDetailsActivity this_ = this.activity;
        int NO_ID = ProjectDetailsActivity.NO_ID;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Collection bannerList = dataBean.getBannerList();
        // A null banner list throws here rather than being treated as empty.
        Intrinsics.checkNotNull(bannerList);
        // With at least one banner, the Banner is shown and bound to the activity. It gets an
        // image adapter and cycles every 5000 ms, that is five seconds, with a circle indicator.
        if (!bannerList.isEmpty()) {
            View view = this_.mTopView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopView");
                throw null;
            }
            Banner banner = view.findViewById(R.id.banner);
            Intrinsics.checkNotNullExpressionValue(banner, "mTopView.banner");
            ViewExtKt.show(banner);
            View view2 = this_.mTopView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopView");
                throw null;
            }
            ((Banner) (view2.findViewById(R.id.banner)))
                    .addBannerLifecycleObserver(this_)
                    .setAdapter(this_.new ImageAdapter(dataBean.getBannerList()))
                    .setLoopTime(5000L)
                    .setIndicator(new CircleIndicator(App.getAppContext()));
            View view3 = this_.mTopView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopView");
                throw null;
            }
            ((Banner) (view3.findViewById(R.id.banner))).start();
        } else {
            // An empty list hides the banner instead of showing an empty carousel.
            View view4 = this_.mTopView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopView");
                throw null;
            }
            Banner banner = view4.findViewById(R.id.banner);
            Intrinsics.checkNotNullExpressionValue(banner, "mTopView.banner");
            ViewExtKt.hide(banner);
        }
        View view5 = this_.mTopView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTopView");
            throw null;
        }
        ((TextView) (view5.findViewById(R.id.tv_desc))).setText(dataBean.getProjectInfo());
        // Posting defers the line-count check until the new text has been laid out; checking right
        // after setText would see the old layout.
        View view6 = this_.mTopView;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTopView");
            throw null;
        }
        ((TextView) (view6.findViewById(R.id.tv_desc)))
                .post(new DescriptionLayoutRunnable(this_));

        List<ProjectBean.ItemListBean> itemList = dataBean.getItemList();
        // A null item list leaves fragmentList null, which then fails the checkNotNull below
        // before any tab is built.
        if (itemList == null) {
            fragmentList = null;
        } else {
            // collectionSizeOrDefault uses the list's size as the initial capacity, or 10 when the
            // iterable is not a Collection.
            ArrayList collectionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemList, 10));

            int i = 0;
            Iterator iterator = itemList.iterator();

            while (iterator.hasNext()) {
                ProjectBean.ItemListBean value = (ProjectBean.ItemListBean) iterator.next();

                Bundle bundle = new Bundle();
                // Each fragment gets its item serialized by toJson plus its position in the
                // list.
                bundle.putString("class_data", CommonExtKt.toJson(value));
                // Post-increment gives the first item 0 and the third item 2.
                bundle.putInt("po", i++);
                ClassListFragment fragment = new ClassListFragment();
                fragment.setArguments(bundle);
                collectionList.add(fragment);
            }
            fragmentList = collectionList;
        }

        // Setup bottom view

        ArticleBottomView view7 = this_.mBottomView;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBottomView");
            throw null;
        }
        FragmentManager supportFragmentManager = this_.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ArrayList<Fragment> pageFragments = new ArrayList<>();
        // Throws when the item list was null.
        Intrinsics.checkNotNull(fragmentList);
        pageFragments.addAll(fragmentList);
        ArrayList<String> pageTitles = new ArrayList<>();
        List<ProjectBean.ItemListBean> itemList2 = dataBean.getItemList();

        List<String> titleList;
        if (itemList2 == null) {
            titleList = null;
        } else {
            ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemList2, 10));

            for (ProjectBean.ItemListBean item: itemList2) {
                String itemName = item.getItemName();
                // A null itemName throws here. Each item adds exactly one fragment and one title,
                // so the two lists have the same length.
                Intrinsics.checkNotNull(itemName);
                titles.add(itemName);
            }

            titleList = titles;
        }

        Intrinsics.checkNotNull(titleList);
        pageTitles.addAll(titleList);
        // Passes the fragments and titles with two tab text colours and 16 sp converted to pixels
        // for this display, used for both size arguments.
        ArticleBottomView.Companion.setupViewPagerAndTabs(view7, supportFragmentManager, pageFragments, pageTitles, Color.parseColor("#9092A5"), Color.parseColor("#242323"),
                QMUIDisplayHelper.sp2px(view7.getContext(), 16), QMUIDisplayHelper.sp2px(view7.getContext(), 16));
    }
}
