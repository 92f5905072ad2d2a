/*
 * Lets the user attach uploaded files and a remark to an appointment order, and shows the
 * attachments in a horizontal list. The upload button opens a SelectFileDialog. Results come back
 * through onActivityResult, which takes the first returned path and passes it to uploadFile. On
 * success, uploadFile appends the returned Material to attachments and refreshes the list and the
 * submit button. The attachments list is shared by the adapter, the 50-file limit and
 * updateButtonState. Submission is handled by AddedNeedSubmitClickListener, and pendingResultC is
 * observed by AddedNeedObserver.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.oss.OssUploader;
import app.core.oss.UploadCallback;
import com.garvefen.common.androidktx.core.FragmentExtKt;
import app.ui.view.ViewExtKt;
import app.homeservice.ui.AddedNeedMenuListener;
import app.homeservice.ui.AddedNeedSubmitClickListener;
import app.homeservice.ui.AddedNeedObserver;
import com.lxj.xpopup.core.PopupInfo;
import app.support.UiHelper;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garvefen.common.App;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.Material;
import com.garvefen.common.widget.TIMMentionEditText;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.adapter.ReserveUploadAdapter;
import com.garvefen.healthmgr.homeservice.dialog.SelectFileDialog;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import me.rosuh.filepicker.config.FilePickerManager;

public final class AddedNeedFragment extends NewBaseFragment {
    /**
     * Fallback for both arguments when the fragment has no Bundle or the key is absent, so a
     * missing "appointOrderId" becomes 0.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Starts at 1 but is overwritten in initViews, where a missing Bundle or key gives 0.
     */
    public int type = 1;
    /**
     * Uploaded files in the order their uploads succeeded. The same list instance is handed to
     * ReserveUploadAdapter, so adding here and calling setList keeps the two in step.
     */
    public ArrayList<Material> attachments = new ArrayList<>();

    public JkServiceViewModel viewModel;
    /**
     * Built once in initViews and reused for every upload: shown in uploadFile and dismissed in
     * its callback.
     */
    public LoadingPopupView loadingPopupView;
    public ReserveUploadAdapter uploadAdapter;
    public int appointOrderId;

    @Override
    public int getLayoutViewId2() {
        return 2131558757;
    }

    @Override
    public void initData() {
        viewModel = FragmentExtKt.getVM(this, JkServiceViewModel.class);
        // Bound to the view lifecycle owner, so the observer is dropped when the fragment's view
        // is destroyed.
        getViewModel().pendingResultC.observe(getViewLifecycleOwner(), new AddedNeedObserver(AddedNeedFragment.this));
    }

    @Override
    public void initViews(View rootView) {
        Bundle bundle = getArguments();
        type = bundle == null ? DEFAULT_INT : bundle.getInt("type", DEFAULT_INT);
        Bundle bundle2 = getArguments();
        appointOrderId = bundle2==null?DEFAULT_INT:bundle2.getInt("appointOrderId",DEFAULT_INT);

        adaptTopMargin(requireView().findViewById(R.id.title_bar), null);

        // Runs before the remark watcher is attached, so the button starts with the background for
        // an empty form.
        updateButtonState();

        FragmentActivity activity = getActivity();
        PopupInfo popupConfig = new PopupInfo();
        // Chained assignment sets both flags to TRUE, so tapping outside or pressing back can
        // dismiss the loading popup mid-upload.
        popupConfig.isDismissOnTouchOutside = popupConfig.isDismissOnBackPressed = Boolean.TRUE;
        LoadingPopupView loadingView = new LoadingPopupView(activity, 0);
        loadingView.setTitle("正在上传");
        loadingView.setStyle(LoadingPopupView.Style.Spinner);
        loadingView.popupInfo = popupConfig;
        loadingPopupView = loadingView;

        ViewExtKt.onClickWithView(requireView().findViewById(R.id.file_upload), new FileUploadClickListener());
        ViewExtKt.onClickWithView(requireView().findViewById(R.id.btn_appoint), new AddedNeedSubmitClickListener(this));
        // Receives the attachments list itself rather than a copy.
        uploadAdapter = new ReserveUploadAdapter(2131558869, attachments);

        View rvView = requireView().findViewById(R.id.reserve_file_rv);
        RecyclerView rv = (RecyclerView) rvView;
        // Lays the attachment list out horizontally.
        RecyclerViewExtKt.horizontal(rv, 0, false);
        rv.setAdapter(uploadAdapter);

        View viewById = requireView().findViewById(R.id.etServiceRemark);
        TIMMentionEditText editText = (TIMMentionEditText) viewById;
        // Only afterTextChanged does work: every edit re-evaluates the button background.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
    }

    /**
     * Chooses between two backgrounds. The first applies only when there are no attachments and
     * the trimmed remark is empty; otherwise the second applies. Example: remark "   " with zero
     * attachments gives the first background, and one successful upload switches to the second.
     * Only the background changes here.
     */
    public final void updateButtonState() {
        Collection collection = attachments;
        boolean na = collection == null || collection.isEmpty();

        // Trimming makes a whitespace-only remark count as empty. getView() means this must run
        // while the view exists.
        String trimStr = StringsKt.trim(String.valueOf(((TIMMentionEditText) getView().findViewById(R.id.etServiceRemark)).getText())).toString();
        boolean input = TextUtils.isEmpty(trimStr);

        TextView appointView = (TextView)requireView().findViewById(R.id.btn_appoint);

        if(na&&input){
            appointView.setBackgroundResource(2131231400);
        }else{
            appointView.setBackgroundResource(2131231546);
        }

    }

    public final JkServiceViewModel getViewModel() {
        return this.viewModel;
    }

    public final LoadingPopupView getLoadingPopupView() {
        return this.loadingPopupView;
    }

    /**
     * Click handler for the upload button; it enforces the attachment limit before offering file
     * selection.
     */
    final class  FileUploadClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        FileUploadClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            // At 50 or more attachments only a toast is shown and no dialog opens.
            if (attachments.size() >= 50) {
                UiHelper.createToast(17, 0, 0).show("文件数量已达到上限");
            } else {
                getContext();
                PopupInfo popupConfig = new PopupInfo();
                popupConfig.isDismissOnTouchOutside = popupConfig.isDismissOnBackPressed = Boolean.TRUE;
                // The dialog's menu choices are handled by AddedNeedMenuListener, which is given
                // this fragment.
                BasePopupView view2 = new SelectFileDialog(requireContext(), new AddedNeedMenuListener(AddedNeedFragment.this));
                view2.popupInfo = popupConfig;
                view2.show();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Uploads one local file under the "reserve" prefix while the loading popup is shown. Progress
     * callbacks are ignored.
     */
    public final void uploadFile(String path) {
        getLoadingPopupView().show();
        OssUploader.companion.getInstance(requireContext()).uploadFile("reserve", new File(path), new UploadCallback() {
            @Override
            public void onUploadProgress(float progress) {
            }

            @Override
            public void onUploadFinished(boolean result, Material material) {
                // The popup is dismissed whatever the result. A failed upload leaves the list and
                // button unchanged.
                getLoadingPopupView().dismiss();
                if (result) {
                    // Appends the material, then passes the same list to the adapter so the new
                    // item appears.
                    attachments.add(material);
                    uploadAdapter.setList(attachments);
                    updateButtonState();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK. Cancelled results and null data are ignored.
        if (resultCode == -1 && data != null) {
            String path;
            if (requestCode == 11) {
                // A missing "result" extra becomes an empty list. Only the first path is uploaded,
                // even if several are returned.
                ArrayList<String> path_array = data.getStringArrayListExtra("result");
                path_array = path_array == null ? new ArrayList<>() : path_array;
                path = CollectionsKt.firstOrNull(path_array);
                if (path != null) {
                    uploadFile(path);
                }
            } else if (requestCode == 10) {
                // Takes the first path the file picker library reports. An empty selection uploads
                // nothing.
                path = CollectionsKt.firstOrNull(FilePickerManager.INSTANCE.obtainData(false));
                if (path != null) {
                    uploadFile(path);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the uploader obtained with the application context to cancel all its uploads when
        // this fragment is destroyed.
        OssUploader.companion.getInstance(App.getAppContext()).cancelAll();
    }
}
