// Stand-in for RongPush's permission helper library: outcome of the notification-permission check.
package io.rong.pushperm;

public interface ResultCallback {
    enum FailedType { OPEN_SETTING_FAILED }

    void onAreadlyOpened(String statusValue);

    boolean onBeforeShowDialog(String statusValue);

    void onGoToSetting(String statusValue);

    void onFailed(String statusValue, FailedType reason);
}
