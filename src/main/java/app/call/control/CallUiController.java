/*
 * Holds the call screen's view models and the dialogs it has opened, and coordinates showing and
 * refreshing them. The member and file manager dialogs are swapped rather than stacked: if one is
 * already visible, a Show…Task is attached as its dismiss runnable and run once the old dialog
 * closes, and that task writes the new dialog back into the same field. The listeners in this
 * package reach the view models, context and toast helper through this object's public fields.
 */
package app.call.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import com.garvefen.talverio.call.bean.TalveRioSource;
import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.dialog.ConfirmDialog;
import com.garvefen.talverio.call.dialog.DeviceActionDialog;
import com.garvefen.talverio.call.dialog.FileManagerDialog;
import com.garvefen.talverio.call.dialog.MemberManagerDialog;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.Objects;

public final class CallUiController {

    /**
     * Cast to Activity by the exit and close-room listeners, so it must be an Activity for those
     * paths to work.
     */
    public Context context;
    public TalveRioViewModel talveRioViewModel;
    public MeetNetViewModel meetNetViewModel;
    /**
     * Targets for the host command in HostTokenObserver, where an empty list is sent as null.
     */
    public final ArrayList<ZegoUser> userList = new ArrayList<>();
    public MemberManagerDialog memberManagerDialog;
    //文件管理
    public FileManagerDialog fileManagerDialog;
    public DeviceActionDialog deviceActionDialog;
    public ConfirmDialog confirmDialog;
    public ConfirmDialog secondConfirmDialog;
    /**
     * Created on first use by showToast and reused after that.
     */
    public ToastUtils toastUtils;


    public CallUiController(Context mContext, TalveRioViewModel talveRioViewModel, MeetNetViewModel meetNetViewModel) {
        this.context = mContext;
        this.talveRioViewModel = talveRioViewModel;
        this.meetNetViewModel = meetNetViewModel;
    }

    /**
     * Updates the device dialog only while it is showing and only when its stream has the same ID
     * as the incoming one; Objects.equals treats two null IDs as a match.
     */
    public final void updateDeviceAction(TalveRioStream talveRioStream) {
        if (deviceActionDialog != null && deviceActionDialog.isShow()) {
            if (Objects.equals(deviceActionDialog.getTalveRioStream().getStreamID(), talveRioStream.getStreamID())) {
                deviceActionDialog.updateDeviceState(talveRioStream);
            }
        }
    }

    /**
     * With no dialog visible, a new one is built at once; otherwise the visible one is dismissed
     * and ShowMemberManagerTask builds the replacement with the same host value.
     */
    public final void showMemberManager(final int host) {
        if (memberManagerDialog != null && memberManagerDialog.isShow()) {
            if (memberManagerDialog != null) {
                // reopen once the current dialog has been dismissed
                memberManagerDialog.dismissWithRunnable = new ShowMemberManagerTask(this, host);
                memberManagerDialog.dismiss();
            }
        } else {
            memberManagerDialog = new MemberManagerDialog(context, host, talveRioViewModel, meetNetViewModel);
            PopupInfo config = new PopupInfo();
            // Destroying the dialog on dismiss is why a fresh instance is created on every show
            // instead of reusing the old one.
            config.isDestroyOnDismiss = true;
            config.isRequestFocus = true;
            memberManagerDialog.popupInfo = config;
            memberManagerDialog.show();
        }
    }

    public final void refreshMemberManager() {
        if (memberManagerDialog != null && memberManagerDialog.isShow()) {
            memberManagerDialog.updateTabTitles();
            memberManagerDialog.updateBottomBar();
        }
    }

    /**
     * A null source shows no dialog and asks the meet view model to load the room's sources
     * instead.
     */
    public final void showFileManager(final TalveRioSource source, final int host) {
        if (fileManagerDialog != null && fileManagerDialog.isShow()) {
            // reopen once the current dialog has been dismissed
            fileManagerDialog.dismissWithRunnable = new ShowFileManagerTask(source, this, host);
            fileManagerDialog.dismiss();
        } else {
            FileManagerDialog dialog = null;
            if (source != null) {
                dialog = new FileManagerDialog(context, host, source);
                fileManagerDialog = dialog;
                PopupInfo config = new PopupInfo();
                config.isDestroyOnDismiss = true;
                config.isRequestFocus = true;
                dialog.popupInfo = config;
                dialog.show();
            }
            // The dialog is still null only when the source was null.
            if (Objects.isNull(dialog)) {
                meetNetViewModel.loadMeetSource(talveRioViewModel.roomId);
            }
        }
    }

    /**
     * Null content is ignored. The first call configures the shared instance: centred with a y
     * offset of 20, a dark background and white text; later calls reuse that setup.
     */
    public final void showToast(String content) {
        if (Objects.nonNull(content)) {
            if (toastUtils == null) {
                toastUtils = new ToastUtils();
                toastUtils.setGravity(Gravity.CENTER, 0, 20);
                toastUtils.setBgColor(Color.parseColor("#232323"));
                toastUtils.setTextColor(Color.WHITE);
                toastUtils.show(content);
            } else {
                toastUtils.show(content);
            }
        }
    }
}
