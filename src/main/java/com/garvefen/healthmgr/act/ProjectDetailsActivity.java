/*
 * Shows a project's details in a QMUI continuous nested-scroll layout, with an inflated header
 * holding a banner on top and an ArticleBottomView below. initView builds both areas and hands
 * each to the coordinator with its QMUI area behaviour. initData reads the project id from the
 * intent, registers ProjectDetailsObserver on the view model's data holder, and only then launches
 * getProjectDetail for that id. ImageAdapter binds banner entries to cropped, full-size image
 * views that load each entry's image and run BannerClickAction on tap.
 */
package com.garvefen.healthmgr.act;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopLinearLayout;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.common.vm.ProjectVM;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.community.widget.ArticleBottomView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import com.blankj.utilcode.util.ScreenUtils;

import app.ui.view.ViewExtKt;
import app.vm.coroutine.ProjectDetailCoroutineKt;
import app.activity.web.BannerClickAction;
import app.activity.web.ProjectDetailsObserver;
import com.garvefen.common.androidktx.core.ActivityExtKt;

public final class ProjectDetailsActivity extends TitleBarActivity {
    public static final int NO_ID = 0;
    public QMUIContinuousNestedTopLinearLayout mTopLinearLayout;
    public View mTopView;
    public ArticleBottomView mBottomView;
    public ProjectVM projectVM;

    @Override
    public void initData() {
        // A missing "project_id" extra yields NO_ID (0), and that 0 is still passed on to the
        // detail request.
        long id = getIntent().getLongExtra("project_id", NO_ID);
        ProjectVM vm = ActivityExtKt.getVM(this, ProjectVM.class);
        projectVM = vm;
        vm.getDataBean().observe(this, new ProjectDetailsObserver(this), false);
        // The lambda captures id, so each launch requests the id read at the start of this call.
        projectVM.getDataBean().launchAndSmartPost((scope, continuation) -> ProjectDetailCoroutineKt.getProjectDetail(scope, id, continuation));
    }

    @Override
    public void initView() {
        super.initView();

        String stringExtra = getIntent().getStringExtra("title");
        // A missing "title" extra falls back to an empty string, so setup never receives null for
        // the title.
        String title = stringExtra == null ? "" : stringExtra;
        TitleBar bar = getTitleBar();
        bar.setup(0, "", title, 0, "");

        // Built in code rather than inflated, so it can be passed to setTopAreaView with its own
        // layout params; the vertical orientation stacks the header views.
        mTopLinearLayout = new QMUIContinuousNestedTopLinearLayout(this);
        mTopLinearLayout.setOrientation(LinearLayout.VERTICAL);

        // With a null parent, the header's root layout attributes are not applied. The banner
        // inside is then sized from the screen width: a 1080-pixel-wide screen gives 1080 *
        // 0.50133336 = 541.44, which truncates to a height of 541.
        mTopView = LayoutInflater.from(this).inflate(2131558533, null, false);

        //屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth();

        //banner控件修改大小
        ((Banner) mTopView.findViewById(R.id.banner)).getLayoutParams().height = (int) (screenWidth * 0.50133336F);

        mTopLinearLayout.addView(mTopView);

        // The top area spans the full width and wraps its content height, while the bottom area
        // below fills the parent.
        CoordinatorLayout.LayoutParams topParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The QMUI top and bottom behaviours let the coordinator scroll both areas as one
        // continuous scroll.
        topParams.setBehavior(new QMUIContinuousNestedTopAreaBehavior(this, null));
        ((QMUIContinuousNestedScrollLayout) findViewById(R.id.coordinator)).setTopAreaView(mTopLinearLayout, topParams);

        mBottomView = new ArticleBottomView(this);

        CoordinatorLayout.LayoutParams bottomParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        bottomParams.setBehavior(new QMUIContinuousNestedBottomAreaBehavior());
        ((QMUIContinuousNestedScrollLayout) findViewById(R.id.coordinator)).setBottomAreaView(mBottomView, bottomParams);
    }

    @Override
    public int getContentLayoutId() {
        return 2131558531;
    }

    /**
     * Declared as an inner class so each BannerClickAction can receive the enclosing activity.
     */
    public final class ImageAdapter
            extends BannerAdapter<ProjectBean.BannerListBean, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List<ProjectBean.BannerListBean> mData) {
            super(mData);
        }

        @Override
        public void onBindView(BannerViewHolder holder, ProjectBean.BannerListBean data, int position, int size) {
            ImageView imageView = holder.imageView;
            ImageViewExtKt.load(imageView, data.getBannerImage(), 0, 0, false, false, 0, false, false);
            // A new click action is set on every bind because holders are reused, so a tap always
            // acts on the entry currently shown.
            ViewExtKt.onClick(holder.imageView, new BannerClickAction(data, ProjectDetailsActivity.this));
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // The page view is created in code with no layout file, and MATCH_PARENT frame params
            // make it fill the banner page.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            // CENTER_CROP scales the image to cover the page while keeping its aspect ratio, and
            // trims whatever overflows.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        /**
         * Keeps a typed reference to the page's ImageView so onBindView can reach it without any
         * view lookup.
         */
        public final class BannerViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public BannerViewHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
