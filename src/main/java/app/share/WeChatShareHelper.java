/*
 * Sends images and web links to WeChat through its open SDK. The constructor picks the doctor or
 * user app ID from AppSession.isDoctor and registers it. shareImage and shareWebpage check that
 * WeChat is installed, build a WXMediaMessage and pass it with a thumbnail source to sendMessage,
 * which shrinks the thumbnail and sends the request to the scene held in the scene field. A
 * webpage thumbnail comes from a bundled logo or from a URL loaded by Glide; with a URL, the
 * message is sent later from Glide's callback.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvefen.common.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.vm.coroutine.AppSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 微信分享帮忙类
 */
public final class WeChatShareHelper implements ShareTarget {
    //微信开放平台申请的ID
    private static final String APP_ID_DOCTOR = "YOUR_DOCTOR_WECHAT_APP_ID";
    private static final String APP_ID_USER = "YOUR_USER_WECHAT_APP_ID";
    public Context context;
    public IWXAPI api;
    /**
     * Copied into every request; it stays 0 unless a caller assigns it before sharing.
     */
    public int scene;

    public Function1<? super Boolean, Unit> callback;

    /**
     * @param context 作用域
     * @param block   回调
     */
    public WeChatShareHelper(Context context, Function1<? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        this.context = context;
        this.callback = block;
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        job.plus(mainDispatcher);
        //实例化
        boolean isDoctor = AppSession.isDoctor;
        // The same ID creates and registers the API, so the WeChat app used for sharing follows
        // the session role.
        String appId = isDoctor ? APP_ID_DOCTOR : APP_ID_USER;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        Intrinsics.checkNotNullExpressionValue(api, "createWXAPI(context, appId, true)");
        this.api = api;
        api.registerApp(appId);
    }


    @Override
    public void shareImage(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bmp");
        //判断是否安装了微信客户端
        if (api.isWXAppInstalled()) {
            //初始化一个WXImageObject对象
            WXImageObject imgObj = new WXImageObject(bitmap);
            //初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            // The caller's bitmap serves as both the shared image and the thumbnail source passed
            // below.
            msg.mediaObject = imgObj;
            //发送消息
            sendMessage(msg, bitmap, "img");
        } else {
            // When WeChat is missing, a centered toast is shown and nothing is sent.
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.show("请先安装微信");
        }
    }


    @Override
    public void shareWebpage(String title, String description, String webpageUrl, String thumbUrl) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "des");
        Intrinsics.checkNotNullParameter(webpageUrl, "webUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbBmp");
        //判断是否安装了微信客户端
        if (api.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            // An empty thumbUrl falls back to the role's bundled logo, decoded synchronously and
            // sent at once.
            if (TextUtils.isEmpty(thumbUrl)) {
                int iconId;
                if (AppSession.isDoctor)
                    iconId =  com.garvefen.common.R.mipmap.ic_doctor_app_logo;
                 else
                    iconId =  com.garvefen.common.R.mipmap.ic_app_logo;
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), iconId);
                sendMessage(msg, bmp, "webpage");
            } else {
                //网络图片转网络bitmap
                RequestBuilder request = Glide.with(App.getAppContext()).asBitmap().load(thumbUrl);

                // Sending waits for Glide: if the image never loads, onResourceReady does not run
                // and no message goes out.
                request.into(new CustomTarget() {
                    @Override
                    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {}
                    @Override
                    public void onResourceReady(Object obj, Transition transition) {
                        Bitmap bmp = (Bitmap) obj;
                        Intrinsics.checkNotNullParameter(bmp, "resource");
                        // Sending an ARGB_8888 copy means sendMessage recycles the copy, not the
                        // bitmap Glide delivered.
                        sendMessage(msg, bmp.copy(Bitmap.Config.ARGB_8888, false), "webpage");
                    }
                });
            }
        } else {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.show("请先安装微信");
        }
    }

    /**
     * 发送数据
     *
     * @param msg  WXMediaMessage 对象
     * @param type 类型发送的类型
     */
    public final void sendMessage(WXMediaMessage msg, Bitmap bitmap, String type) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The thumbnail is forced to 150x150, so a non-square source is stretched; a 300x150 image
        // is squeezed to half its width.
        Intrinsics.checkNotNullParameter(type, "type");
        //为 WXMediaMessage 添加缩略图
        if (bitmap != null) {
            //创建缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            // The source is recycled right after scaling to 150x150 unless scaling returned it, so
            // callers lose their bitmap once it has been passed in.
            if (thumbBmp != bitmap) {
                bitmap.recycle();
            }
            //设置缩略图
            msg.setThumbImage(thumbBmp);
        }
        //创建 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction 字段用于唯一标识一个请求
        req.transaction = type + System.currentTimeMillis();
        // The transaction is the type followed by the current milliseconds, e.g. "webpage" plus
        // System.currentTimeMillis().
        req.message = msg;
        req.scene = scene;
        //调用api 接口发送数据到微信
        api.sendReq(req);
    }

}
