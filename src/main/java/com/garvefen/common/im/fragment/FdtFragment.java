/*
 * A lazily paged fragment that lists users in one of two modes, chosen by the type argument.
 * initView reads the arguments and always creates FdtVM. For a non-zero type it also creates a
 * DoctorListVM that drives a refreshable list with item clicks; for type 0 it disables
 * pull-to-refresh and asks FdtVM to load doctors once. initData then observes FdtVM's doctors
 * through FdtListObserver in both modes, so it needs initView to have set fdtVm first and throws
 * otherwise.
 */
package com.garvefen.common.im.fragment;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R;
import com.garvefen.common.base.PagerLazyFragment;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.DoctorListVM;
import com.garvefen.common.vm.FdtVM;
import com.garvefen.common.vm.PageListVM;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.consult.ui.FdtItemClickListener;
import app.consult.ui.FdtListObserver;
import app.consult.ui.FdtUserBinder;
import app.ui.view.SpHelper;
import app.vm.coroutine.AppSession;

public final class FdtFragment extends PagerLazyFragment {
    public static final int DEFAULT_TYPE = 0;
    public FdtVM fdtVm;

    /**
     * Throws UninitializedPropertyAccessException until initView assigns doctorListVm, which
     * happens only for a non-zero type.
     */
    public final DoctorListVM getDoctorListVm() {
        DoctorListVM listVM = this.doctorListVm;

        if (listVM != null) {
            return listVM;
        }
        Intrinsics.throwUninitializedPropertyAccessException("doctorListVM");
        throw null;
    }

    /**
     * Read from the "type" argument, defaulting to 0. Zero selects the FdtVM path; any other value
     * selects the DoctorListVM path and is passed on as the doctor type.
     */
    public int type;
    /**
     * Holds an empty string, never null, when there are no arguments or no "customerId" entry.
     */
    public String customerId = "";
    public DoctorListVM doctorListVm;
    public boolean isBlack;
    public boolean isService;

    /**
     * Empty override, so becoming visible triggers no reload.
     */
    @Override
    public void onVisible() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fdt;
    }

    @Override
    public void initData() {
        // Guards against initData running before initView, since fdtVm stays null until initView
        // assigns it.
        if (fdtVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fdtVm");
            throw null;
        }
        // Using the view lifecycle owner ties the subscription to the fragment's view, so it is
        // removed when that view is destroyed.
        fdtVm.doctors.observe(getViewLifecycleOwner(), new FdtListObserver(this));
    }

    @Override
    public void initView() {
        final FdtVM f1 = SpHelper.getFragmentViewModel(this, FdtVM.class);
        Intrinsics.checkNotNullParameter(f1, "<set-?>");
        fdtVm = f1;

        Bundle bundle1 = this.getArguments();
        if (bundle1 != null) {
            bundle1.getString("groupId");
        }

        Bundle bundle2 = this.getArguments();
        String it;
        if (bundle2 != null) {
            it = bundle2.getString("customerId");
            if (it == null) {
                it = "";
            }
        } else {
            it = "";
        }

        this.customerId = it;
        Bundle typeArgs = getArguments();
        // A missing bundle or a missing key both yield 0. For example, a fragment opened with no
        // arguments takes the FdtVM path.
        this.type = typeArgs != null ? typeArgs.getInt("type", 0) : 0;

        Bundle bundle3 = this.getArguments();
        this.isBlack = bundle3 != null && bundle3.getBoolean("isBlack", false);
        Bundle bundle4 = this.getArguments();
        this.isService = bundle4 != null && bundle4.getBoolean("is_service", false);
        // Only when isBlack is set: the refresh layout's background becomes color 0, which is
        // fully transparent in ARGB.
        if (this.isBlack) {
            ((SmartRefreshLayout) this.getView().findViewById(R.id.refresh)).setBackgroundColor(0);
        }

        // For example, type 2 creates a DoctorListVM with setDoctorType(2) and binds it to rvFtd
        // and the refresh layout. Type 0 disables refresh and makes a single FdtVM load.
        if (type != 0) {
            DoctorListVM l1 = SpHelper.getFragmentViewModel(this, DoctorListVM.class);
            Intrinsics.checkNotNullParameter(l1, "<set-?>");
            doctorListVm = l1;
            this.getDoctorListVm().setDoctorType(type);

            RecyclerView rvFtd = getView().findViewById(R.id.rvFtd);
            Intrinsics.checkNotNullExpressionValue(rvFtd, "rvFtd");
            RecyclerViewExtKt.vertical(rvFtd, 0, false);
            ArrayList<User> d = getDoctorListVm().listData.getValue();
            // Seeds the adapter with the VM's current list, or with a new empty list when the VM
            // holds no value yet.
            RecyclerViewExtKt.bindData(rvFtd, d == null ? new ArrayList<>() : d, R.layout.adapter_fdt3, new FdtUserBinder(this));
            RecyclerViewExtKt.itemClick(rvFtd, new FdtItemClickListener(this));
            getDoctorListVm().bind(this, (RecyclerView) getView().findViewById(R.id.rvFtd), (SmartRefreshLayout) getView().findViewById(R.id.refresh), null);
        } else {
            ((SmartRefreshLayout) getView().findViewById(R.id.refresh)).setEnableRefresh(false);
            if (fdtVm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fdtVm");
                throw null;
            }
            // only doctors load the list for the given customer
            fdtVm.loadDoctors(this.isService, AppSession.isDoctor ? customerId : null);
        }

    }
}
