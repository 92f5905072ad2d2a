/*
 * Handles WeChat SDK callbacks for the app. onCreate and onNewIntent pass the launching intent to
 * api.handleIntent, which calls back onReq or onResp. For a show-message request, onReq reads the
 * message extra: text of the form "article_id=n" goes to handleArticleMsg, and any other text goes
 * to handleTypedMsg as JSON. Both handlers check whether MainActivity is among the live
 * activities. If it is, they open the target screen directly. If not, they send a cxhealth deep
 * link to MainActivity, or open LoginActivity when there is no token. onResp shows toasts for
 * errors and broadcasts a login code, and every callback ends with finish.
 */
package com.garvefen.healthmgr.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvefen.common.bean.RoomNativeBean;
import com.garvefen.common.bean.UploadInformNativeBean;
import com.garvefen.common.bean.User;
import com.garvefen.common.bean.WebDiscoverNativeBean;
import com.garvefen.common.bean.WebNativeBean;
import com.garvefen.common.bean.WebProjectNativeBean;
import com.garvefen.healthmgr.act.BarFloatWebActivity;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.act.MemberWebActivity;
import com.garvefen.healthmgr.intention.act.IntentionScheduleDetailActivity;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.garvefen.talverio.call.activity.RoomIntroduceActivity;
import com.garvefen.talverio.call.fragment.MeetIntroduceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.vm.coroutine.AppSession;
import app.user.token.UserTokenStore;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * The SDK handle is created in onCreate, and onNewIntent uses it again for later intents.
     */
    public IWXAPI api;

    /**
     * Opens an article from its id. The id must parse as a positive long; empty, non-numeric or
     * non-positive ids open nothing, because parse errors are caught below.
     */
    public final void handleArticleMsg(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                long parseLong = Long.parseLong(str);
                if (parseLong > 0) {
                    List<String> activityNames = new ArrayList<>();
                    // This collects the class names of all activities that ActivityUtils currently
                    // tracks.
                    for (Activity activity : ActivityUtils.getActivityList()) activityNames.add(activity.getClass().getName());
                    boolean mainInStack = false;
                    for (int i = 0; i < activityNames.size(); i++) {
                        String str2 = activityNames.get(i);
                        Log.e("WXEntryActivity", "==============goToShowMsg 444: " + str2);
                        // The match is against the fully qualified class name written as a string,
                        // so it depends on MainActivity keeping that name and package.
                        if (TextUtils.equals("com.garvefen.healthmgr.act.MainActivity", str2)) {
                            mainInStack = true;
                        }
                    }
                    Log.e("WXEntryActivity", "==============goToShowMsg 555: " + mainInStack);
                    if (mainInStack) {
                        AppSession appSession = AppSession.INSTANCE;
                        // If no user is loaded, requireNonNull throws, the outer catch handles it,
                        // and nothing opens.
                        User user = AppSession.userData.getValue();
                        Objects.requireNonNull(user);
                        StringBuilder sb = new StringBuilder();
                        // The resulting URL has the form
                        // discoverArticle?articleId=42&customerId=<current user id>.
                        sb.append("https://web.portal.example/discoverArticle?articleId=");
                        sb.append(parseLong);
                        sb.append("&customerId=");
                        sb.append(user.getNowId());
                        Intent intent = new Intent(this, MemberWebActivity.class);
                        // NEW_TASK is added because the web page is opened straight from this
                        // entry activity, which finishes right after.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "");
                        intent.putExtra("url", sb.toString());
                        intent.putExtra("desc", "");
                        intent.putExtra("thumb", "");
                        intent.putExtra("leftIconRes", 0);
                        intent.putExtra("shareState", 1);
                        intent.putExtra("enableCache", Boolean.TRUE);
                        intent.putExtra("showProgress", false);
                        startActivity(intent);
                        return;
                    } else if (TextUtils.isEmpty(UserTokenStore.instance.getToken())) {
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.setData(Uri.parse("cxhealth://com.healthmgr.app/open?article_id=" + parseLong));
                        startActivity(intent);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses str as a WebNativeBean and dispatches on its type, from 0 to 4. Each type parses its
     * page parameters into its own bean. Any other type does nothing, and parse errors or a
     * missing user throw to onReq, which catches them.
     */
    public final void handleTypedMsg(String str) {
        List<String> activityNames = new ArrayList<>();
        for (Activity activity : ActivityUtils.getActivityList()) activityNames.add(activity.getClass().getName());
        boolean mainInStack = false;
        for (int i = 0; i < activityNames.size(); i++) {
            String str2 = activityNames.get(i);
            Log.e("WXEntryActivity", "==============goToShowMsg 444: " + str2);
            if (TextUtils.equals("com.garvefen.healthmgr.act.MainActivity", str2)) {
                mainInStack = true;
            }
        }
        Log.e("WXEntryActivity", "==============goToShowMsg 555: " + mainInStack);
        WebNativeBean webNativeBean = GsonUtils.fromJson(str, WebNativeBean.class);
        Log.e("WXEntryActivity", "==============type 666: " + webNativeBean.getType());
        // Type 0 opens a discover column page that is keyed by its modular id.
        if (webNativeBean.getType() == 0) {
            WebDiscoverNativeBean webDiscoverNativeBean = GsonUtils.fromJson(webNativeBean.getPageparams(), WebDiscoverNativeBean.class);
            // Only the running app's page needs the current user; otherwise the deep link goes
            // through the main screen, or to login when there is no token.
            if (mainInStack) {
                // The resulting URL has the form discoverDetail?columnId=<modular
                // id>&customerId=<current user id>, and the column name becomes the page title.
                StringBuilder builder = new StringBuilder("https://web.portal.example/discoverDetail?columnId=");
                builder.append(webDiscoverNativeBean.getModularId());
                builder.append("&customerId=");
                AppSession appSession = AppSession.INSTANCE;
                User user = AppSession.userData.getValue();
                Objects.requireNonNull(user);
                builder.append(user.getNowId());
                String sb = builder.toString();
                Intent intent = new Intent(this, BarFloatWebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", webDiscoverNativeBean.getName());
                intent.putExtra("url", sb);
                intent.putExtra("desc", "");
                intent.putExtra("thumb", "");
                intent.putExtra("leftIconRes", 0);
                intent.putExtra("shareState", 1);
                intent.putExtra("enableCache", Boolean.TRUE);
                intent.putExtra("showProgress", false);
                startActivity(intent);
                return;
            }
            // For a cold start, the raw page-parameter string is appended unchanged to the deep
            // link.
            StringBuilder builder2 = new StringBuilder("cxhealth://com.healthmgr.app/open?type=0&&pageParams=");
            builder2.append(webNativeBean.getPageparams());
            openSchemeUrl(builder2.toString());
        } else if (webNativeBean.getType() == 1) {
            // Type 1 opens a room introduction. The roomId goes in a Bundle to
            // MeetIntroduceFragment, which QMUI hosts in RoomIntroduceActivity.
            RoomNativeBean roomNativeBean = GsonUtils.fromJson(webNativeBean.getPageparams(), RoomNativeBean.class);
            if (mainInStack) {
                Bundle bundle = new Bundle();
                bundle.putLong("roomId", roomNativeBean.getRoomId());
                startActivity(QMUIFragmentActivity.intentOf(this, RoomIntroduceActivity.class, MeetIntroduceFragment.class, bundle));
                return;
            }
            // Types 0, 1 and 4 pass the page parameters as pageParams; types 2 and 3 pass the work
            // order id.
            openSchemeUrl("cxhealth://com.healthmgr.app/open?type=1&&pageParams=" + webNativeBean.getPageparams());
        } else if (webNativeBean.getType() == 2) {
            // Type 2 passes the work order id to the upload-information screen.
            UploadInformNativeBean uploadInformNativeBean = GsonUtils.fromJson(webNativeBean.getPageparams(), UploadInformNativeBean.class);
            if (mainInStack) {
                Intent intent = new Intent(this, UploadInformationActivity.class);
                intent.putExtra("workOrderId", uploadInformNativeBean.getWorkOrderId());
                startActivity(intent);
                return;
            }
            StringBuilder builder3 = new StringBuilder("cxhealth://com.healthmgr.app/open?type=2&&pageParams=");
            builder3.append(uploadInformNativeBean.getWorkOrderId());
            openSchemeUrl(builder3.toString());
        } else if (webNativeBean.getType() == 3) {
            // Type 3 uses the same work-order bean as type 2 but opens the schedule detail screen
            // instead.
            UploadInformNativeBean uploadInformNativeBean2 = GsonUtils.fromJson(webNativeBean.getPageparams(), UploadInformNativeBean.class);
            if (mainInStack) {
                Intent intent2 = new Intent(this, IntentionScheduleDetailActivity.class);
                intent2.putExtra("workOrderId", uploadInformNativeBean2.getWorkOrderId());
                startActivity(intent2);
                return;
            }
            StringBuilder builder4 = new StringBuilder("cxhealth://com.healthmgr.app/open?type=3&&pageParams=");
            builder4.append(uploadInformNativeBean2.getWorkOrderId());
            openSchemeUrl(builder4.toString());
        } else if (webNativeBean.getType() == 4) {
            // Type 4 opens a health project page keyed by its project id, with the project name as
            // the page title.
            WebProjectNativeBean webProjectNativeBean = GsonUtils.fromJson(webNativeBean.getPageparams(), WebProjectNativeBean.class);
            // As for type 0, only the running app's page needs the current user.
            if (mainInStack) {
                StringBuilder builder5 = new StringBuilder("https://web.portal.example/healthproject?projectId=");
                builder5.append(webProjectNativeBean.getProjectId());
                builder5.append("&customerId=");
                AppSession appSession2 = AppSession.INSTANCE;
                User user2 = AppSession.userData.getValue();
                Objects.requireNonNull(user2);
                builder5.append(user2.getNowId());
                String sb2 = builder5.toString();
                // The project URL is logged before the web page opens.
                LogUtils.dTag("WXEntryActivity", sb2);
                Intent intent = new Intent(this, BarFloatWebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", webProjectNativeBean.getName());
                intent.putExtra("url", sb2);
                intent.putExtra("desc", "");
                intent.putExtra("thumb", "");
                intent.putExtra("leftIconRes", 0);
                intent.putExtra("shareState", 1);
                intent.putExtra("enableCache", Boolean.TRUE);
                intent.putExtra("showProgress", false);
                startActivity(intent);
                return;
            }
            StringBuilder builder6 = new StringBuilder("cxhealth://com.healthmgr.app/open?type=4&&pageParams=");
            builder6.append(webNativeBean.getPageparams());
            openSchemeUrl(builder6.toString());
        }
    }

    /**
     * Every cold-start route ends here. Without a stored token the user sees login, and with one
     * MainActivity receives str as the intent's data URI.
     */
    public final void openSchemeUrl(String str) {
        if (TextUtils.isEmpty(UserTokenStore.instance.getToken())) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.setData(Uri.parse(str));
        startActivity(intent);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The final argument is the SDK's checkSignature flag.
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        try {
            // handleIntent calls onReq or onResp on this handler when the intent carries a WeChat
            // message.
            this.api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent rather than the one that first launched
        // the activity.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
        LogUtils.d("获取到响应错误code值为:" + baseReq.getType());
        // Type 3 only finishes. Type 4 is the show-message request that is cast to
        // ShowMessageFromWX.Req, and any other type reaches only the final finish.
        int type = baseReq.getType();
        if (type != 3) {
            if (type == 4) {
                ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                Log.e("WXEntryActivity", "==============goToShowMsg 111: ");
                if (req.getType() == 4) {
                    String str2 = req.message.messageExt;
                    Log.e("WXEntryActivity", "==============goToShowMsg 222: " + str2);
                    try {
                        if (!TextUtils.isEmpty(str2)) {
                            String str = "";
                            try {
                                // The key is the text before the first "=", and it is accepted if
                                // "article_id" contains it. So "article_id=42" yields "42". Text
                                // with no "=" makes substring(0, -1) throw, the exception is
                                // ignored, str stays empty, and the text is handled as a typed
                                // message.
                                if ("article_id".contains(str2.substring(0, str2.indexOf("=")))) {
                                    str = str2.substring(str2.indexOf("=") + 1);
                                }
                            } catch (Exception unused) {
                                // not a key=value message, handled as typed message below
                            }
                            // An empty value after "=" also falls through to the typed-message
                            // path with the whole extra.
                            if (!TextUtils.isEmpty(str)) {
                                handleArticleMsg(str);
                            } else {
                                handleTypedMsg(str2);
                            }
                            Log.e("WXEntryActivity", "==============goToShowMsg 333: " + str);
                        } else if (TextUtils.isEmpty(UserTokenStore.instance.getToken())) {
                            startActivity(new Intent(this, LoginActivity.class));
                        } else {
                            startActivity(new Intent(this, MainActivity.class));
                        }
                    } catch (Exception unused) {
                    }
                }
                // finish runs whether or not the handling above succeeded, because exceptions are
                // caught inside.
                finish();
            }
        } else {
            finish();
        }
        // Every request type reaches finish, so this entry activity does not stay on the back
        // stack.
        finish();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        // -4 and any other nonzero code except -2 show a centered toast, and -2 shows nothing.
        // Code 0 acts only for a SendAuth response.
        int i = baseResp.errCode;
        if (i == -4) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(17, 0, 0);
            toastUtils.show("发送被拒绝");
        } else if (i != -2) {
            if (i != 0) {
                ToastUtils toastUtils2 = new ToastUtils();
                toastUtils2.setGravity(17, 0, 0);
                toastUtils2.show("发送返回");
            } else if (baseResp instanceof SendAuth.Resp) {
                String str = ((SendAuth.Resp) baseResp).code;
                // Subscribers to the "WechatRegister" key on LiveEventBus receive the
                // authorization code from a successful WeChat login.
                LiveEventBus.get("WechatRegister").broadcast(str);
            }
        }
        finish();
    }
}
