/*
 * Shows the norm explanations for the archive ids passed in the intent, as a list with a header
 * view. initData gets the view model, attaches NormExplainObserver to its detail LiveData and
 * loads the detail for the "archiveIds" extra through HealthCheckDetailSource. initView builds the
 * list, inflates and stores the header, adds it to the adapter and records a page-view tracking
 * event. The adapter and header fields have getters that throw until initView has set them.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.adapter.HealthCheckNormAdapter;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProDetailBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthNormExplainBean;
import com.garvefen.healthmgr.healthRecord.viewmodel.HealthRecordViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.vm.coroutine.AppSession;
import app.healthrecord.report.NormExplainObserver;
import app.healthrecord.source.HealthCheckDetailSource;
import app.healthrecord.source.HealthRecordApiProvider;

public final class HealthNormExplainActivity extends TitleBarActivity {
    public static final int DEFAULT_VALUE = 0;
    public HealthRecordViewModel viewModel;
    public HealthCheckNormAdapter adapter;
    /**
     * Backing list given to the adapter in initView.
     */
    public final List<HealthNormExplainBean> items = new ArrayList<>();

    @Override
    public void initData() {
        HealthRecordViewModel it = (HealthRecordViewModel) ActivityExtKt.getVM(this, HealthRecordViewModel.class);
        Intrinsics.checkNotNullParameter(it, "<set-?>");
        this.viewModel = it;
        // NormExplainObserver receives the detail result delivered through this LiveData.
        it.healthCheckProDetailLiveData.observe(this, new NormExplainObserver(this));
        HealthRecordViewModel it2 = this.viewModel;
        // The field was assigned just above, so this branch runs unless getVM returned null, and a
        // null would already have thrown at the check above.
        if (it2 != null) {
            String archiveIds = getIntent().getStringExtra("archiveIds");
            if (archiveIds == null) {
                // A missing extra sends an empty id string rather than null.
                archiveIds = "";
            }
            SingleSourceLiveData<Resource<HealthCheckProDetailBean>> healthCheckProDetailLiveData = it2.healthCheckProDetailLiveData;
            HealthRecordApiProvider repository = it2.getRepository();
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(archiveIds, "archiveIds");
            // Points the detail LiveData at the result of the new HealthCheckDetailSource request.
            healthCheckProDetailLiveData.setSource(new HealthCheckDetailSource(repository, archiveIds).result);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

        @Override
    public int getContentLayoutId() {
        return 2131558511;
    }

    @Override
    public void initView() {
        super.initView();
        ((RecyclerView) findViewById(R.id.healthNormRv)).setLayoutManager(new LinearLayoutManager(this));
        // Must be assigned before getAdapter on the next line, which otherwise throws.
        this.adapter = new HealthCheckNormAdapter(this.items);
        HealthCheckNormAdapter adapter2 = getAdapter();
        // The view found by checkItemRv is passed only as the parent for layout parameters; with
        // attachToRoot false the header is not added to it here.
        View inflate = LayoutInflater.from(this).inflate(2131558939, (RecyclerView) findViewById(R.id.checkItemRv), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(this).inflate(R.lay…ader, checkItemRv, false)");
        // Stored first so that getHeaderView on the next line returns this view, which the adapter
        // then shows as its header.
        setMHeaderView(inflate);
        adapter2.addHeaderView(getHeaderView());
        ((RecyclerView) findViewById(R.id.healthNormRv)).setAdapter(getAdapter());
        // Records one view event for the health data detail page each time initView runs.
        AppSession.INSTANCE.trackBuriedPoint("mine_health_data_detail_view", 1, "mine_health_data_detail_page", "");
    }

    public final HealthCheckNormAdapter getAdapter() {
        HealthCheckNormAdapter healthCheckNormAdapter = this.adapter;
        if (healthCheckNormAdapter != null) {
            return healthCheckNormAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public View headerView;
    /**
     * Throws an uninitialized property error if read before initView stores the header.
     */
    public final View getHeaderView() {
        View view = this.headerView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mHeaderView");
        throw null;
    }

    /**
     * Throws on a null view, so this setter never stores null.
     */
    public final void setMHeaderView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.headerView = view;
    }

}
