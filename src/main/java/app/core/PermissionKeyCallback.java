package app.core;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lxj.xpopup.core.PopupInfo;
import com.garvefen.common.dialog.NotificationMsgPopup;

import java.util.List;

/**
 * Holds the single permission key being requested, for the permission library; before the system
 * asks, it shows what the permission is for (PermissionRequester.skipCurrent dismisses it).
 */
public final class PermissionKeyCallback implements PermissionUtils.OnExplainListener {
    public final String permission;

    public PermissionKeyCallback(String permission) {
        this.permission = permission;
    }

    @Override
    public void explain(UtilsTransActivity activity, List<String> denied, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
        NotificationMsgPopup popup = new NotificationMsgPopup(activity, PermissionRequester.titles.get(permission), PermissionRequester.descriptions.get(permission));
        popup.popupInfo = new PopupInfo();
        PermissionRequester.permissionPopup = popup;
        popup.show();
        shouldRequest.start(true);
    }
}
