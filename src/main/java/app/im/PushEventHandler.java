/*
 * Handles push-library callbacks: a tapped notification opens either a conversation-list deep link
 * (group messages) or the app's launch screen, arrival hooks only log, and one Huawei push state
 * triggers a single HMS Core update prompt. The update prompt is guarded by a static flag on
 * ImManager, so it is shared across all instances.
 */
package app.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garvefen.common.App;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;


public final  class PushEventHandler implements PushEventListener {
  @Override
  public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage notificationMessage) {
    Intent intent = null;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(pushType, "pushType");
    Intrinsics.checkNotNullParameter(notificationMessage, "notificationMessage");
    
  
    String str2;
    // The conversation type is compared by its string form, so only a type whose toString() is
    // exactly "GROUP" takes the deep-link branch.
    if (TextUtils.equals("GROUP", notificationMessage.getConversationType().toString())) {
      StringBuilder builder = new StringBuilder("rong://");
      str2 = builder.append((Object) App.getAppContext().getPackageName()).append("/conversationlist?isFromPush=true").toString();
      intent = new Intent("android.intent.action.VIEW", Uri.parse(str2));
      // The activity is started from the application context, not an Activity, and Android
      // requires NEW_TASK in that case.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      App.getAppContext().startActivity(intent);
    } else {
      intent = App.getAppContext().getPackageManager().getLaunchIntentForPackage(App.getAppContext().getPackageName());
      App.getAppContext().startActivity(intent);
    }
    
    // Both branches return true.
    return true;
  }

  @Override
  public boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(pushType, "pushType");
    Intrinsics.checkNotNullParameter(notificationMessage, "notificationMessage");
      LogUtils.e("透传消息到达之前-------------------");
    // Always returns false, whatever the message.
    return false;
  }

  @Override
  public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(pushType, "pushType");
    Intrinsics.checkNotNullParameter(notificationMessage, "notificationMessage");
      LogUtils.e("透传消息到达之后-------------------");
  }

  @Override
  public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    Intrinsics.checkNotNullParameter(pushType, "pushType");
    Intrinsics.checkNotNullParameter(action, "action");
    // The result code is narrowed to int before the comparison, so only this exact low 32-bit
    // value from a HUAWEI push matches.
    if (pushType == PushType.HUAWEI && (int)resultCode == 907135003) {
        // ask once for an HMS Core update
        if(!ImManager.hmsUpdateDone) {
          // The flag is set before the call, so later matching callbacks skip the prompt even if
          // resolving fails.
          ImManager.hmsUpdateDone = true;
          RongPushClient.resolveHMSCoreUpdate(ActivityUtils.getTopActivity());
        }
    }
  }

  /**
   * Tokens and report results are received but ignored.
   */
  @Override
  public void onTokenReceived( PushType type,  String s) {
  }

  @Override
  public void onTokenReportResult( PushType type, int i,  PushType resultType,  String s) {
  }
}
