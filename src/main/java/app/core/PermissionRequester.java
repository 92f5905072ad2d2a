/*
 * Requests a list of permission keys one at a time through PermissionUtils, then tells block
 * whether every one was granted. startRequest resets the shared counters and asks for the first
 * key. Each request registers a PermissionGrantCallback, whose grant and denial both call
 * skipCurrent, and a PermissionKeyCallback that shows the explanation popup. skipCurrent moves
 * requestIndex on and calls requestNext, which either asks for the next key or, past the end,
 * passes true only when grantedCount equals the list size. The counters and popup are static, so
 * only one sequence can run at a time.
 */
package app.core;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.dialog.NotificationMsgPopup;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequester {
    public static final PermissionRequester INSTANCE = new PermissionRequester();
    /**
     * Explanation popup stored by PermissionKeyCallback; skipCurrent dismisses it and sets it back
     * to null.
     */
    public static NotificationMsgPopup permissionPopup;
    /**
     * Position of the key being requested; only startRequest resets it and only skipCurrent
     * advances it.
     */
    public static int requestIndex;
    /**
     * Grants counted by PermissionGrantCallback.onGranted, compared with the list size when the
     * sequence ends.
     */
    public static int grantedCount;
    /**
     * Popup titles, descriptions and denial toasts are looked up by the same key passed to
     * PermissionUtils; a key absent from these maps yields null.
     */
    public static Map<String, String> titles = MapsKt.mapOf(
            new Pair<>("MICROPHONE", "麦克风权限说明"),
            new Pair<>("CAMERA", "相机权限说明"),
            new Pair<>("STORAGE", "存储权限说明")
    );
    public static Map<String, String> descriptions = MapsKt.mapOf(
            new Pair<>("MICROPHONE", "用于录制视频、参加会议、咨询聊天等场景"),
            new Pair<>("CAMERA", "用于录制视频、参加会议、更新用户信息、拍照、咨询聊天等场景"),
            new Pair<>("STORAGE", "用于更新用户信息、上传、发布、下载图片和视频以及咨询聊天中读取和写入相册文件等场景")
    );
    public static Map<String, String> errorMessages = MapsKt.mapOf(
            new Pair<>("MICROPHONE", "录音权限获取失败，无法使用录音功能"),
            new Pair<>("CAMERA", "相机权限获取失败，无法使用相机功能"),
            new Pair<>("STORAGE", "存储权限获取失败，无法访问本地文件")
    );

    /**
     * Relies on the counters that startRequest set and the callbacks advanced. With three keys,
     * two granted and one denied, the call after the third answer finds index 3 and grantedCount
     * 2, so block gets false.
     */
    public final void requestNext(Context mContext, List<String> permissions, Function1<? super Boolean, Unit> block) {
        if (requestIndex < permissions.size()) {
            String permission = permissions.get(requestIndex);
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            Intrinsics.checkNotNullParameter(permission, "permission");
            Intrinsics.checkNotNullParameter(block, "block");

            String[] permissionArray = new String[]{permission};
            PermissionUtils permissionUtils = PermissionUtils.permission(permissionArray);
            permissionUtils.callback(new PermissionGrantCallback(mContext, permissions, block, permission));
            permissionUtils.explain(new PermissionKeyCallback(permission));
            permissionUtils.request();
        } else if (grantedCount != permissions.size()) {
            block.invoke(Boolean.FALSE);
        } else {
            block.invoke(Boolean.TRUE);
        }
    }

    public final void startRequest(Context context, List<String> permissions, Function1<? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(block, "block");

        // Both counters are reset first so counts from an earlier sequence do not carry over; this
        // also overwrites the state of any sequence still running.
        requestIndex = 0;
        grantedCount = 0;
        Context mContext = new WeakReference<>(context).get();
        if (mContext != null) {
            // An empty list sends no request and passes true to block, since grantedCount 0 equals
            // size 0.
            if (requestIndex < permissions.size()) {
                String permission = permissions.get(requestIndex);
                Intrinsics.checkNotNullParameter(mContext, "mContext");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                Intrinsics.checkNotNullParameter(permission, "permission");
                Intrinsics.checkNotNullParameter(block, "block");

                String[] permissionArray = new String[]{permission};
                PermissionUtils permissionUtils = PermissionUtils.permission(permissionArray);
                permissionUtils.callback(new PermissionGrantCallback(mContext, permissions, block, permission));
                permissionUtils.explain(new PermissionKeyCallback(permission));
                permissionUtils.request();
            } else if (grantedCount != permissions.size()) {
                block.invoke(Boolean.FALSE);
            } else {
                block.invoke(Boolean.TRUE);
            }
        }
    }

    public final void skipCurrent(Context context, List<String> permissions, Function1<? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(block, "block");

        // The index moves before requestNext so that it reads the following key, or finishes when
        // none is left.
        requestIndex++;
        requestNext(context, permissions, block);
        // Clearing the field after dismissing means a later skipCurrent finds nothing left to
        // dismiss.
        BasePopupView popup = permissionPopup;
        if (popup != null) {
            popup.dismiss();
        }
        permissionPopup = null;
    }
}
