/*
 * Collects a member's material for a work order and sends it as one IntentionPostBean through
 * IntentionViewModel.submitIntention. Files picked through request 10 reach addUploadFiles, which
 * inserts a bean right after the placeholder and starts an upload whose callback finds that bean
 * again by its timestamp id and sets state 2 or 3. submit goes ahead only when every file after
 * the placeholder is in state 2 and the description is non-empty, then fills postBean from the
 * form, audioList and the uploaded files. Gender and region are set by listener objects that
 * receive this activity, and submit results go to UploadInformationStatusObserver.
 */
package com.garvefen.healthmgr.intention.act;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.App;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.base.FragmentCommonActivity;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.record.AudioBean;
import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.adapter.TaskCreateAdapter;
import com.garvefen.healthmgr.intention.bean.IntentionPostBean;
import com.garvefen.healthmgr.intention.bean.Material;
import com.garvefen.healthmgr.intention.bean.ServiceCustomerInfo;
import com.garvefen.healthmgr.intention.bean.Sound;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;
import com.garvefen.healthmgr.intention.viewmodel.IntentionViewModel;
import com.garvefen.healthmgr.record.RecordAudioFragment;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.oss.OssUploader;
import app.core.oss.UploadCallback;
import app.intention.data.MemberShipLiveData;
import app.intention.upload.MemberInfoObserver2;
import app.intention.upload.UploadInfoAudioObserver;
import app.intention.upload.UploadInfoItemClickListener;
import app.intention.upload.UploadInfoRemoveListener;
import app.intention.upload.UploadInformationGenderListener;
import app.intention.upload.UploadInformationRegionListener;
import app.intention.upload.UploadInformationStatusObserver;

/**
 * Member's upload form for a work order: files (an add-file placeholder stays at index 0), voice
 * notes, the service customer's gender and region, and a description, submitted as one intention.
 */
public final class UploadInformationActivity extends TitleBarActivity {
    public static final int flag = 0;
    public static final int NO_FLAG = 0;

    public IntentionViewModel viewModel;
    /**
     * One bean for the activity's lifetime; each submit overwrites remark, self flag, sounds and
     * materials, while the work order id set in initView stays.
     */
    public final IntentionPostBean postBean = new IntentionPostBean(null, "", 1, null, null, null);
    /**
     * New files are inserted at index 1, so after the placeholder the newest file comes first.
     */
    public final List<UploadFileBean> uploadFiles = new ArrayList<>();
    public final List<AudioBean> audioList = new ArrayList<>();
    /**
     * Released one by one in onDestroy.
     */
    public final List<AudioPlayer> audioPlayers = new ArrayList<>();
    public TaskCreateAdapter adapter;
    public LoadingPopupView loadingDialog;
    /** True while a submit is on its way, so a second tap sends nothing. */
    public boolean submitted;

    public final LoadingPopupView getLoadingDialog() {
        return loadingDialog;
    }

    public final TaskCreateAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_upload_information;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setTitle("上传资料");
        int workOrderId = getIntent().getIntExtra("workOrderId", 0);
        // A missing or non-positive id leaves the work order id the bean was built with.
        if (workOrderId > 0) postBean.setWorkOrderId(workOrderId);
        // Starts with every field null; submit counts the customer as someone else only once
        // gender or locationId is set.
        postBean.setServiceCustomerInfo(new ServiceCustomerInfo(null, null, null, null, null, null, null));
        findViewById(R.id.etServiceGender).setOnClickListener(v -> {
            CenterListPopupView popup = new CenterListPopupView(this, 0, 0);
            popup.setStringData("服务对象性别", new String[]{"男", "女"}, null);
            popup.setOnSelectListener(new UploadInformationGenderListener(this));
            popup.show();
        });
        findViewById(R.id.tvAddress).setOnClickListener(v -> {
            AddressPicker picker = new AddressPicker(this);
            picker.setAddressMode(0);
            picker.setOnAddressPickedListener(new UploadInformationRegionListener(this));
            picker.show();
        });
        // Four items fit across the screen after 56dp of margins; e.g. 1080px wide at density 3
        // gives (1080 - 168) / 4 = 228px, with integer division.
        int itemWidth = (ScreenUtils.getScreenWidth() - QMUIDisplayHelper.dp2px(this, 56)) / 4;
        RecyclerView fileRv = findViewById(R.id.taskFileRv);
        fileRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The placeholder has no path and is never checked by submit's upload loop, which starts
        // at index 1.
        uploadFiles.add(new UploadFileBean(0, System.currentTimeMillis(), 0, "", "", "", "", 1, 0f, false));
        adapter = new TaskCreateAdapter(R.layout.item_create_task_file, uploadFiles, itemWidth);
        adapter.setOnItemClickListener(new UploadInfoItemClickListener(this));
        adapter.setOnItemChildClickListener(new UploadInfoRemoveListener(this));
        fileRv.setAdapter(adapter);
        loadingDialog = new LoadingPopupView(this, 0);
        loadingDialog.setStyle(LoadingPopupView.Style.Spinner);
        findViewById(R.id.btnAudio).setOnClickListener(v -> startActivity(
                QMUIFragmentActivity.intentOf(this, FragmentCommonActivity.class, RecordAudioFragment.class)));
        // All checks before sending, including the submitted guard, live in submit.
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
        viewModel = ActivityExtKt.getVM(this, IntentionViewModel.class);
        viewModel.memberShipLiveData.observe(this, new MemberInfoObserver2(this));
        viewModel.submitLiveData.observe(this, new UploadInformationStatusObserver(this));
        viewModel.memberShipLiveData.setSource(new MemberShipLiveData(viewModel.getRepository()).result);
        // Recorded voice notes come back over the "TypeUpload" bus once the recorder closes.
        LiveEventBus.get("TypeUpload").observe(this, new UploadInfoAudioObserver(this));
    }

    /** Adds the first picked path after the placeholder and uploads it; state 2 marks it done. */
    public final void addUploadFiles(List<String> paths) {
        // An empty list returns before anything is added; paths after the first are ignored.
        if (paths.isEmpty()) return;
        File file = new File(paths.get(0));
        // The timestamp doubles as the bean's id so the upload callback can find it after later
        // inserts or removals have shifted its index.
        long id = System.currentTimeMillis();
        uploadFiles.add(1, new UploadFileBean(1, id, 1, "", "", "", file.getAbsolutePath(), 1, 0f, false));
        // Only the inserted row is announced; the placeholder at 0 keeps its position.
        adapter.notifyItemInserted(1);
        OssUploader.companion.getInstance(this).uploadFile("uploadInfo", file, new UploadCallback() {
            @Override
            public void onUploadFinished(boolean success, com.garvefen.common.bean.Material material) {
                // Scans the whole list by id; if the bean was removed before the upload ends, no
                // row matches and nothing changes.
                for (int i = 0; i < uploadFiles.size(); i++) {
                    UploadFileBean bean = uploadFiles.get(i);
                    if (bean.getId() != id) continue;
                    // A success that comes without a Material is treated like a failure and marks
                    // state 3.
                    if (success && material != null) {
                        bean.setState(2);
                        bean.setFileNetPath(material.getFile_url());
                        bean.setFileName(material.getFile_name());
                        bean.setFileType(material.getFile_type());
                    } else {
                        bean.setState(3);
                    }
                    adapter.notifyItemChanged(i);
                }
            }

            @Override
            public void onUploadProgress(float progress) {
            }
        });
    }

    private void submit() {
        if (submitted) return;
        // Index 0 is the placeholder. Any later file not in state 2, including state 3 after a
        // failed upload, stops the submit with the still-uploading message.
        for (int i = 1; i < uploadFiles.size(); i++) {
            if (uploadFiles.get(i).getState() != 2) {
                ToastUtils.showShort("文件正在上传中,请稍后");
                return;
            }
        }
        String remark = ((EditText) findViewById(R.id.etServiceRemark)).getText().toString();
        // isEmpty rejects only an empty string, so a description made of spaces passes.
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showShort("事项描述不能为空");
            return;
        }
        ServiceCustomerInfo info = postBean.getServiceCustomerInfo();
        // Example: gender chosen but no region makes forOther true, so self becomes 0 and the
        // customer info is sent; with both unset self is 1 and no customer info is sent.
        boolean forOther = info != null && (info.getGender() != null || info.getLocationId() != null);
        postBean.setSelf(forOther ? 0 : 1);
        if (!forOther) postBean.setServiceCustomerInfo(null);
        postBean.setRemark(remark);
        // Rebuilt from audioList on every submit, so a second submit sends the voice notes held at
        // that moment.
        ArrayList<Sound> sounds = new ArrayList<>();
        for (AudioBean bean : audioList) {
            sounds.add(new Sound(bean.getFileName(), bean.getFileType(), bean.getFileNetPath()));
        }
        postBean.setSounds(sounds);
        ArrayList<Material> materials = new ArrayList<>();
        // The loop above has already required state 2 for every file after index 0, so this filter
        // only decides about the placeholder.
        for (UploadFileBean bean : uploadFiles) {
            if (bean.getState() == 2) materials.add(new Material(bean.getFileName(), bean.getFileType(), bean.getFileNetPath()));
        }
        postBean.setMaterials(materials);
        // The outcome arrives through submitLiveData, observed in initData.
        viewModel.submitIntention(postBean);
        // Putting the info back after the call keeps the form's gender and region for a later
        // submit.
        if (!forOther) postBean.setServiceCustomerInfo(info);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 10 is the file picker of the attachment menu.
        if (resultCode == RESULT_OK && requestCode == 10) {
            addUploadFiles(me.rosuh.filepicker.config.FilePickerManager.obtainData(false));
        }
    }

    @Override
    public void onDestroy() {
        // Uploads still running are cancelled through the application context, and every player in
        // audioPlayers is released before the super call.
        OssUploader.companion.getInstance(App.getAppContext()).cancelAll();
        for (AudioPlayer player : audioPlayers) player.release();
        super.onDestroy();
    }
}
