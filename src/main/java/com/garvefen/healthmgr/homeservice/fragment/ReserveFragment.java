/*
 * Books an appointment for the product given as "productId". initViews reads the argument, builds
 * the spinner, the attachment list and the click handlers. initData observes the product's times
 * and the booking result, then starts loading the times. A picked file comes back through
 * onActivityResult and is uploaded to OSS before it joins attachments. submit sends the chosen
 * time, the trimmed remark, the attachments and, when one is set, the intention id. The time
 * dialog and observers work on the public fields, appointTime and commodityTime among them.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.App;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.adapter.ReserveUploadAdapter;
import com.garvefen.healthmgr.homeservice.bean.CommodityTimeBean;
import com.garvefen.healthmgr.homeservice.dialog.SelectFileDialog;
import com.garvefen.healthmgr.homeservice.dialog.SelectTimeDialog;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.core.oss.OssUploader;
import app.core.oss.UploadCallback;
import app.data.livedata.CommodityTimeLoader;
import app.data.livedata.ObjectRequestLoader;
import app.homeservice.constants.HomeServiceConstants;
import app.homeservice.ui.ReserveDetailObserver;
import app.homeservice.ui.ReservePermissionCallback;
import app.homeservice.ui.ReserveStatusObserver;
import app.homeservice.ui.TimeSelectListener;
import app.network.JsonRequestBody;
import app.support.UiHelper;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import me.rosuh.filepicker.config.FilePickerManager;

/**
 * Books a service product ("productId"): pick one of the product's appointment times, describe the
 * need and attach files; the booking (for the current intention when one is set) opens
 * AppointStatusFragment, a refused one (codes 200001-200004) the fail dialog.
 */
public final class ReserveFragment extends NewBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * 0 when the argument is missing.
     */
    public int productId;
    public CommodityTimeBean commodityTime;
    /**
     * 0 means no time has been chosen; submit and the button background both check it.
     */
    public long appointTime;
    public String content = "";
    /**
     * Shared with uploadAdapter as its data and sent as "materials" on submit.
     */
    public final ArrayList<Material> attachments = new ArrayList<>();
    public ReserveUploadAdapter uploadAdapter;
    public JkServiceViewModel viewModel;
    public LoadingPopupView loadingPopupView;

    public static ReserveFragment newInstance(int productId) {
        ReserveFragment fragment = new ReserveFragment();
        fragment.setArguments(UiHelper.bundleWithInt("productId", productId));
        return fragment;
    }

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_reserve_form;
    }

    @Override
    public void initViews(View rootView) {
        productId = getArguments() == null ? DEFAULT_VALUE : getArguments().getInt("productId", DEFAULT_VALUE);
        TitleBar titleBar = rootView.findViewById(R.id.title_bar);
        adaptTopMargin(titleBar, null);
        titleBar.setTitle("预约服务");
        // Every popup gets a fresh PopupInfo before it is shown; this one gets it right away.
        loadingPopupView = new LoadingPopupView(requireContext(), 0);
        loadingPopupView.setStyle(LoadingPopupView.Style.Spinner);
        loadingPopupView.popupInfo = new PopupInfo();
        uploadAdapter = new ReserveUploadAdapter(R.layout.item_reserve_upload, attachments);
        RecyclerView fileList = rootView.findViewById(R.id.reserve_file_rv);
        RecyclerViewExtKt.horizontal(fileList, 0, false);
        fileList.setAdapter(uploadAdapter);
        ViewExtKt.onClickWithView(rootView.findViewById(R.id.tv_appoint_time), v -> {
            // The tap does nothing while commodityTime is still null.
            if (commodityTime != null) {
                showPopup(new SelectTimeDialog(requireContext(), commodityTime, new TimeSelectListener(this)));
            }
            return Unit.INSTANCE;
        });
        ViewExtKt.onClickWithView(rootView.findViewById(R.id.file_upload), v -> {
            showPopup(new SelectFileDialog(requireContext(), new ReservePermissionCallback(this)));
            return Unit.INSTANCE;
        });
        ViewExtKt.onClickWithView(rootView.findViewById(R.id.btn_appoint), v -> {
            submit();
            return Unit.INSTANCE;
        });
        updateButtonBackground();
    }

    @Override
    public void initData() {
        viewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        viewModel.commodityTime.observe(getViewLifecycleOwner(), new ReserveDetailObserver(this));
        viewModel.appointOrder.observe(getViewLifecycleOwner(), new ReserveStatusObserver(this));
        // The times are requested only after both observers are registered.
        viewModel.commodityTime.setSource(new CommodityTimeLoader(viewModel.getServiceApi(), productId).result);
    }

    public final LoadingPopupView getLoadingPopupView() {
        return loadingPopupView;
    }

    private void showPopup(BasePopupView popup) {
        popup.popupInfo = new PopupInfo();
        popup.show();
    }

    /** Uploads to OSS under "reserve" and lists the file once it is stored. */
    public final void uploadFile(String path) {
        // The spinner is dismissed whatever the upload result; a failed upload adds nothing to the
        // list.
        getLoadingPopupView().show();
        OssUploader.companion.getInstance(requireContext()).uploadFile("reserve", new File(path), new UploadCallback() {
            @Override
            public void onUploadProgress(float progress) {
            }

            @Override
            public void onUploadFinished(boolean result, Material material) {
                getLoadingPopupView().dismiss();
                if (result) {
                    attachments.add(material);
                    // The list handed back is the same attachments list, so the adapter shows
                    // everything uploaded so far.
                    uploadAdapter.setList(attachments);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK (-1) is handled. Only the first picked path is
        // uploaded, and an empty pick does nothing.
        if (requestCode == 10 && resultCode == -1) {
            String path = CollectionsKt.firstOrNull(FilePickerManager.INSTANCE.obtainData(false));
            if (path != null) {
                uploadFile(path);
            }
        }
    }

    public final void updateButtonBackground() {
        // One background is used while no time is chosen and the other once appointTime is set.
        requireView().findViewById(R.id.btn_appoint).setBackgroundResource(appointTime == 0 ? 2131231400 : 2131231546);
    }

    private void submit() {
        // Without a time, a toast is shown and nothing is sent.
        if (appointTime == 0) {
            UiHelper.createToast(17, 0, 0).show("请选择预约时间");
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("productId", productId);
        body.put("appointDate", appointTime);
        body.put("remark", String.valueOf(((TextView) requireView().findViewById(R.id.etServiceRemark)).getText()).trim());
        body.put("materials", attachments);
        // -100 means no intention is set. For example, when defaultInt is 7 the body also carries
        // intentionId 7.
        if (HomeServiceConstants.defaultInt != -100) {
            body.put("intentionId", HomeServiceConstants.defaultInt);
        }
        // Every submit builds a new loader, so each tap sends a new booking request.
        viewModel.appointOrder.setSource(new ObjectRequestLoader(viewModel.getServiceApi(), JsonRequestBody.toRequestBody(body)).result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every upload of the shared uploader. The application context is used because it
        // does not depend on this fragment still being attached.
        OssUploader.companion.getInstance(App.getAppContext()).cancelAll();
    }
}
