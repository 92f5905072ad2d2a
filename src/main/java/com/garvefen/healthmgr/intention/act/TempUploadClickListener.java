/*
 * Runs the click actions of TempUploadActivity, picked by the clickType fixed at construction,
 * with host cast to that activity in each branch. The submit branch validates the customer form
 * only while it is visible, waits until every audio clip and file after the first has state 2,
 * requires a remark, and then fills the activity's postBean and passes it to the view model's
 * submitIntention. The toggle branch shows or hides the llInfobody form, and that visibility later
 * decides whether submit sends customer details or marks the post as the user's own. The two
 * remaining branches only start other screens.
 */
package com.garvefen.healthmgr.intention.act;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.core.StringExtKt;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.base.FragmentCommonActivity;
import com.garvefen.common.record.AudioBean;
import com.garvefen.common.widget.TIMMentionEditText;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.bean.Material;
import com.garvefen.healthmgr.intention.bean.ServiceCustomerInfo;
import com.garvefen.healthmgr.intention.bean.Sound;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;
import com.garvefen.healthmgr.record.RecordAudioFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

/**
 * Click handler of the upload screen; clickType 0 opens the upload history,
 * 1 toggles the service customer form, 2 records audio, 3 submits.
 */
public final class TempUploadClickListener extends Lambda implements Function1 {
    /**
     * Fixed by TempUploadActivity when it registers each listener: 0 for the title bar's right
     * text, 1 for imChange, 2 for btnAudio and 3 for btnSubmit.
     */
    public final int clickType;
    /**
     * Every branch casts this to TempUploadActivity, so any other object fails with
     * ClassCastException on click.
     */
    public final Object host;

    public TempUploadClickListener(int clickType, Object host) {
        super(1);
        this.clickType = clickType;
        this.host = host;
    }

    /**
     * The clicked view is not used; each handled branch returns Unit.INSTANCE, the result a Kotlin
     * click lambda must produce.
     */
    @Override
    public final Object invoke(Object view) {
        if (clickType != 0) {
            if (clickType != 1) {
                if (clickType != 2) {
                    if (clickType != 3) {
                        throw null;
                    } else {
                        TempUploadActivity activity = (TempUploadActivity) host;
                        int emptyFlag = TempUploadActivity.emptyFlag;
                        int canSubmit;
                        // The labelled blocks act as early exits: breaking out of inputCheck after
                        // a toast falls through to canSubmit = 0, while breaking out of
                        // submitCheck skips that line and keeps canSubmit = 1.
                        submitCheck: {
                            inputCheck: {
                                // While the form is visible (visibility 0), name, service phone
                                // and gender must be non-empty in that order, and the first one
                                // that is empty shows its toast and stops the check.
                                if (((QMUILinearLayout) activity.findViewById(R.id.llInfobody)).getVisibility() == 0) {
                                    if (TextUtils.isEmpty(String.valueOf(((TIMMentionEditText) activity.findViewById(R.id.etName)).getText()))) {
                                        ToastUtils.showShort("请输入服务对象姓名");
                                        break inputCheck;
                                    }
                                    if (TextUtils.isEmpty(String.valueOf(((TIMMentionEditText) activity.findViewById(R.id.etServicePhone)).getText()))) {
                                        ToastUtils.showShort("请填写服务方联系方式");
                                        break inputCheck;
                                    }
                                    if (TextUtils.isEmpty(((TextView) activity.findViewById(R.id.etServiceGender)).getText().toString())) {
                                        ToastUtils.showShort("请选择服务方性别");
                                        break inputCheck;
                                    }
                                    int etFamilyPhoneId = R.id.etFamilyPhone;
                                    // The family phone is optional; it is validated as a phone
                                    // only when something was entered.
                                    if ((String.valueOf(((TIMMentionEditText) activity.findViewById(etFamilyPhoneId)).getText()).length() > 0 ? 1 : 0) != 0) {
                                        if (!StringExtKt.isPhone(String.valueOf(((TIMMentionEditText) activity.findViewById(etFamilyPhoneId)).getText()))) {
                                            ToastUtils.showShort("请输入正确的家属联系方式");
                                            break inputCheck;
                                        }
                                    }
                                }
                                // Every audio entry after the first must have state 2: states [1,
                                // 2, 3] leave allAudioReady at 0 because of the third entry, while
                                // [1, 2] keep it at 1.
                                Iterator<AudioBean> iterator = activity.audioList.iterator();
                                int allAudioReady = 1;
                                int index = 0;
                                while (iterator.hasNext()) {
                                    Object item = iterator.next();
                                    int nextIndex = index + 1;
                                    AudioBean bean = (AudioBean) item;
                                    if (!(index == 0)) {
                                        if (!(bean.getState() == 2)) {
                                            allAudioReady = 0;
                                        }
                                    }
                                    index = nextIndex;
                                }
                                if (allAudioReady != 0) {
                                    // Files follow the same rule: a list of [first entry, state 2,
                                    // state 3] sets allFilesReady to 0 and shows the in-progress
                                    // toast.
                                    Iterator<UploadFileBean> fileIterator = activity.uploadFiles.iterator();
                                    int allFilesReady = 1;
                                    int fileIndex = 0;
                                    while (fileIterator.hasNext()) {
                                        Object item = fileIterator.next();
                                        int nextFileIndex = fileIndex + 1;
                                        UploadFileBean bean = (UploadFileBean) item;
                                        // index 0 is the add-file placeholder
                                        if (!(fileIndex == 0)) {
                                            if (!(bean.getState() == 2)) {
                                                allFilesReady = 0;
                                            }
                                        }
                                        fileIndex = nextFileIndex;
                                    }
                                    if (allFilesReady == 0) {
                                        ToastUtils.showShort("文件正在上传中,请稍后");
                                    } else {
                                        // The remark is checked last, so an empty remark is
                                        // reported only once no upload is pending.
                                        if (!TextUtils.isEmpty(String.valueOf(((TIMMentionEditText) activity.findViewById(R.id.etServiceRemark)).getText()))) {
                                            canSubmit = 1;
                                            break submitCheck;
                                        }
                                        ToastUtils.showShort("事项描述不能为空");
                                    }
                                } else {
                                    ToastUtils.showShort("音频文件正在上传中,请稍后");
                                }
                            }
                            canSubmit = 0;
                        }
                        if (canSubmit != 0) {
                            // The flag is set before the request is built, so a second tap from
                            // here on passes validation again but sends nothing.
                            if (!activity.submitted) {
                                activity.submitted = true;

                                // With the form gone (visibility 8) the post carries no customer
                                // record and self is 1. Otherwise self is 0, and the record held
                                // in postBean gets the family phone, which may be an empty string,
                                // plus the service phone and name typed into the form.
                                if (((QMUILinearLayout) activity.findViewById(R.id.llInfobody)).getVisibility() == 8) {
                                    activity.postBean.setServiceCustomerInfo(null);
                                    activity.postBean.setSelf(1);
                                } else {
                                    activity.postBean.setSelf(0);
                                    ServiceCustomerInfo customerInfo = activity.postBean.getServiceCustomerInfo();
                                    if (customerInfo != null) {
                                        customerInfo.setContactsPhoneNumber(String.valueOf(((TIMMentionEditText) activity.findViewById(R.id.etFamilyPhone)).getText()));
                                    }
                                    ServiceCustomerInfo telCustomerInfo = activity.postBean.getServiceCustomerInfo();
                                    if (telCustomerInfo != null) {
                                        telCustomerInfo.setTelNumber(String.valueOf(((TIMMentionEditText) activity.findViewById(R.id.etServicePhone)).getText()));
                                    }
                                    ServiceCustomerInfo nameCustomerInfo = activity.postBean.getServiceCustomerInfo();
                                    if (nameCustomerInfo != null) {
                                        nameCustomerInfo.setCustomerName(String.valueOf(((TIMMentionEditText) activity.findViewById(R.id.etName)).getText()));
                                    }
                                }

                                // The remark is copied whether or not the customer form is in use.
                                activity.postBean.setRemark(String.valueOf(((TIMMentionEditText) activity.findViewById(R.id.etServiceRemark)).getText()));
                                // Every audio entry, the first one included, becomes a Sound with
                                // its name, type and net path; no state filter applies here.
                                ArrayList<Sound> sounds = new ArrayList<>();
                                for (AudioBean bean : activity.audioList) {
                                    String fileName = bean.getFileName();
                                    String fileType = bean.getFileType();
                                    String fileNetPath = bean.getFileNetPath();
                                    sounds.add(new Sound(fileName, fileType, fileNetPath));
                                }
                                activity.postBean.setSounds(sounds);
                                // Only files in state 2 become materials, so any entry in another
                                // state is left out; a state-2 entry with a null net path makes
                                // requireNonNull throw.
                                ArrayList<Material> materials = new ArrayList<>();
                                for (UploadFileBean bean : activity.uploadFiles) {
                                    if (bean.getState() == 2) {
                                        String fileName = bean.getFileName();
                                        String fileType = bean.getFileType();
                                        String fileNetPath = bean.getFileNetPath();
                                        Objects.requireNonNull(fileNetPath);
                                        materials.add(new Material(fileName, fileType, fileNetPath));
                                    }
                                }
                                // With remark, sounds, materials and customer fields set, postBean
                                // is handed to the view model's submitIntention.
                                activity.postBean.setMaterials(materials);
                                ((TempUploadActivity) host).getViewModel().submitIntention(((TempUploadActivity) host).postBean);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                } else {
                    // Hosts RecordAudioFragment inside FragmentCommonActivity; it is started with
                    // plain startActivity, so no result comes back through onActivityResult.
                    Intent intent = QMUIFragmentActivity.intentOf((TempUploadActivity) host, FragmentCommonActivity.class, RecordAudioFragment.class);
                    ((TempUploadActivity) host).startActivity(intent);
                    return Unit.INSTANCE;
                }
            } else {
                AppCompatActivity activity = (TempUploadActivity) host;
                int llInfobody = R.id.llInfobody;
                // Visibility 8 means the form is hidden, so this click shows it, swaps the
                // imChange icon and changes the remark title text; the else branch reverses all
                // three.
                if (((QMUILinearLayout) activity.findViewById(llInfobody)).getVisibility() == 8) {
                    ImageView imageView = (ImageView) ((TempUploadActivity) host).findViewById(R.id.imChange);
                    ImageViewExtKt.load(imageView, 2131231300, 0, 0, false, false, 0, false, false);
                    QMUILinearLayout infoLayout = (QMUILinearLayout) ((TempUploadActivity) host).findViewById(llInfobody);
                    ViewExtKt.show(infoLayout);
                    ((TextView) ((TempUploadActivity) host).findViewById(R.id.tvRemarkTitle)).setText("请完善使用人的需求");
                } else {
                    ImageView imageView = (ImageView) ((TempUploadActivity) host).findViewById(R.id.imChange);
                    ImageViewExtKt.load(imageView, 2131231299, 0, 0, false, false, 0, false, false);
                    QMUILinearLayout infoLayout = (QMUILinearLayout) ((TempUploadActivity) host).findViewById(llInfobody);
                    ViewExtKt.hide(infoLayout);
                    ((TextView) ((TempUploadActivity) host).findViewById(R.id.tvRemarkTitle)).setText("请完善您的需求");
                }
                return Unit.INSTANCE;
            }
        } else {
            Context context = (TempUploadActivity) host;
            // Opens IntentionUploadHisActivity with the host activity as context.
            Intent intent = new Intent(context, IntentionUploadHisActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }
}
