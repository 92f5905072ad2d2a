/*
 * Shows one recommendation detail, chosen by an int "id" from the launching Intent. initData gets
 * the RecommendViewModel and registers RecommendDetailObserver on its detail LiveData. It then
 * points that LiveData at a SuperRecommendDetailDataSource built for the id. initView wires the
 * title bar's back arrow and hides the detail button.
 */
package com.garvefen.healthmgr.recommend.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.bean.SuperRecommendDetailBean;
import com.garvefen.healthmgr.recommend.vm.RecommendViewModel;

import app.recommend.detail.RecommendDetailObserver;
import app.recommend.repository.RecommendRepository;
import app.recommend.repository.SuperRecommendDetailDataSource;
import app.ui.view.ViewExtKt;
import kotlin.Unit;

public final class RecommendDetailActivity extends AdaptActivity {
    /**
     * Used when the Intent has no "id" extra, so a missing extra requests id 0.
     */
    public static final int DEFAULT_ID = 0;

    public int recommendId = DEFAULT_ID;

    public RecommendViewModel viewModel;

    @Override
    public int getLayoutId() {
        return 2131558546;
    }

    @Override
    public void initData() {
        RecommendViewModel model = ActivityExtKt.getVM(this, RecommendViewModel.class);
        this.viewModel = model;
        this.recommendId = getIntent().getIntExtra("id", DEFAULT_ID);
        RecommendViewModel recommendViewModel = this.viewModel;
        // The observer uses this Activity as its lifecycle owner, so it gets updates only while
        // the screen is active and is removed on destroy.
        recommendViewModel.superRecommendDetailLiveData.observe(this, new RecommendDetailObserver(this));
        // load the detail for this id into the observed LiveData
        RecommendViewModel recommendViewModel2 = this.viewModel;
        int id = this.recommendId;
        SingleSourceLiveData<Resource<SuperRecommendDetailBean>> detailLiveData = recommendViewModel2.superRecommendDetailLiveData;
        RecommendRepository repository = recommendViewModel2.getApiService();
        // The data source's result becomes the LiveData's single source, so its emissions reach
        // the observer registered above.
        detailLiveData.setSource(new SuperRecommendDetailDataSource(repository, id).result);
    }

    @Override
    public void initView() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.titleBarBody);
        adaptTopMargin(linearLayout, null);
        ImageView leftImageView = ((TitleBar) findViewById(R.id.titleBar)).leftImageView();
        // The click handler is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
        ViewExtKt.onClickWithView(leftImageView, it -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        ((TextView) findViewById(R.id.btnDetail)).setVisibility(8);
    }
}
