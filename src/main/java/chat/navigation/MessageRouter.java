/*
 * Turns an Intent that opened the app into navigation to a single screen. When the intent has a
 * data Uri, its query parameters are read with empty-string defaults and tried in a fixed
 * priority. A push target opens a chat after a delay through ChatOpenRunnable; failing that, an
 * article id opens an article web page; failing that, a type with pageParams opens one of five
 * screens. Without a Uri, a JSON message in the ry_message extra may open an appointment detail. A
 * null intent does nothing, and no call opens more than one screen.
 */
package chat.navigation;

import com.blankj.utilcode.util.LogUtils;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.common.bean.RoomNativeBean;
import com.garvefen.common.bean.User;
import com.garvefen.common.bean.WebDiscoverNativeBean;
import com.garvefen.common.bean.WebProjectNativeBean;
import com.garvefen.common.im.bean.HealthCustomerMessage;
import com.garvefen.healthmgr.act.BarFloatWebActivity;
import com.garvefen.healthmgr.act.MemberWebActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.intention.act.IntentionScheduleDetailActivity;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;
import com.garvefen.talverio.call.activity.RoomIntroduceActivity;
import com.garvefen.talverio.call.fragment.MeetIntroduceFragment;

import com.blankj.utilcode.util.GsonUtils;
import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRouter {
    public static final void route(Intent intent, Context context) {
        if (intent != null) {
            String stringExtra = intent.getStringExtra("ry_message");
            LogUtils.d(Intrinsics.stringPlus("==============RouterUtil data: ", intent.getData()));
            LogUtils.d(Intrinsics.stringPlus("==============RouterUtil response: ", stringExtra));
            if (intent.getData() != null) {
                Uri data = intent.getData();
                String pageParams = "";
                String isFromPush;
                // Each absent parameter falls back to "", so the emptiness tests below treat a
                // missing parameter and an empty one the same way.
                if (data == null || (isFromPush = data.getQueryParameter("isFromPush")) == null) {
                    isFromPush = "";
                }
                String targetId;
                if (data == null || (targetId = data.getQueryParameter("targetId")) == null) {
                    targetId = "";
                }
                LogUtils.i(Intrinsics.stringPlus("打开APP - 消息推送 | 浏览器 - Uri : ", data));
                LogUtils.i(Intrinsics.stringPlus("isFromPush : ", isFromPush));
                String articleId;
                if (data == null || (articleId = data.getQueryParameter("article_id")) == null) {
                    articleId = "";
                }
                String type;
                if (data == null || (type = data.getQueryParameter("type")) == null) {
                    type = "";
                }
                if (data != null) {
                    String queryPageParams = data.getQueryParameter("pageParams");
                    if (queryPageParams != null) {
                        pageParams = queryPageParams;
                    }
                }
                LogUtils.i(Intrinsics.stringPlus("获取的type为", type));
                if (data != null) {
                    data.getQueryParameter("message");
                }
                // isFromPush must be exactly "true", case-sensitive, and targetId must be
                // non-empty. For example, isFromPush=true&targetId=CST_1&article_id=5 opens only
                // the service chat, because the later branches are else-ifs.
                if (!TextUtils.isEmpty(isFromPush) && TextUtils.equals("true", isFromPush)
                        && !TextUtils.isEmpty(targetId)) {
                    Looper myLooper = Looper.myLooper();
                    // The calling thread must have a Looper, or this check throws. The chat
                    // runnable then runs on that thread 1500 ms later.
                    Intrinsics.checkNotNull(myLooper);
                    new Handler(myLooper).postDelayed(new ChatOpenRunnable(targetId, context), 1500L);
                } else if (!TextUtils.isEmpty(articleId)) {
                    try {
                        // A non-numeric id throws NumberFormatException, which the catch below
                        // only logs. An id of 0 or less opens nothing.
                        if (Long.parseLong(articleId) > 0L) {
                            User user = AppSession.userData.getValue();
                            // A missing user throws here, inside the try, so the article page is
                            // simply not opened.
                            Intrinsics.checkNotNull(user);
                            String url = "https://web.healthportal.example/discoverArticle?articleId=" + articleId
                                    + "&customerId=" + user.getNowId();
                            MemberWebActivity.Launcher.start$default(MemberWebActivity.launcher, "", url, null, null, 0,
                                    null, false, 1, context, null, 636);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (!StringsKt.isBlank(type) && !StringsKt.isBlank(pageParams)) {
                    try {
                        // type must be an integer; a non-integer type throws inside the try and is
                        // only logged.
                        int pageType = Integer.parseInt(type);
                        // pageType 0 opens a discover column page, 1 a room introduction, 2 the
                        // upload-information screen, 3 the schedule detail and 4 a health project
                        // page. Any other integer opens nothing.
                        if (pageType != 0) {
                            if (pageType != 1) {
                                if (pageType != 2) {
                                    if (pageType != 3) {
                                        if (pageType == 4) {
                                            // For types 0, 1 and 4, pageParams is JSON parsed into
                                            // a bean. For types 2 and 3, it is read as a plain
                                            // integer work order id.
                                            WebProjectNativeBean webProjectNativeBean = GsonUtils.fromJson(pageParams, WebProjectNativeBean.class);
                                            StringBuilder newBuilderFromString2 = UiHelper.newBuilderFromString("https://web.healthportal.example/healthproject?projectId=")
                                                    .append(webProjectNativeBean.getProjectId()).append("&customerId=");
                                            User value = AppSession.userData.getValue();
                                            Intrinsics.checkNotNull(value);
                                            String url = newBuilderFromString2.append(value.getNowId()).toString();
                                            BarFloatWebActivity.Companion.launch(webProjectNativeBean.getName(), url, "", "null", 2131231093, Boolean.FALSE, true, 1, context);
                                        }
                                    } else {
                                        Intent intent2 = new Intent(context, IntentionScheduleDetailActivity.class);
                                        // For example, type=3&pageParams=42 opens the schedule
                                        // detail with workOrderId 42, while a pageParams such as
                                        // {"id":42} fails to parse and is only logged.
                                        intent2.putExtra("workOrderId", Integer.parseInt(pageParams));
                                        context.startActivity(intent2);
                                    }
                                } else {
                                    Intent intent3 = new Intent(context, UploadInformationActivity.class);
                                    intent3.putExtra("workOrderId", Integer.parseInt(pageParams));
                                    context.startActivity(intent3);
                                }
                            } else {
                                // The room id is put into a Bundle for an intent that hosts
                                // MeetIntroduceFragment in RoomIntroduceActivity.
                                RoomNativeBean roomNativeBean = GsonUtils.fromJson(pageParams, RoomNativeBean.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putLong("roomId", roomNativeBean.getRoomId());
                                context.startActivity(QMUIFragmentActivity.intentOf(context, RoomIntroduceActivity.class,
                                        MeetIntroduceFragment.class, bundle2));
                            }
                        } else {
                            WebDiscoverNativeBean webDiscoverNativeBean = GsonUtils.fromJson(pageParams, WebDiscoverNativeBean.class);
                            StringBuilder newBuilderFromString3 = UiHelper.newBuilderFromString("https://web.healthportal.example/discoverDetail?columnId=")
                                    .append(webDiscoverNativeBean.getModularId()).append("&customerId=");
                            User value2 = AppSession.userData.getValue();
                            Intrinsics.checkNotNull(value2);
                            String url = newBuilderFromString3.append(value2.getNowId()).toString();
                            BarFloatWebActivity.Companion.launch(webDiscoverNativeBean.getName(), url, "", "null", 2131231093, Boolean.FALSE, true, 1, context);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (!TextUtils.isEmpty(stringExtra)) {
                // This parse sits outside any try, so malformed JSON propagates to the caller.
                HealthCustomerMessage healthCustomerMessage = GsonUtils.fromJson(stringExtra, HealthCustomerMessage.class);
                // Only this one message type is routed; any other msgType opens nothing.
                if (Intrinsics.areEqual(healthCustomerMessage.getMsgType(), "TYPE_CUSTOMER:NEW_APPOINT_STATE")) {
                    int id = healthCustomerMessage.getData().getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("appointOrderId", id);
                    context.startActivity(QMUIFragmentActivity.intentOf(context, AppointServiceDetailActivity.class,
                            AppointDetailNewFragment.class, bundle));
                }
            }
        }
    }
}
