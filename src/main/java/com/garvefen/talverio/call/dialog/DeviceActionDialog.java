/*
 * Centered popup for acting on one participant's stream. onCreate fills in the avatar, name and
 * role from the stream's member once. It then calls updateDeviceState to set the host row's
 * visibility and the mic and camera labels and icons, and wires the remove, close, video, host and
 * mic rows to click listeners that each receive this dialog. updateDeviceState is public and
 * replaces the held stream, so the device part can be refreshed while the dialog is open, while
 * the avatar, name and role stay as first shown. In this code both view models are only stored and
 * exposed through getters and setters.
 */
package com.garvefen.talverio.call.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.bean.Member;
import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;
import app.dialog.click.DeviceActionDismissClickListener;
import app.dialog.click.DeviceActionHostShowClickListener;
import app.dialog.click.DeviceActionMicShowClickListener;
import app.dialog.click.DeviceActionRemoveMemberClickListener;
import app.dialog.click.DeviceActionVideoShowClickListener;

/**
 * 与会成员设备操作弹窗
 */
public final class DeviceActionDialog extends CenterPopupView {
    public TalveRioViewModel talveRioViewModel;
    public MeetNetViewModel meetNetViewModel;
    /**
     * Must be non-null and carry a non-null device object when onCreate runs, since both are
     * dereferenced; its member may be null.
     */
    public TalveRioStream talveRioStream;

    public DeviceActionDialog(Context context, TalveRioViewModel talveRioViewModel, MeetNetViewModel meetNetViewModel, TalveRioStream talveRioStream) {
        super(context);

        this.talveRioViewModel = talveRioViewModel;
        this.meetNetViewModel = meetNetViewModel;
        this.talveRioStream = talveRioStream;
    }

    public final TalveRioViewModel getTalveRioViewModel() {
        return this.talveRioViewModel;
    }

    public final void setTalveRioViewModel(TalveRioViewModel talveRioViewModel) {
        this.talveRioViewModel = talveRioViewModel;
    }

    public final MeetNetViewModel getMeetNetViewModel() {
        return this.meetNetViewModel;
    }

    public final void setMeetNetViewModel(MeetNetViewModel meetNetViewModel) {
        this.meetNetViewModel = meetNetViewModel;
    }

    public final TalveRioStream getTalveRioStream() {
        return this.talveRioStream;
    }

    public final void setTalveRioStream(TalveRioStream talveRioStream) {
        this.talveRioStream = talveRioStream;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_device_action;
    }

    @Override
    public int getPopupWidth() {
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // The margin is 64 dp, smaller than the 96 dp of the close, confirm and notice dialogs;
        // e.g. a 1080 px wide portrait screen at density 3 gives 1080 - 192 = 888 px.
        int unit1 = width > height ? height : width;
        int unit2 = ConvertUtils.dp2px(64.0F);
        return unit1 - unit2;
    }

    /**
     * The member fields tolerate a null member here, as does updateDeviceState, called right
     * after.
     */
    @Override
    protected void onCreate() {
        QMUIRadiusImageView2 imUser = (QMUIRadiusImageView2)this.findViewById(R.id.imUser);
        ImageViewExtKt.load(imUser, this.talveRioStream.getMember() == null ? null : this.talveRioStream.getMember().getHeadPortrait(), 0, 0, false, false, 0, false, false);
        TextView tvUserName = (TextView)this.findViewById(R.id.tvUserName);
        tvUserName.setText(this.talveRioStream.getMember() == null ? null : this.talveRioStream.getMember().getUserName());
        TextView tvUserRole = (TextView)this.findViewById(R.id.tvUserRole);
        tvUserRole.setText(this.talveRioStream.getMember() == null ? null : this.talveRioStream.getMember().getRoleName());
        this.updateDeviceState(this.talveRioStream);

        // Each listener receives this dialog rather than the stream.
        ShapeTextView tvRemove = (ShapeTextView)this.findViewById(R.id.tvRemove);
        tvRemove.setOnClickListener(new DeviceActionRemoveMemberClickListener(this));
        ImageView close = (ImageView)this.findViewById(R.id.close);
        close.setOnClickListener(new DeviceActionDismissClickListener(this));
        LinearLayout llVideoSet = (LinearLayout)this.findViewById(R.id.llVideoSet);
        llVideoSet.setOnClickListener(new DeviceActionVideoShowClickListener(this));
        LinearLayout llHostSet = (LinearLayout)this.findViewById(R.id.llHostSet);
        llHostSet.setOnClickListener(new DeviceActionHostShowClickListener(this));
        LinearLayout llMicSet = (LinearLayout)this.findViewById(R.id.llMicSet);
        llMicSet.setOnClickListener(new DeviceActionMicShowClickListener(this));
    }

    public final void updateDeviceState(TalveRioStream talveRioStream) {
        // Replaces the held stream, so getTalveRioStream returns the stream last passed here.
        this.talveRioStream = talveRioStream;
        // Logs the whole stream as JSON at debug level before any view changes.
        LogUtils.d(Intrinsics.stringPlus("获取到的更新数据为:", GsonUtils.toJson(talveRioStream)));

        // 用户类型为2或3时隐藏主持人设置
        Member member = talveRioStream.getMember();
        LinearLayout llHostSet;
        // The host row shows only for a non-null member whose user type is neither 3 nor 2; e.g.
        // type 1 shows it, while a null member, type 2 or type 3 hides it.
        if (member != null && member.getUserType()!=3){
            // Reads the same member again; on this branch it is known to be non-null.
            member = talveRioStream.getMember();
            if (member.getUserType()!=2){
                llHostSet = findViewById(R.id.llHostSet);
                ViewExtKt.show(llHostSet);
            }else {
                llHostSet = findViewById(R.id.llHostSet);
                ViewExtKt.hide(llHostSet);
            }
        }else {
            llHostSet = findViewById(R.id.llHostSet);
            ViewExtKt.hide(llHostSet);
        }


        // A mic flag of 0 means on: the open icon shows and the label offers to turn the
        // microphone off. Any other value shows the closed icon and an offer to turn it on.
        if (talveRioStream.getZegoDevice().getMic() == 0) {
            TextView tvMic = (TextView)this.findViewById(R.id.tvMic);
            tvMic.setText("关闭麦克风");
            ImageView imMic = (ImageView)this.findViewById(R.id.imMic);
            imMic.setImageResource(R.drawable.room_icon_mic_open);
        } else {
            TextView tvMic = (TextView)this.findViewById(R.id.tvMic);
            tvMic.setText("开启麦克风");
            ImageView imMic = (ImageView)this.findViewById(R.id.imMic);
            imMic.setImageResource(R.drawable.room_icon_mic_close);
        }

        // The camera row follows the same rule: 0 shows the open camera icon with a turn-off
        // label, and anything else shows the closed icon with a turn-on label.
        if (talveRioStream.getZegoDevice().getCam() == 0) {
            TextView tvVideo = (TextView)this.findViewById(R.id.tvVideo);
            tvVideo.setText("关闭摄像头");
            ImageView imVideo = (ImageView)this.findViewById(R.id.imVideo);
            imVideo.setImageResource(R.drawable.room_icon_camera_open);
        } else {
            TextView tvVideo = (TextView)this.findViewById(R.id.tvVideo);
            tvVideo.setText("开启摄像头");
            ImageView imVideo = (ImageView)this.findViewById(R.id.imVideo);
            imVideo.setImageResource(R.drawable.room_icon_camera_close);
        }

    }

    public static final int DEFAULT = 0;
}
