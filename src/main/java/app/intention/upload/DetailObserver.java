/*
 * Fills the schedule detail screen from a Resource emitted to this observer. Only a status whose
 * ordinal is 0 with non-null data is handled. For that case it sets, in order, the state texts and
 * icon, either the self view or the friend's service customer fields, the remark, the material
 * file list and the sound rows. Materials with a non-blank file url become UploadFileBean entries
 * appended to the activity's uploadFiles, which then back the adapter. Each sound gets its own
 * AudioPlayer, an inflated row tagged with the audio id, a progress listener and a click toggle,
 * and the player is kept in the activity's audioPlayers list.
 */
package app.intention.upload;

import com.blankj.utilcode.util.ConvertUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.record.AudioBean;
import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.IntentionScheduleDetailActivity;
import com.garvefen.healthmgr.intention.bean.IntentionDetailBean;
import com.garvefen.healthmgr.intention.bean.Material;
import com.garvefen.healthmgr.intention.bean.ServiceCustomerInfo;
import com.garvefen.healthmgr.intention.bean.Sound;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class DetailObserver implements Observer {
    /**
     * Screen whose views, uploadFiles list, adapter and audioPlayers list are written on each
     * handled emission.
     */
    public final IntentionScheduleDetailActivity activity;

    public DetailObserver(IntentionScheduleDetailActivity intentionScheduleDetailActivity) {
        this.activity = intentionScheduleDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Integer gender;
        Resource resource = (Resource) value;
        IntentionScheduleDetailActivity intentionScheduleDetailActivity = this.activity;
        // Every status other than the one with ordinal 0 falls through, leaving the screen as it
        // was.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            IntentionDetailBean intentionDetailBean = (IntentionDetailBean) resource.getData();
            if (intentionDetailBean != null) {
                // Drawable id shared by the gender, name, phone and remark key labels, all drawn
                // at the 8dp square size computed below.
                int labelIcon = 2131231240;
                ((TextView) intentionScheduleDetailActivity.findViewById(R.id.tvState)).setText(intentionDetailBean.getStateName());
                ((TextView) intentionScheduleDetailActivity.findViewById(R.id.tvSubDesc)).setText(intentionDetailBean.getStateScriptName());
                ((TextView) intentionScheduleDetailActivity.findViewById(R.id.tvTime)).setText(intentionDetailBean.getCreateTime());
                // dp2px converts to pixels for the current screen density, so the label icon keeps
                // its physical size across devices.
                int labelIconSize = ConvertUtils.dp2px(8.0f);
                // A self value of 1 hides the info body and sets the two fixed titles; any other
                // value shows the body and fills it from the service customer info.
                if (intentionDetailBean.getSelf() == 1) {
                    QMUILinearLayout infoBody = (QMUILinearLayout) intentionScheduleDetailActivity.findViewById(R.id.llInfobody);
                    Intrinsics.checkNotNullExpressionValue(infoBody, "llInfobody");
                    ViewExtKt.hide(infoBody);
                    ((TextView) intentionScheduleDetailActivity.findViewById(R.id.tvRemarkTitle)).setText("您的需求");
                    ((TextView) intentionScheduleDetailActivity.findViewById(R.id.tvServiceTit)).setText("您本人");
                } else {
                    QMUILinearLayout infoBody = (QMUILinearLayout) intentionScheduleDetailActivity.findViewById(R.id.llInfobody);
                    Intrinsics.checkNotNullExpressionValue(infoBody, "llInfobody");
                    ViewExtKt.show(infoBody);
                    TextView serviceTitleView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.tvServiceTit);
                    ServiceCustomerInfo titleInfo = intentionDetailBean.getServiceCustomerInfo();
                    // stringPlus appends the name as text, so when the customer info or its name
                    // is null the title ends in the word null.
                    serviceTitleView.setText(Intrinsics.stringPlus("您的好友", titleInfo == null ? null : titleInfo.getCustomerName()));
                    ((TextView) intentionScheduleDetailActivity.findViewById(R.id.tvRemarkTitle)).setText("使用人需求");
                    TextView genderKeyView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.tvGender);
                    Intrinsics.checkNotNullExpressionValue(genderKeyView, "tvGender");
                    SpHelper.setCompoundDrawablesSquare(genderKeyView, labelIconSize, 0, 0, labelIcon, 0, 22);
                    TextView nameKeyView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.tvNameKey);
                    Intrinsics.checkNotNullExpressionValue(nameKeyView, "tvNameKey");
                    SpHelper.setCompoundDrawablesSquare(nameKeyView, labelIconSize, 0, 0, labelIcon, 0, 22);
                    TextView phoneKeyView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.tvPhone);
                    Intrinsics.checkNotNullExpressionValue(phoneKeyView, "tvPhone");
                    SpHelper.setCompoundDrawablesSquare(phoneKeyView, labelIconSize, 0, 0, labelIcon, 0, 22);
                    TextView nameView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.etName);
                    ServiceCustomerInfo nameInfo = intentionDetailBean.getServiceCustomerInfo();
                    // Each field re-reads getServiceCustomerInfo and passes null when it is
                    // absent, which leaves the TextView empty.
                    nameView.setText(nameInfo == null ? null : nameInfo.getCustomerName());
                    TextView servicePhoneView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.etServicePhone);
                    ServiceCustomerInfo phoneInfo = intentionDetailBean.getServiceCustomerInfo();
                    servicePhoneView.setText(phoneInfo == null ? null : phoneInfo.getTelNumber());
                    TextView genderView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.etServiceGender);
                    ServiceCustomerInfo genderInfo = intentionDetailBean.getServiceCustomerInfo();
                    // True only when the info exists, its gender is non-null and the gender equals
                    // 1; gender 2, a null gender or missing info all pick the second label.
                    boolean isMale = !(genderInfo == null || (gender = genderInfo.getGender()) == null || gender.intValue() != 1);
                    genderView.setText(isMale ? "男" : "女");
                    TextView familyPhoneView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.etFamilyPhone);
                    ServiceCustomerInfo familyInfo = intentionDetailBean.getServiceCustomerInfo();
                    familyPhoneView.setText(familyInfo == null ? null : familyInfo.getContactsPhoneNumber());
                    TextView addressView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.tvAddress);
                    ServiceCustomerInfo addressInfo = intentionDetailBean.getServiceCustomerInfo();
                    addressView.setText(addressInfo == null ? null : addressInfo.getLocationName());
                }
                // The remark key label and the remark text are set for both the self layout and
                // the friend layout.
                TextView remarkKeyView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.tvRemarkKey);
                Intrinsics.checkNotNullExpressionValue(remarkKeyView, "tvRemarkKey");
                SpHelper.setCompoundDrawablesSquare(remarkKeyView, labelIconSize, 0, 0, labelIcon, 0, 22);
                ((TextView) intentionScheduleDetailActivity.findViewById(R.id.etServiceRemark)).setText(intentionDetailBean.getRemark());
                // States 1 and 4 load the same drawable id, while 2 and 3 each load their own, all
                // at 24dp. Any other state keeps whatever drawable tvState already had.
                int state = intentionDetailBean.getState();
                if (state == 1) {
                    TextView stateView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.tvState);
                    Intrinsics.checkNotNullExpressionValue(stateView, "tvState");
                    SpHelper.setCompoundDrawablesSquare(stateView, ConvertUtils.dp2px(24.0f), 2131231176, 0, 0, 0, 28);
                } else if (state == 2) {
                    TextView stateView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.tvState);
                    Intrinsics.checkNotNullExpressionValue(stateView, "tvState");
                    SpHelper.setCompoundDrawablesSquare(stateView, ConvertUtils.dp2px(24.0f), 2131231173, 0, 0, 0, 28);
                } else if (state == 3) {
                    TextView stateView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.tvState);
                    Intrinsics.checkNotNullExpressionValue(stateView, "tvState");
                    SpHelper.setCompoundDrawablesSquare(stateView, ConvertUtils.dp2px(24.0f), 2131231174, 0, 0, 0, 28);
                } else if (state == 4) {
                    TextView stateView = (TextView) intentionScheduleDetailActivity.findViewById(R.id.tvState);
                    Intrinsics.checkNotNullExpressionValue(stateView, "tvState");
                    SpHelper.setCompoundDrawablesSquare(stateView, ConvertUtils.dp2px(24.0f), 2131231176, 0, 0, 0, 28);
                }
                List<Material> materials = intentionDetailBean.getMaterials();
                // A null list and an empty list both hide the file title, but only a non-null list
                // reaches setList on the adapter.
                if (materials != null) {
                    if (materials.isEmpty()) {
                        LinearLayout fileTitle = (LinearLayout) intentionScheduleDetailActivity.findViewById(R.id.tvFileTit);
                        Intrinsics.checkNotNullExpressionValue(fileTitle, "tvFileTit");
                        ViewExtKt.hide(fileTitle);
                    } else {
                        LinearLayout fileTitle = (LinearLayout) intentionScheduleDetailActivity.findViewById(R.id.tvFileTit);
                        Intrinsics.checkNotNullExpressionValue(fileTitle, "tvFileTit");
                        ViewExtKt.show(fileTitle);
                        // only materials that carry a file url are shown
                        ArrayList withUrl = new ArrayList();
                        for (Object candidate : materials) {
                            String fileUrl = ((Material) candidate).getFileUrl();
                            // isBlank also rejects urls made only of whitespace, e.g. " " is
                            // dropped.
                            if (!(fileUrl == null || StringsKt.isBlank(fileUrl))) {
                                withUrl.add(candidate);
                            }
                        }
                        // Numbering runs over the kept materials only, so a skipped blank-url
                        // entry does not change which item counts as first.
                        int index = 0;
                        for (Object item : withUrl) {
                            int nextIndex = index + 1;
                            // Guards the int counter against wrapping past Integer.MAX_VALUE,
                            // which would make index negative.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Material material = (Material) item;
                            LogUtils.d(GsonUtils.toJson(material));
                            // The third argument is 0 for the first kept material and 1 for every
                            // later one. Entries are appended to uploadFiles, which is not cleared
                            // here, so a second handled emission adds them again.
                            intentionScheduleDetailActivity.uploadFiles.add(new UploadFileBean(2, 0L, index == 0 ? 0 : 1, material.getFileName(), material.getFileType(), material.getFileUrl(), "", 0, 0f, false));
                            index = nextIndex;
                        }
                    }
                    // The adapter receives the activity's own uploadFiles list, including any
                    // entries it already held.
                    intentionScheduleDetailActivity.getAdapter().setList(intentionScheduleDetailActivity.uploadFiles);
                } else {
                    LinearLayout fileTitle = (LinearLayout) intentionScheduleDetailActivity.findViewById(R.id.tvFileTit);
                    Intrinsics.checkNotNullExpressionValue(fileTitle, "tvFileTit");
                    ViewExtKt.hide(fileTitle);
                }
                List<Sound> sounds = intentionDetailBean.getSounds();
                if (sounds != null) {
                    for (Sound sound : sounds) {
                        // The bean's id is the current clock time in milliseconds, and the same
                        // value becomes the row's tag, so rows built within one millisecond share
                        // a tag.
                        AudioBean audioBean = new AudioBean(System.currentTimeMillis(), sound.getFileUrl(), "", 0L, 0L, 0, 0, "", "", "", "", "", 1, null);
                        // One player per sound, so each row drives its own playback.
                        AudioPlayer audioPlayer = new AudioPlayer(intentionScheduleDetailActivity);
                        // Inflating with a null parent skips the layout root's params, which is
                        // why explicit MATCH_PARENT width and WRAP_CONTENT height (-1, -2) are
                        // passed to addView below.
                        View soundView = LayoutInflater.from(intentionScheduleDetailActivity).inflate(2131559057, (ViewGroup) null, false);
                        soundView.setTag(Long.valueOf(audioBean.getId()));
                        Intrinsics.checkNotNullExpressionValue(soundView, "view");
                        // Mutable holder that starts as an empty string and is shared only with
                        // this row's progress listener.
                        Ref.ObjectRef timeText = new Ref.ObjectRef();
                        timeText.element = "";
                        audioPlayer.setListener(new AudioProgressListener(timeText, soundView));
                        ImageView imageView = (ImageView) soundView.findViewById(R.id.imAudioControl);
                        Intrinsics.checkNotNullExpressionValue(imageView, "view.imAudioControl");
                        ViewExtKt.onClickWithView(imageView, new PlayToggleFunction(audioPlayer, intentionScheduleDetailActivity));
                        ((QMUILinearLayout) intentionScheduleDetailActivity.findViewById(R.id.dynamicSoundView)).addView(soundView, new ViewGroup.LayoutParams(-1, -2));
                        intentionScheduleDetailActivity.audioPlayers.add(audioPlayer);
                        // load runs last, after the listener, click handler and row are in place
                        // and the player is tracked in audioPlayers.
                        audioPlayer.load(audioBean);
                    }
                }
            }
        }
    }
}
