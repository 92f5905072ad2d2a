/*
 * Uploads files picked from the album, the camera or file storage through UploadMaterialVM.
 * initView creates the view model, sets its userId and userType, titles the screen, makes the
 * upload icon open a four-item bottom list, and loads the categories after observing them.
 * initData observes upload results, file and material request data and the "TypeUpload" bus event.
 * Picker results come back in onActivityResult, which takes the first path, records its file name
 * in fileName and starts uploadFile.
 */
package com.garvefen.common.act;

import com.lxj.xpopup.core.PopupInfo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.necer.utils.CalendarUtil;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.CategoryFile;
import com.garvefen.common.bean.Material;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.UploadMaterialVM;

import app.base.core.act.CategoryObserver;
import app.base.core.act.FileRequestObserver;
import app.base.core.act.MaterialRequestObserver;
import app.base.core.act.UploadResultObserver;
import app.base.core.act.UploadTypeObserver;
import app.base.core.act.UploadTypeSelectListener;
import app.base.core.ktx.ext.ViewExt;
import app.base.core.repo.UserRepository;

import kotlin.Unit;
import j0.p.e;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import j0.t.c.r;
import j0.t.c.s;

import java.io.File;
import java.util.ArrayList;

import y.a.a.e.d;

public final class UploadFileActivity extends TitleBarActivity {
    /**
     * Request codes that onActivityResult matches as the literals 10 and 11; changing these values
     * alone would desynchronise them.
     */
    public static final int ACTIVITY_REQUEST_FILE_CODE = 10;
    public static final int ACTIVITY_REQUEST_IMAGE_CODE = 11;
    /**
     * Name of the last file handed to uploadFile; it keeps the previous value if getName throws.
     */
    public String fileName = "";

    public ArrayList<CategoryFile> categoryFiles = new ArrayList<>();

    public UploadMaterialVM materialVM;

    public Material selectedMaterial;

    /**
     * Throws until initView assigns materialVM, so every call in initData and onActivityResult
     * needs initView to have run first.
     */
    public final UploadMaterialVM getMaterialVM() {
        UploadMaterialVM uploadMaterialVM = materialVM;
        if (uploadMaterialVM != null) {
            return uploadMaterialVM;
        }
        Intrinsics.throwUninitializedPropertyAccessException("material");
        throw null;
    }

    @Override
    public int getBodyLayout() {
        return R.layout.activity_upload_file;
    }

    @Override
    public void initData() {
        // Captures the current user's id (0 when there is no user or no nowId) and display name at
        // this moment and hands both holders to UploadResultObserver.
        r userIdRef = new r();
        NoStickyLiveData<User> userLiveData = UserRepository.userLiveData;
        User user = userLiveData.currentValue();
        Long nowId = user == null ? null : user.getNowId();
        userIdRef.a = nowId == null ? 0L : nowId;
        s displayNameRef = new s();
        User currentUser = userLiveData.currentValue();
        displayNameRef.a = currentUser == null ? null : currentUser.getDisplayName();
        getMaterialVM().uploadLiveData.observeState(this, new UploadResultObserver(userIdRef, displayNameRef, this), false);
        getMaterialVM().fileRequest.liveData.observe(this, new FileRequestObserver(this));
        getMaterialVM().materialRequest.liveData.observe(this, new MaterialRequestObserver(this));
        LiveEventBus.get("TypeUpload").observe(this, new UploadTypeObserver(this));
    }

    @Override
    public void initView() {
        super.initView();
        // The view model must be assigned here before any getMaterialVM call.
        UploadMaterialVM uploadMaterialVM = CalendarUtil.z0(this, UploadMaterialVM.class);
        Intrinsics.checkNotNullParameter(uploadMaterialVM, "<set-?>");
        materialVM = uploadMaterialVM;
        UploadMaterialVM materialVM2 = getMaterialVM();
        User user = UserRepository.userLiveData.currentValue();
        Long nowId = user == null ? null : user.getNowId();
        // Same fallback as in initData: no user or no nowId gives userId 0.
        materialVM2.userId = nowId == null ? 0L : nowId;
        if (UserRepository.isAgentMode) {
            // Agent mode uploads as user type 1, any other mode as type 2.
            getMaterialVM().userType = 1;
        } else {
            getMaterialVM().userType = 2;
        }
        TitleBar titleBar = getTitleBar();
        Intrinsics.checkNotNullExpressionValue(titleBar, "getTitleBar()");
        titleBar.setup(0, "", "资料上传", 0, "");
        ImageView imageView = (ImageView) findViewById(R.id.iv_uploading);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_uploading");
        ViewExt.singleClick(imageView, new UploadTypeClickListener());
        // Categories are observed before loadCategories runs so the observer is in place when they
        // arrive.
        getMaterialVM().categoryLiveData.observeState(this, new CategoryObserver(this), false);
        getMaterialVM().loadCategories();
    }

    public final class UploadTypeClickListener extends Lambda implements Function1 {
        public UploadTypeClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            final UploadFileActivity uploadFileActivity = UploadFileActivity.this;
            PopupInfo popupInfo = new PopupInfo();
            // Four choices, the last being cancel; the picked row is handled by
            // UploadTypeSelectListener.
            String[] items = {"本地相册", "拍摄", "文件", "取消"};
            UploadTypeSelectListener selectListener = new UploadTypeSelectListener(uploadFileActivity);
            BottomListPopupView popupView = new BottomListPopupView(uploadFileActivity, 0, 0);
            popupView.A = "";
            popupView.title = items;
            popupView.data = null;
            popupView.checkedPosition = -1;
            popupView.G = selectListener;
            popupView.a_4 = popupInfo;
            popupView.o();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only results with code -1 (Activity.RESULT_OK) and a non-null intent are handled;
        // cancelled picks and other request codes do nothing.
        if (i2 == -1 && intent != null) {
            if (i != 10) {
                if (i == 11) {
                    // Code 11 reads the paths from the "result" string list in the intent and
                    // uploads the one that e.l returns.
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("result");
                    Intrinsics.checkNotNullExpressionValue(stringArrayListExtra, "data.getStringArrayListExtra(\"result\")");
                    File file = new File(e.l(stringArrayListExtra));
                    try {
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "f1.name");
                        this.fileName = name;
                    } catch (Exception unused) {
                    }
                    getMaterialVM().uploadFile(file, false);
                }
            } else {
                // Code 10 ignores the intent contents and takes its path from d.d instead.
                d picker = d.e;
                File file2 = new File(e.l(d.d));
                try {
                    String name2 = file2.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "f1.name");
                    this.fileName = name2;
                } catch (Exception unused2) {
                }
                // Both branches upload with the same false flag, so the two sources differ only in
                // where the path comes from.
                getMaterialVM().uploadFile(file2, false);
            }
        }
    }
}
