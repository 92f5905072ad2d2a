package com.garvefen.common.act;

import com.lxj.xpopup.core.PopupInfo;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.LogUtils;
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

/**
 * Lists and deletes common words. isService, read from the intent, chooses which set is fetched,
 * and it is forwarded to the add page.
 */
public final class CommonWordActivity extends TitleBarActivity {

    public DoctorVM doctorVM;
    public StateLayout stateLayout;
    public LoadingPopupView loadingPopupView;
    public boolean isService;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_common_word;
    }

    @Override
    public void initData() {
        // loadingPopupView, stateLayout and doctorVM are all created in initView. If initView has
        // not run, this fails with the field name.
        LoadingPopupView loadingPopupView = this.uploadingPopup;
        if (loadingPopupView != null) {
            // Deletion reports back through the shared CommonWordDeleteAction instances. onSuccess
            // posts the refresh event observed below.
            LogUtils.y1(loadingPopupView, this, getDoctorVM().getCommonWords().getList(), null,
                    CommonWordDeleteAction.onSuccess, CommonWordDeleteAction.onFailure, null, 36);
            getDoctorVM().getCustomWords().observe(this, stateLayout, new CommonWordListObserver(this));
            getDoctorVM().getCustomCommonWordData(isService);

            // A successful delete or a saved edit posting this key makes the list reload.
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
        loadingPopupView.C = "正在删除";
        loadingPopupView.y();
        loadingPopupView.x = 1;
        loadingPopupView.y();
        loadingPopupView.popupInfo = popupInfo;
        this.uploadingPopup = loadingPopupView;
        StateLayout stateLayout = new StateLayout(this);
        // CommonWordClickHandler id 0 on the empty layout refetches the list with the same
        // isService.
        StateLayout.a(stateLayout, 0, R.layout.layout_no_commonword, 0, false, 0L, false, new CommonWordClickHandler(0, this), 61);

        stateLayout.g((RecyclerView) findViewById(R.id.rvWord));

        this.stateLayout = stateLayout;

        // Assigned after the state layout, and before initData reads it.
        doctorVM = ActivityExtKt.getVM(this, DoctorVM.class);

        TitleBar.setup(titleBar(), 0, null, "管理常用语", 0, null, 27);
        ViewExtKt.onClick(findViewById(R.id.tvAdd), new CommonWordClickHandler(1, this));
    }

    public final DoctorVM getDoctorVM() {
        DoctorVM doctorVM = this.doctorVM;
        if (doctorVM != null)
            return doctorVM;
        Intrinsics.throwUninitializedPropertyAccessException("doctorVM");
        throw null;
    }
}
