/*
 * Lists the doctor's custom common phrases, lets the user add new ones and reports delete results.
 * initView reads is_service and builds the "正在删除" spinner, a StateLayout around the rvWord list
 * and the DoctorVM. initData needs those objects and throws if loadingPopupView is still null. It
 * then binds the spinner to the commonWords state, whose success and failure run
 * CommonWordDeleteAction, observes the word list and requests it. A successful delete posts
 * "ActionUpdateCommonWord", which CommonWordRefreshObserver listens for on this page.
 */
package com.garvefen.common.act;

import com.lxj.xpopup.core.PopupInfo;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.androidktx.core.XPopupExtKt;
import com.lxj.statelayout.StateLayout;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.vm.DoctorVM;

import kotlin.jvm.internal.Intrinsics;

import app.chat.ui.CommonWordListObserver;
import app.chat.ui.CommonWordRefreshObserver;
import app.ui.view.ViewExtKt;

public final class CommonWordActivity extends TitleBarActivity {

    public DoctorVM doctorVM;
    public StateLayout stateLayout;
    public LoadingPopupView loadingPopupView;
    /**
     * From the is_service extra, false if absent; it is passed to every list request and to the
     * add screen.
     */
    public boolean isService;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_common_word;
    }

    @Override
    public void initData() {
        LoadingPopupView loadingPopupView = this.loadingPopupView;
        if (loadingPopupView != null) {
            XPopupExtKt.observeState(loadingPopupView, this, getDoctorVM().getCommonWords().getState(), null,
                    CommonWordDeleteAction.onSuccess, CommonWordDeleteAction.onFailure, null);
            getDoctorVM().getCustomWords().observe(this, new CommonWordListObserver(this), false);
            getDoctorVM().getCustomCommonWordData(isService);

            LiveEventBus.get("ActionUpdateCommonWord").observe(this, new CommonWordRefreshObserver(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPopupView");
            throw null;
        }
    }

    @Override
    public void initView() {
        super.initView();

        isService = getIntent().getBooleanExtra("is_service", false);

        PopupInfo popupInfo = new PopupInfo();
        LoadingPopupView loadingPopupView = new LoadingPopupView(this, 0);
        loadingPopupView.setTitle("正在删除");
        loadingPopupView.setStyle(LoadingPopupView.Style.Spinner);
        loadingPopupView.popupInfo = popupInfo;
        this.loadingPopupView = loadingPopupView;
        StateLayout stateLayout = new StateLayout(this);
        // The empty view uses layout_no_commonword, and the handler passed here is id 0, which
        // requests the list again.
        stateLayout.config(0, R.layout.layout_no_commonword, 0, false, 250L, false, new CommonWordClickHandler(0, this));

        stateLayout.wrap((RecyclerView) findViewById(R.id.rvWord));

        this.stateLayout = stateLayout;

        // Created in initView, so getDoctorVM can be used from initData onward.
        doctorVM = ActivityExtKt.getVM(this, DoctorVM.class);

        getTitleBar().setup(0, "", "管理常用语", 0, "");
        ViewExtKt.onClick(findViewById(R.id.tvAdd), new CommonWordClickHandler(1, this));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initView creates the view
     * model.
     */
    public final DoctorVM getDoctorVM() {
        DoctorVM doctorVM = this.doctorVM;
        if (doctorVM != null)
            return doctorVM;
        Intrinsics.throwUninitializedPropertyAccessException("doctorVM");
        throw null;
    }
}
