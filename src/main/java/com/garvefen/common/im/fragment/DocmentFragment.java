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

/**
 * Page listing health documents for the customer given in the arguments.
 */
public final class DocmentFragment extends PagerLazyFragment {
    public static final int DEFAULT_VALUE = 0;
    public HealthVM healthVM;
    public boolean isService;
    public StateLayout stateLayout;
    public String customerId = "";

    /** Reloads the documents when the state layout's retry view is clicked. */
    public static final class ReloadClickListener extends Lambda implements Function1<View, Unit> {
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
            healthVM.loadHealthData(docmentFragment.isService, docmentFragment.customerId);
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
        Intrinsics.throwUninitializedPropertyAccessException("docVM");
        throw null;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void initData() {
        HealthVM healthVM = (HealthVM) SpHelper.getViewModel(this, HealthVM.class);
        Intrinsics.checkNotNullParameter(healthVM, "<set-?>");
        this.healthVM = healthVM;
        StateLiveData<?> actionType = getHealthVM().healthDocs;
        StateLayout stateLayout2 = this.stateLayout;
        if (stateLayout2 != null) {
            actionType.observeState(this, stateLayout2, new DocmentListObserver(this));
            // Loads only after the observer is attached, so the first result is not missed.
            getHealthVM().loadHealthData(this.isService, this.customerId);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stateLayout");
        throw null;
    }

    @Override
    public void initView() {
        String str;
        Bundle arguments = getArguments();
        if (arguments == null) {
            str = null;
        } else {
            str = arguments.getString("customerId");
        }
        // A missing customerId becomes "" and is still sent to the load call.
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
        StateLayout.a(stateLayout2, 0, 0, 0, false, 0L, false, new ReloadClickListener(this), 63);
        View view = getView();
        stateLayout2.g(view == null ? null : view.findViewById(R.id.rvDoc));
        // Puts the layout into its initial loading state before data arrives.
        StateLayout.c(stateLayout2, false, 1);
        Intrinsics.checkNotNullParameter(stateLayout2, "<set-?>");
        this.stateLayout = stateLayout2;
    }
}
