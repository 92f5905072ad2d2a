/*
 * Builds the screen where the user attaches files, records audio and can fill in a separate
 * service customer before sending one IntentionPostBean. uploadFiles feeds the horizontal
 * TaskCreateAdapter list. Its first entry is seeded in initView, and picked files are inserted
 * behind it and sent to OssUploader at once, with the upload callback updating each entry's state.
 * Picker results return through onActivityResult into addUploadFiles, and events on the
 * "TypeUpload" bus key go to TempAudioUploadObserver. The title link, toggle icon, audio button
 * and submit button are handled by TempUploadClickListener, which reads uploadFiles, audioList,
 * postBean and submitted from this activity when submitting.
 */
package com.garvefen.healthmgr.intention.act;

import com.lxj.xpopup.core.PopupInfo;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garvefen.common.App;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.Material;
import com.garvefen.common.record.AudioBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.adapter.TaskCreateAdapter;
import com.garvefen.healthmgr.intention.bean.IntentionPostBean;
import com.garvefen.healthmgr.intention.bean.ServiceCustomerInfo;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;
import com.garvefen.healthmgr.intention.viewmodel.IntentionViewModel;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.core.oss.OssUploader;
import app.core.oss.UploadCallback;
import app.intention.upload.MemberInfoObserver;
import app.intention.upload.TempAudioUploadObserver;
import app.intention.upload.TempUploadDestroyCallback;
import app.intention.upload.TempUploadGenderListener;
import app.intention.upload.TempUploadItemClickListener;
import app.intention.upload.TempUploadRegionListener;
import app.intention.upload.TempUploadRemoveListener;
import app.intention.upload.UploadStatusObserver;
import app.intention.data.MemberShipLiveData;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import me.rosuh.filepicker.config.FilePickerManager;

public final class TempUploadActivity extends TitleBarActivity {

    /**
     * Backs the file list in taskFileRv; the submit check skips index 0 and requires state 2 from
     * every later entry. Each picked file is keyed by its creation time in milliseconds, and the
     * upload callback uses that key to find the entry again.
     */
    public final List<UploadFileBean> uploadFiles = new ArrayList<>();

    /**
     * Audio clips read by the submit handler, which requires every entry after the first to have
     * state 2 and sends all of them as sounds.
     */
    public final List<AudioBean> audioList = new ArrayList<>();

    public ZegoExpressEngine zegoEngine;

    public ZegoMediaPlayer zegoMediaPlayer;

    public boolean isRecording;

    public AudioBean currentAudio;

    /**
     * Set by the submit handler just before it builds and sends postBean; while it is true, later
     * submit taps pass validation but send nothing.
     */
    public boolean submitted;

    /**
     * Request body filled on submit: initView may set the work order id and an empty customer
     * record, and the submit handler adds remark, sounds, materials, the self flag and the
     * customer fields.
     */
    public final IntentionPostBean postBean = new IntentionPostBean(null, "", 1, null, null, null);

    public static final int emptyFlag = 0;

    public IntentionViewModel viewModel;

    public TaskCreateAdapter adapter;

    public LoadingPopupView loadingDialog;

    /**
     * Returns null until initData has assigned the field.
     */
    public final IntentionViewModel getViewModel() {
        return viewModel;
    }

    public final ZegoMediaPlayer getZegoMediaPlayer() {
        return this.zegoMediaPlayer;
    }

    @Override
    public int getContentLayoutId() {
        return 2131558574;
    }

    @Override
    public void initData() {
        // The membership and submit results are observed first, then memberShipLiveData takes its
        // source from a new MemberShipLiveData built on the view model's repository.
        IntentionViewModel model = ActivityExtKt.getVM(this, IntentionViewModel.class);
        this.viewModel = model;
        getViewModel().memberShipLiveData.observe(this, new MemberInfoObserver(this));
        getViewModel().submitLiveData.observe(this, new UploadStatusObserver(this));
        IntentionViewModel viewModel2 = getViewModel();
        viewModel2.memberShipLiveData.setSource(new MemberShipLiveData(viewModel2.getRepository()).result);
        // The bus observer is bound to this activity as lifecycle owner, so it follows the
        // activity's lifecycle.
        LiveEventBus.get("TypeUpload").observe(this, new TempAudioUploadObserver(this));
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra yields 0, so only a positive id is written; otherwise postBean keeps the
        // value it was built with.
        int intExtra = getIntent().getIntExtra("workOrderId", 0);
        if (intExtra > 0) {
            postBean.setWorkOrderId(intExtra);
        }
        // Gives the submit handler a record to fill when the customer form is in use; its null
        // checks skip filling when the record is absent.
        postBean.setServiceCustomerInfo(new ServiceCustomerInfo(null, null, null, null, null, null, null));
        getTitleBar().setTitle("上传资料");
        // The upload-history link is only offered when UploadInfoStateActivity.pendingNavigation is 0.
        if (UploadInfoStateActivity.pendingNavigation == 0) {
            getTitleBar().setup(0, "", "", 0, "上传记录");
            ShapeTextView rightTextView = getTitleBar().rightTextView();
            ViewExtKt.onClickWithView(rightTextView, new TempUploadClickListener(0, this));
        }
        // The colour is applied whether or not the history link was set up above.
        getTitleBar().rightTextView().setTextColor(getResources().getColor(2131099759));
        ImageView imageView = (ImageView) findViewById(R.id.imChange);
        ViewExtKt.onClickWithView(imageView, new TempUploadClickListener(1, this));
        // Four label views get the same 8dp square drawable; the audio button below gets an 18dp
        // one with its own drawable and position argument.
        int drawableSize = ConvertUtils.dp2px(8.0f);
        TextView textView = (TextView) findViewById(R.id.tvGender);
        SpHelper.setCompoundDrawablesSquare(textView, drawableSize, 0, 0, 2131231240, 0, 22);
        TextView textView2 = (TextView) findViewById(R.id.tvNameKey);
        SpHelper.setCompoundDrawablesSquare(textView2, drawableSize, 0, 0, 2131231240, 0, 22);
        TextView textView3 = (TextView) findViewById(R.id.tvPhone);
        SpHelper.setCompoundDrawablesSquare(textView3, drawableSize, 0, 0, 2131231240, 0, 22);
        TextView textView4 = (TextView) findViewById(R.id.tvRemarkKey);
        SpHelper.setCompoundDrawablesSquare(textView4, drawableSize, 0, 0, 2131231240, 0, 22);
        ShapeTextView shapeTextView = (ShapeTextView) findViewById(R.id.btnAudio);
        SpHelper.setCompoundDrawablesSquare(shapeTextView, ConvertUtils.dp2px(18.0f), 2131231085, 0, 0, 0, 28);
        // The member info panel gets a gradient background built from two colour resources at
        // angle 270 and applied through ShapeBuilder.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.vipInfoBody);
        TagDrawable.ShapeConfigBuilder shapeConfigBuilder = new TagDrawable.ShapeConfigBuilder(this);
        shapeConfigBuilder.setStartColor(2131099757);
        shapeConfigBuilder.setEndColor(2131099872);
        shapeConfigBuilder.setAngle(270);
        TagDrawable tagDrawable = shapeConfigBuilder.build();
        ShapeBuilder shapeBuilder = new ShapeBuilder(this, null);
        shapeBuilder.gradient = tagDrawable;
        shapeBuilder.applyTo(frameLayout);
        ShapeTextView shapeTextView2 = (ShapeTextView) findViewById(R.id.btnAudio);
        // The audio button opens the recorder through click type 2.
        ViewExtKt.onClickWithView(shapeTextView2, new TempUploadClickListener(2, this));
        TextView textView5 = (TextView) findViewById(R.id.etServiceGender);
        // shows the gender choice list for the service customer
        final class GenderPickClickListener extends Lambda implements Function1 {
            public GenderPickClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                TempUploadActivity activity = TempUploadActivity.this;
                PopupInfo popupInfo = new PopupInfo();
                String[] genders = {"男", "女"};
                TempUploadGenderListener genderListener = new TempUploadGenderListener(activity);
                CenterListPopupView popupView = new CenterListPopupView(activity, 0, 0);
                popupView.title = "服务对象性别";
                popupView.data = genders;
                popupView.iconIds = null;
                // -1 leaves neither option pre-checked; the picked item is handled by
                // TempUploadGenderListener.
                popupView.checkedPosition = -1;
                popupView.selectListener = genderListener;
                popupView.popupInfo = popupInfo;
                popupView.show();
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.onClickWithView(textView5, new GenderPickClickListener());
        TextView textView6 = (TextView) findViewById(R.id.tvAddress);
        // shows the address picker
        final class AddressPickClickListener extends Lambda implements Function1 {
            public AddressPickClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                AddressPicker picker = new AddressPicker(TempUploadActivity.this);
                picker.setAddressMode(0);
                TempUploadActivity activity = TempUploadActivity.this;
                picker.setOnAddressPickedListener(new TempUploadRegionListener(activity));
                picker.show();
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.onClickWithView(textView6, new AddressPickClickListener());
        // Fits four items across the screen after 56dp of margins: on a 1080px-wide screen at
        // density 3, 56dp is 168px, so each item is (1080 - 168) / 4 = 228px wide.
        int itemWidth = (ScreenUtils.getScreenWidth() - QMUIDisplayHelper.dp2px(this, 56)) / 4;
        ((RecyclerView) findViewById(R.id.taskFileRv)).setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Seeds index 0 of the list; addUploadFiles inserts each real file at index 1, behind this
        // entry, so newer files come first after it.
        uploadFiles.add(new UploadFileBean(0, System.currentTimeMillis(), 0, "", "", "", "", 1, 0f, false));
        this.adapter = new TaskCreateAdapter(R.layout.item_create_task_file, uploadFiles, itemWidth);
        getAdapter().setOnItemClickListener(new TempUploadItemClickListener(this));
        getAdapter().setOnItemChildClickListener(new TempUploadRemoveListener(this));
        ((RecyclerView) findViewById(R.id.taskFileRv)).setAdapter(getAdapter());
        PopupInfo popupConfig = new PopupInfo();
        // Touches outside the loading dialog don't close it, so it stays up until code dismisses
        // it.
        popupConfig.isDismissOnTouchOutside = Boolean.FALSE;
        LoadingPopupView loadingPopupView = new LoadingPopupView(this, 0);
        // Each setter re-applies the dialog's fields, so it picks up both the empty title and
        // the style value.
        loadingPopupView.setTitle("");
        loadingPopupView.setStyle(LoadingPopupView.Style.Spinner);
        loadingPopupView.popupInfo = popupConfig;
        this.loadingDialog = loadingPopupView;
        ShapeTextView shapeTextView3 = (ShapeTextView) findViewById(R.id.btnSubmit);
        // Submit uses click type 3, which validates the form and upload states before sending
        // postBean.
        ViewExtKt.onClickWithView(shapeTextView3, new TempUploadClickListener(3, this));
    }

    public final LoadingPopupView getLoadingDialog() {
        return this.loadingDialog;
    }

    public final TaskCreateAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Only the first path in the list is used. An empty list gives new File(null), which throws
     * and is swallowed by the catch, so nothing is added; any other exception raised while setting
     * up the upload is dropped the same way.
     */
    public final void addUploadFiles(List<String> list) {
        try {
            File file = new File((String) kotlin.collections.CollectionsKt.firstOrNull(list));
            long currentTimeMillis = System.currentTimeMillis();
            List<UploadFileBean> list2 = uploadFiles;
            String absolutePath = file.getAbsolutePath();
            // new files go right after the add-file placeholder at index 0
            list2.add(1, new UploadFileBean(1, currentTimeMillis, 1, "", "", "", absolutePath, 1, 0f, false));
            // Finds the new entry by its millisecond id to get its adapter position, adding 1 when
            // the adapter has a header: with [first entry, new, older] the match is at index 1, so
            // position 1 is notified, or 2 with a header.
            int i = 0;
            for (Object obj : uploadFiles) {
                int i2 = i + 1;
                if (((UploadFileBean) obj).getId() == currentTimeMillis) {
                    getAdapter().notifyItemInserted(i + (getAdapter().hasHeaderLayout() ? 1 : 0));
                }
                i = i2;
            }
            // The upload runs under the "uploadInfo" key. The callback looks the entry up by id
            // rather than by position, because a file inserted at index 1 meanwhile shifts every
            // later entry down by one.
            OssUploader instance = OssUploader.companion.getInstance(this);
            instance.uploadFile("uploadInfo", file, new UploadCallback() {
                @Override
                public void onUploadFinished(boolean success, Material material) {
                    int index = 0;
                    // On success the entry gets state 2, which the submit check waits for, plus
                    // the remote URL, name and type from material; a null material or URL makes
                    // requireNonNull throw here, outside the try block.
                    if (success) {
                        TempUploadActivity tempUploadActivity = TempUploadActivity.this;
                        long targetId = currentTimeMillis;
                        Iterator<UploadFileBean> iterator = tempUploadActivity.uploadFiles.iterator();
                        while (true) {
                            int nextIndex = index + 1;
                            if (iterator.hasNext()) {
                                UploadFileBean uploadFileBean = iterator.next();
                                if (uploadFileBean.getId() == targetId) {
                                    uploadFileBean.setState(2);
                                    String file_url = material == null ? null : material.getFile_url();
                                    Objects.requireNonNull(file_url);
                                    uploadFileBean.setFileNetPath(file_url);
                                    uploadFileBean.setFileName(material.getFile_name());
                                    uploadFileBean.setFileType(material.getFile_type());
                                    tempUploadActivity.getAdapter().notifyItemChanged(index + (tempUploadActivity.getAdapter().hasHeaderLayout() ? 1 : 0));
                                }
                                index = nextIndex;
                            } else {
                                return;
                            }
                        }
                    } else {
                        // On failure the entry gets state 3; since that is not 2, submit stays
                        // blocked with the in-progress toast while this entry remains in the list.
                        TempUploadActivity tempUploadActivity2 = TempUploadActivity.this;
                        long targetId2 = currentTimeMillis;
                        Iterator<UploadFileBean> iterator2 = tempUploadActivity2.uploadFiles.iterator();
                        while (true) {
                            int nextIndex = index + 1;
                            if (iterator2.hasNext()) {
                                UploadFileBean uploadFileBean2 = iterator2.next();
                                if (uploadFileBean2.getId() == targetId2) {
                                    uploadFileBean2.setState(3);
                                    tempUploadActivity2.getAdapter().notifyItemChanged(index + (tempUploadActivity2.getAdapter().hasHeaderLayout() ? 1 : 0));
                                }
                                index = nextIndex;
                            } else {
                                return;
                            }
                        }
                    }
                }

                @Override
                public void onUploadProgress(float progress) {
                }
            });
        } catch (Exception unused) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. Request 10 reads the selection from FilePickerManager rather
        // than the intent, while 11 reads the "result" string list, with null turned into an empty
        // list that addUploadFiles ignores.
        if (resultCode == -1 && intent != null) {
            if (requestCode == 10) {
                addUploadFiles(FilePickerManager.obtainData(false));
            } else if (requestCode == 11) {
                ArrayList<String> list = intent.getStringArrayListExtra("result");
                addUploadFiles(list == null ? new ArrayList<>() : list);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the uploads OssUploader still holds and destroys the Zego engine with
        // TempUploadDestroyCallback, both before the base class teardown runs.
        OssUploader.companion.getInstance(App.getAppContext()).cancelAll();
        ZegoExpressEngine.destroyEngine(TempUploadDestroyCallback.INSTANCE);
        super.onDestroy();
    }
}
