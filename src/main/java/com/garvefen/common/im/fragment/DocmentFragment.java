/*
 * A pager tab that loads health documents for one customer through HealthVM. initView reads the
 * customerId and is_service arguments and puts a StateLayout showing loading around rvDoc.
 * initData then gets HealthVM, observes its document list with DocmentListObserver and requests
 * the data. The retry view repeats the same HealthVM request, and initView must run first because
 * initData throws while stateLayout is unset.
 */
package com.garvefen.common.im.fragment;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lxj.statelayout.StateLayout;
import com.garvefen.common.R;
import com.garvefen.common.base.PagerLazyFragment;
import com.garvefen.common.vm.HealthVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.SpHelper;
import app.consult.ui.DocmentListObserver;

public final class DocmentFragment extends PagerLazyFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in initData, and getHealthVM throws until then.
     */
    public HealthVM healthVM;
    public boolean isService;
    public StateLayout stateLayout;
    public String customerId = "";

    /** Reloads the documents when the state layout's retry view is clicked. */
    public static final class ReloadClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public final DocmentFragment fragment;

        public ReloadClickListener(DocmentFragment docmentFragment) {
            super(1);
            this.fragment = docmentFragment;
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            HealthVM healthVM = this.fragment.getHealthVM();
            DocmentFragment docmentFragment = this.fragment;
            healthVM.getHealthData(docmentFragment.isService, docmentFragment.customerId);
            return Unit.INSTANCE;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_docment;
    }

    public final HealthVM getHealthVM() {
        HealthVM healthVM2 = this.healthVM;
        if (healthVM2 != null) {
            return healthVM2;
        }
        // The exception message names the property docVM.
        Intrinsics.throwUninitializedPropertyAccessException("docVM");
        throw null;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void initData() {
        HealthVM healthVM = SpHelper.getFragmentViewModel(this, HealthVM.class);
        Intrinsics.checkNotNullParameter(healthVM, "<set-?>");
        this.healthVM = healthVM;
        StateLiveData actionType = getHealthVM().getHealthDocs();
        StateLayout stateLayout2 = this.stateLayout;
        if (stateLayout2 != null) {
            actionType.observe(this, new DocmentListObserver(this), false);
            // The request is made after the observer is attached, so its result goes to
            // DocmentListObserver.
            getHealthVM().getHealthData(this.isService, this.customerId);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stateLayout");
        throw null;
    }

    @Override
    public void initView() {
        String str;
        // A missing Bundle and a missing customerId key both give an empty customerId, which is
        // still passed to getHealthData.
        Bundle arguments = getArguments();
        if (arguments == null) {
            str = null;
        } else {
            str = arguments.getString("customerId");
        }
        if (str == null) {
            str = "";
        }
        this.customerId = str;
        Bundle arguments2 = getArguments();
        this.isService = arguments2 == null ? false : arguments2.getBoolean("is_service", false);
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        StateLayout stateLayout2 = new StateLayout(context);
        stateLayout2.config(new ReloadClickListener(this));
        View view = getView();
        stateLayout2.wrap(view == null ? null : view.findViewById(R.id.rvDoc));
        // Starts in the loading state before any data has been requested.
        stateLayout2.showLoading();
        Intrinsics.checkNotNullParameter(stateLayout2, "<set-?>");
        this.stateLayout = stateLayout2;
    }
}
