/*
 * Lets the user pick an image or a file, uploads each pick at once, and submits the uploaded files
 * as a list of materials. initView reads selectType from the intent and asks for permissions
 * through PermissionCallback, which opens either the image gallery or the single-choice file
 * picker. The picked paths come back through onActivityResult (request codes 10 and 11) into
 * uploadSelectedFile. That method inserts an entry into uploadFiles, the list behind the grid
 * adapter, and starts an upload whose MaterialUploadCallback later updates that entry by its id.
 * Submit runs only when every entry after the first is in state 2; it then sends postBean as JSON,
 * and UploadStateObserver handles the reply.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.blankj.utilcode.util.ScreenUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.adapter.FileUploadAdapter;
import com.garvefen.healthmgr.healthRecord.bean.Materials;
import com.garvefen.healthmgr.healthRecord.bean.PostAnnexBean;
import com.garvefen.healthmgr.healthRecord.viewmodel.HealthRecordViewModel;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import me.rosuh.filepicker.config.FilePickerManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.core.PermissionRequester;
import app.support.UiHelper;
import app.crop.GlideImageEngine;
import app.core.oss.OssUploader;
import app.ui.view.ViewExtKt;
import app.healthrecord.report.FileUploadRemoveListener;
import app.healthrecord.report.ImagePickCallback;
import app.healthrecord.report.UploadItemClickListener;
import app.healthrecord.report.UploadStateObserver;
import app.healthrecord.source.AnnexUpdateSource;
import app.healthrecord.source.HealthRecordApiProvider;

public final class HealthFileUploadActivity extends TitleBarActivity {
    /**
     * Index 0 holds the entry added in initView, and each picked file is inserted at index 1, so
     * the newest file sits right after it.
     */
    public final List<UploadFileBean> uploadFiles = new ArrayList<>();
    /**
     * postBean collects the materials to submit; the list is rebuilt from the uploaded files
     * each time submit is pressed.
     */
    public final PostAnnexBean postBean = new PostAnnexBean(new ArrayList());
    /**
     * -1 means no picker is pending, 0 selects image mode with camera and storage permissions, and
     * 1 selects file mode with storage only. onActivityResult resets it to -1 after a successful
     * pick.
     */
    public int selectType = -1;
    /**
     * Also used as the index of the leading list entry, which submit skips.
     */
    public static final int DEFAULT_VALUE = 0;
    public HealthRecordViewModel viewModel;
    public FileUploadAdapter adapter;

    @Override
    public void initData() {
        HealthRecordViewModel it = (HealthRecordViewModel) ActivityExtKt.getVM(this, HealthRecordViewModel.class);
        Intrinsics.checkNotNullParameter(it, "<set-?>");
        this.viewModel = it;
        // UploadStateObserver receives the result of the submit request that is routed through
        // genericResult.
        it.genericResult.observe(this, new UploadStateObserver(this));
    }

    @Override
    public int getContentLayoutId() {
        return 2131558509;
    }

    @Override
    public void initView() {
        // Any other value, including the default -1, requests no permission and opens no picker.
        this.selectType = getIntent().getIntExtra("selectType", -1);
        if (this.selectType == 0) {
            // In mode 0, PermissionCallback opens the image gallery once the permissions are
            // granted.
            PermissionRequester.INSTANCE.startRequest(this, CollectionsKt.mutableListOf(new String[]{"CAMERA", "STORAGE"}), new PermissionCallback(0, this));
        } else if (this.selectType == 1) {
            PermissionRequester.INSTANCE.startRequest(this, CollectionsKt.mutableListOf(new String[]{"STORAGE"}), new PermissionCallback(1, this));
        }
        super.initView();
        getTitleBar().setTitle("上传文件");
        // Cell width for the four-column grid is the screen width minus 56dp, split four ways; on
        // a 1080px screen at density 3 that is (1080 - 168) / 4 = 228px.
        int itemWidth = (ScreenUtils.getAppScreenWidth() - QMUIDisplayHelper.dp2px(this, 56)) / 4;
        ((RecyclerView) findViewById(R.id.fileRv)).setLayoutManager(new GridLayoutManager(this, 4));
        int i2 = DEFAULT_VALUE;
        // Leading entry at index 0 with empty path strings; submit ignores its state by position,
        // and picked files are inserted after it.
        this.uploadFiles.add(new UploadFileBean(0, System.currentTimeMillis(), i2, "", "", "", "", 1, 0f, false));
        // The adapter receives the item layout, uploadFiles and the computed cell width.
        FileUploadAdapter adapter = new FileUploadAdapter(R.layout.adapter_file, (List) this.uploadFiles, itemWidth);
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
        getAdapter().setOnItemClickListener(new UploadItemClickListener(this));
        getAdapter().setOnItemChildClickListener(new FileUploadRemoveListener(this));
        ((RecyclerView) findViewById(R.id.fileRv)).setAdapter(getAdapter());
        ShapeTextView shapeTextView = (ShapeTextView) findViewById(R.id.btnSubmit);
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "btnSubmit");
        // A click on the submit button runs SubmitClickListener.invoke.
        ViewExtKt.onClickWithView(shapeTextView, new HealthFileUploadActivity.SubmitClickListener());
    }

    // 点击提交按钮
    final class SubmitClickListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object view) {
            Intrinsics.checkNotNullParameter((View) view, "it");
            Iterator<UploadFileBean> iterator = HealthFileUploadActivity.this.uploadFiles.iterator();
            // Kept as an int flag: 1 means every entry after index 0 is in state 2, and 0 means at
            // least one is not. An entry left in state 3 after a failed upload also clears it.
            int allUploaded = 1;
            int i = DEFAULT_VALUE;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = i + 1;
                // The index can only become negative if the int counter overflows, in which case
                // the loop throws.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                UploadFileBean uploadFileBean = (UploadFileBean) next;
                // Position 0 is skipped whatever its state. For example, [first, A in state 2, B
                // in another state] clears the flag at B, while [first, A in state 2] keeps it.
                if (!(i == DEFAULT_VALUE || uploadFileBean.getState() == 2)) {
                    // 并且后面的元素都满足指定的断言 all 所有
                    allUploaded = DEFAULT_VALUE;
                }
                i = nextIndex;
            }
            if (allUploaded == 0) {
                //  上传中
                ToastUtils.showShort("文件正在上传中,请稍后");
                allUploaded = 0;
            }
            if (allUploaded != 0) {
                HealthFileUploadActivity activity = HealthFileUploadActivity.this;
                activity.postBean.getMaterialsList().clear();
                for (UploadFileBean uploadFileBean : activity.uploadFiles) {
                    // Only entries in state 2 become Materials, taking the name, type and network
                    // path that MaterialUploadCallback filled in; the leading entry is included
                    // only if its own state is 2.
                    if (uploadFileBean.getState() == 2) {
                        activity.postBean.getMaterialsList().add(new Materials(uploadFileBean.getFileName(), uploadFileBean.getFileType(), uploadFileBean.getFileNetPath(), null));
                    }
                }
                //  至少上传一个文件
                if (HealthFileUploadActivity.this.postBean.getMaterialsList().size() > 0) {
                    // Reached only with at least one material; if the list holds just the leading
                    // entry, the else branch shows the "at least one file" toast instead.
                    HealthFileUploadActivity owner = HealthFileUploadActivity.this;
                    HealthRecordViewModel viewModel = owner.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    PostAnnexBean postBean = owner.postBean;
                    Intrinsics.checkNotNullParameter(postBean, "params");
                    RequestBody.Companion companion = RequestBody.Companion;
                    // Gson serializes the whole postBean, so the body is an object that holds the
                    // materials list.
                    String json = new Gson().toJson(postBean);
                    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(params)");
                    MediaType.Companion mediaType = MediaType.Companion;
                    // The body is sent as JSON with a UTF-8 charset.
                    RequestBody body = companion.create(json, mediaType.parse("application/json;charset=UTF-8"));

                    SingleSourceLiveData<Resource<Object>> genericResult = viewModel.genericResult;
                    HealthRecordApiProvider repository = viewModel.getRepository();
                    Objects.requireNonNull(repository);
                    Intrinsics.checkNotNullParameter(body, "body");
                    // The result of the new AnnexUpdateSource becomes genericResult's source,
                    // which UploadStateObserver receives.
                    genericResult.setSource(new AnnexUpdateSource(repository, body).result);
                } else {
                    UiHelper.createToast(17, 0, 0).show("至少上传一个文件");
                }
            }
            return Unit.INSTANCE;
        }

        SubmitClickListener() {
            super(1);
        }
    }


    /**
     * Uses only the first path in the list; an empty list or a null first element does nothing.
     * The new entry's id is the current time in milliseconds, which MaterialUploadCallback uses to
     * find the entry again even if other entries have moved. Any exception thrown while adding the
     * entry or starting the upload is caught, and the method returns.
     */
    public final void uploadSelectedFile(List<String> list) {
        try {
            String path = CollectionsKt.firstOrNull(list);
            if (path != null) {

                File f1 = new File(path);
                long currentTimeMillis = System.currentTimeMillis();
                List<UploadFileBean> list2 = this.uploadFiles;
                String absolutePath = f1.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "f1.absolutePath");
                // Inserting at index 1 keeps the leading entry first and places the newest file
                // ahead of older ones. On an empty list this insert throws, and the catch below
                // absorbs it.
                list2.add(1, new UploadFileBean(1, currentTimeMillis, 1, "", "", "", absolutePath, 1, 0f, false));

                int i = 0;
                // Finds the new entry's position by id so the adapter can be notified. With a
                // header layout the adapter position is the index plus one, so index 1 becomes
                // position 2.
                for (UploadFileBean next : this.uploadFiles) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else if (next.getId() == currentTimeMillis) {
                        getAdapter().notifyItemInserted(getAdapter().hasHeaderLayout() ? i + 1 : i);
                    }
                    i = nextIndex;
                }
                com.blankj.utilcode.util.LogUtils.e("开始上传文件----更新UI---更新id" + currentTimeMillis + "---");
                // Starts the upload with the key "uploadInfo". The callback keeps the id and this
                // activity so it can update the same entry when the upload ends.
                OssUploader.companion.getInstance(this).uploadFile("uploadInfo", f1, new MaterialUploadCallback(currentTimeMillis, this));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Throws an uninitialized property error until initView has created the adapter.
     */
    public final FileUploadAdapter getAdapter() {
        FileUploadAdapter fileUploadAdapter = this.adapter;
        if (fileUploadAdapter != null) {
            return fileUploadAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Android's RESULT_OK and 0 is RESULT_CANCELED.
        if (resultCode == -1 && intent != null) {
            // Clearing selectType here means a later cancelled pick no longer closes the screen.
            this.selectType = -1;
            // 10 is the request code PermissionCallback gives the file picker; the picked path is
            // read from FilePickerManager, not from the intent.
            if (requestCode == 10) {
                uploadSelectedFile(FilePickerManager.obtainData(false));
            } else if (requestCode == 11) {
                // Request 11 carries its paths as a "result" string list; a missing list becomes
                // empty, so uploadSelectedFile does nothing.
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("result");
                uploadSelectedFile(stringArrayListExtra == null ? new ArrayList<>() : stringArrayListExtra);
            }
        } else if (resultCode == 0 && this.selectType != -1) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every upload still running on the uploader so none keeps going after the screen
        // is destroyed.
        OssUploader.companion.getInstance(this).cancelAll();

    }

    /**
     * Opens the gallery for images only, BMP included. It allows at most one selection, returns
     * directly on a single pick and uses Glide to load images. The pick is handed to
     * ImagePickCallback.
     */
    public static final void openImagePicker(HealthFileUploadActivity healthFileUploadActivity) {

        Objects.requireNonNull(healthFileUploadActivity);
        PictureSelector.create(healthFileUploadActivity).openGallery(SelectMimeType.ofImage()).setSelectorUIStyle(new PictureSelectorStyle()).isBmp(true).setMaxSelectNum(1).isDirectReturnSingle(true).setImageEngine(GlideImageEngine.Holder.INSTANCE).forResult(new ImagePickCallback(healthFileUploadActivity));
    }
}
