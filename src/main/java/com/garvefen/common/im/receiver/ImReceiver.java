/*
 * Receives pushes from the Rong push SDK and turns each one into a system notification, unless its
 * push data is one fixed marker value. It also handles taps on those notifications and third-party
 * push state. onNotificationMessageArrived posts through NotificationUtils, and buildNotification
 * parses the payload JSON with Gson to fill the builder and pick the screen a tap opens.
 * onNotificationMessageClicked opens either the conversation list or the app's launch screen.
 * onThirdPartyPushState watches Huawei results. The user held in AppSession.userData decides
 * whether pushData notifications get a click intent and supplies the customer id for web links,
 * and the static needUpdate flag is the only state kept between calls.
 */
package com.garvefen.common.im.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.LogExtKt;
import com.garvefen.common.App;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.base.WebActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.bean.NewData;
import com.garvefen.common.bean.PushData;
import com.garvefen.common.bean.User;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;


import app.vm.coroutine.AppSession;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

public final class ImReceiver extends PushMessageReceiver {
    public static final ImReceiverCompanion Companion = new ImReceiverCompanion((DefaultConstructorMarker) null);
    /**
     * Static, so every receiver instance in the process shares it; it starts false, is set only in
     * onThirdPartyPushState and is never reset.
     */
    private static boolean needUpdate;

    /**
     * Two payload formats are handled: a non-empty pushData holds JSON whose msgType picks the
     * target, otherwise the JSON comes from extra and carries title, content and a type. Throws
     * NullPointerException when the push lacks its push content, or has no extra JSON; a missing
     * title or content in the extra JSON shows as empty text.
     */
    private static void buildNotification(PushNotificationMessage message, NotificationCompat.Builder builder) {
        // The same user value gates the click intent for the pushData branch and fills customer_id
        // in the web links below.
        NoStickyLiveData userLiveData = AppSession.userData;
        // The click intent is attached for a logged-in user, or always for a web page push
        boolean attachIntent = userLiveData.getValue() != null;
        // The intent starts with no target and each branch sets one; text stays empty in the
        // pushData branch, so those notifications show a title only.
        Intent intent = new Intent();
        String text = "";
        String title;
        // isEmpty treats null and "" alike, so a null message also goes to the extra branch, where
        // requireNonNull on the parsed data then throws.
        if (!TextUtils.isEmpty(message == null ? null : message.getPushData())) {
            String pushData;
            PushData data;
            if (message != null && (pushData = message.getPushData()) != null) {
                data = (PushData) new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson(pushData, new TypeToken<PushData>() {}.getType());
            } else {
                data = null;
            }
            // In this branch the title comes from the push content, not from the JSON.
            title = message == null ? null : message.getPushContent();
            Objects.requireNonNull(title);
            String msgType = data == null ? null : data.getMsgType();
            // A null or unlisted msgType leaves the intent with neither action nor class.
            if (msgType != null) {
                switch (msgType) {
                    case "TYPE_DOCTOR:NEW_APPOINT":
                        // This intent is resolved by its action string and carries state 1 as an
                        // extra.
                        intent.setAction("doctor.ZXOrderActivity");
                        intent.putExtra("state", 1);
                        break;
                    case "TYPE_CUSTOMER:HEALTH_BASIC_ASSESSMENT":
                        // Any exception while building this intent is only printed, leaving
                        // whatever class and extras were already set.
                        try {
                            intent.setClass(App.getContext(), WebActivity.class);
                            NewData serviceData = data.getData();
                            intent.putExtra("title", serviceData == null ? null : serviceData.getServiceName());
                            // String concatenation turns a missing part into the text "null": with
                            // no user and serviceId 7 the query reads
                            // customer_id=null&service_id=7.
                            User user = (User) userLiveData.getValue();
                            NewData idData = data.getData();
                            intent.putExtra("url", "https://www.health-portal.example/customer-service/?customer_id="
                                    + (user == null ? null : user.getCustomer_id())
                                    + "&service_id="
                                    + (idData == null ? null : idData.getServiceId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Builds the same WebActivity intent as the case above but without a try
                    // block, so an exception here leaves buildNotification.
                    case "TYPE_CUSTOMER:HEALTH_CHECK_PLAN": {
                        intent.setClass(App.getContext(), WebActivity.class);
                        NewData serviceData = data.getData();
                        intent.putExtra("title", serviceData == null ? null : serviceData.getServiceName());
                        User user = (User) userLiveData.getValue();
                        NewData idData = data.getData();
                        intent.putExtra("url", "https://www.health-portal.example/customer-service/?customer_id="
                                + (user == null ? null : user.getCustomer_id())
                                + "&service_id="
                                + (idData == null ? null : idData.getServiceId()));
                        break;
                    }
                    default:
                        break;
                }
            }
        } else {
            String extra;
            PushData data;
            if (message != null && (extra = message.getExtra()) != null) {
                data = (PushData) new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson(extra, new TypeToken<PushData>() {}.getType());
            } else {
                data = null;
            }
            // Fails fast when there is no extra JSON, so the later data calls cannot see null.
            Objects.requireNonNull(data);
            // Title and content fall back to "" for display, but the title extra given to
            // WebActivity below uses the raw getTitle, which may be null.
            title = data.getTitle() == null ? "" : data.getTitle();
            String content = data.getContent() == null ? "" : data.getContent();
            // Objects.equals also copes with a null type, which takes the web branch.
            if (Objects.equals(data.getType(), "TYPE_CUSTOMER:PUSH_ARTICLE")) {
                String value = data.getValue();
                // toLongOrNull turns "42" into 42 and "abc" or a missing value into null, so the
                // id extra can be null.
                Long articleId = value == null ? null : StringsKt.toLongOrNull(value);
                intent.setClass(App.getContext(), ArticleDetailActivity.class);
                intent.putExtra("id", articleId);
            } else {
                intent.setClass(App.getContext(), WebActivity.class);
                intent.putExtra("title", data.getTitle());
                String url = data.getUrl();
                String decodedUrl = "";
                // A null or empty url sends "" as the url extra. Example: "a%2Fb%zz+c" becomes
                // "a%2Fb%25zz%2Bc" before decoding and "a/b%zz+c" after.
                if (url != null && url.length() != 0) {
                    try {
                        // Escape stray '%' and '+' so they survive decoding
                        decodedUrl = URLDecoder.decode(url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B"),
                                "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this branch does not run in
                        // practice.
                        throw new AssertionError(e);
                    }
                }
                intent.putExtra("url", decodedUrl);
                attachIntent = true;
            }
            text = content;
        }
        // setAutoCancel removes the notification once it is tapped.
        builder.setSmallIcon(R.mipmap.ic_app_logo).setContentTitle(title).setContentText(text).setAutoCancel(true);
        if (attachIntent) {
            // A random request code gives each notification its own PendingIntent, so earlier,
            // still visible notifications keep their own extras.
            builder.setContentIntent(PendingIntent.getActivity(App.getContext(), Random.Default.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        LogExtKt.logd(this, "==============推送 : 新消息 "
                + (pushNotificationMessage == null ? null : CommonExtKt.toJson(pushNotificationMessage)));
        // The condition holds for null or empty push data and for any value other than the exact
        // marker string, so only that marker skips the notification.
        if (TextUtils.isEmpty(pushNotificationMessage == null ? null : pushNotificationMessage.getPushData()) || !TextUtils.equals("2222222222", pushNotificationMessage == null ? null : pushNotificationMessage.getPushData())) {
            // A random notification id keeps each push as its own notification instead of
            // replacing the last one; the builder callback fills it through buildNotification.
            NotificationUtils.notify(Random.Default.nextInt(), builder -> buildNotification(pushNotificationMessage, builder));
            return true;
        }
        LogExtKt.logd(this, "==============推送 : 新消息 聊天消息");
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        LogExtKt.logd(this, "==============推送 : 通知点击事件 " + pushType);
        LogExtKt.logd(this, "==============推送 : 通知点击事件 "
                + (pushNotificationMessage == null ? null : CommonExtKt.toJson(pushNotificationMessage)));
        // Throws NullPointerException on a null message, after both log lines have run.
        Objects.requireNonNull(pushNotificationMessage);
        // Taps on messages whose push flag is not exactly "true" start nothing, and the method
        // still returns true.
        if (TextUtils.equals("true", pushNotificationMessage.getPushFlag())) {
            LogExtKt.logd(this, "==============推送 : 通知点击事件 - 项目: " + App.getContext().getPackageName());
            // The conversation type is compared by its string form.
            if (TextUtils.equals("GROUP", pushNotificationMessage.getConversationType().toString())) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("rong://").append(App.getContext().getPackageName()).append("/conversationlist?isFromPush=true").toString()));
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intent);
            } else {
                // Any other conversation type opens the activity the launcher would start for this
                // package.
                App.getContext().startActivity(App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName()));
            }
        }
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // The SDK's own handling runs before the Huawei check below.
        super.onThirdPartyPushState(pushType, action, resultCode);
        LogExtKt.logd(this, "==============第三方推送状态回调: " + pushType + " ,: " + resultCode);
        if (pushType == PushType.HUAWEI) {
            // The long result is narrowed to int before it is compared with the fixed code.
            int code = (int) resultCode;
            // Ask for the HMS Core update only once
            if (code == 907135003 && !needUpdate) {
                needUpdate = true;
                RongPushClient.resolveHMSCoreUpdate(ActivityUtils.getTopActivity());
            }
        }
    }

    public static final class ImReceiverCompanion {
        public ImReceiverCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
