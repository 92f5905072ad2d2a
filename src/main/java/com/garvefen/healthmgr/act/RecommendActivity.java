/*
 * Member recommendation screen that shares an invitation through a share helper. initView loads a
 * stored background image into iv_bg when one is saved and connects tv_share to
 * ShareClickListener. That listener loads the stored share image as a Bitmap with Glide into
 * ShareImageTarget. shareToWeChat builds a UserData from the current AppViewModel user,
 * Base64-encodes the string CalendarUtil.S1 returns for it, and passes the result as the code
 * parameter of the registration link it shares. SharePopListener maps the two share-pop buttons
 * onto shareToWeChat with true or false.
 */
package com.garvefen.healthmgr.act;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.necer.utils.CalendarUtil;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.widget.SharePop;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.bean.UserData;

import app.module.common.ktx.ext.SpUtil;
import app.module.common.ktx.ext.ViewClickUtil;
import app.module.common.share.ShareConfig;
import app.module.common.share.ShareHelper;
import app.module.common.vm.AppViewModel;
import app.module.health.act.ShareImageTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.nio.charset.Charset;
import java.util.Objects;

/**
 * 会员推荐
 */
public final class RecommendActivity extends TitleBarActivity {
    /**
     * isWxCircle true selects ShareConfig.Platform.WX and false selects Platform.WXFRIEND; onWx
     * passes true and onWxFriend passes false.
     */
    public final void shareToWeChat(boolean isWxCircle) {
        UserData userData = new UserData(null, null, 3, null);
        AppViewModel appVM = AppViewModel.INSTANCE;
        // With no current user, both number and name stay null in userData.
        User user = (User) AppViewModel.user.getValue();
        userData.setUser_number(user==null?null:user.getCustomer_code());
        User user1 = (User) AppViewModel.user.getValue();
        userData.setUser_name(user1==null?null:user1.getCustomer_name());
        String json = CalendarUtil.S1(userData);
        String base64Str=null;
        // Encoding runs only for a non-null, non-empty string; otherwise, or if encoding throws,
        // base64Str stays null and the check below throws.
        if(((json!=null)&&(!(json!=null&&(json.length()==0)==true)))){
            try {
                Charset charset = Charsets.UTF_8;
                byte[] strbytes = json.getBytes(charset);
               // Base64.DEFAULT wraps output into lines and ends it with a newline, which is why
               // the line breaks are stripped next.
               byte[] encoded = Base64.encode(strbytes,Base64.DEFAULT);
                base64Str= new String(encoded, charset);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        Intrinsics.checkNotNull(base64Str);
        // Removing \r and \n leaves one unbroken Base64 string, which Uri.encode then escapes for
        // the code query parameter.
        String url=StringsKt.replace$default(StringsKt.replace$default(base64Str, "\r", "", false, 4, null), "\n", "", false, 4, null);
        ShareHelper shareParam=ShareHelper.Companion.create(this);
        shareParam.setPlatform(isWxCircle?ShareConfig.Platform.WX:ShareConfig.Platform.WXFRIEND);
        String userName=userData.getUser_name();
        // The link also carries the current time in milliseconds as t, so each share builds a
        // different URL.
        shareParam.share(Intrinsics.stringPlus(userName, "送您一张特邀嘉宾卡"),
                "青禾医护，您的专业健康管理伙伴",
                "https://web.sample-health.example/Register?type=1&t="+System.currentTimeMillis()+"&code="+Uri.encode(url),"");
    }
    @Override
    public int getBodyLayout() {
        return 2131492986;
    }

    @Override
    public void initData() {

    }

    public final class SharePopListener implements SharePop.OnShareListener {
        @Override
        public void onWx() {
            shareToWeChat(true);
        }
        @Override
        public void onWxFriend() {
            shareToWeChat(false);
        }

    }

    @Override
    public void initView() {
        super.initView();
        TitleBar.setup(titleBar(), 0, null, "会员推荐", 0, null, 27);
        // An empty default means nothing is loaded when no background has been stored.
        String getUrl=SpUtil.sp(this, null, 1).getString("customer_recommend_bg_image", "");
        // Only a non-empty stored value is passed on to iv_bg.
        if(((getUrl!=null)&&(!(getUrl.length()==0)))){
            ImageView ivBannerCenter = (ImageView) findViewById(R.id.iv_bg);
            Intrinsics.checkNotNullExpressionValue(ivBannerCenter, "iv_bg");
            CalendarUtil.W0(ivBannerCenter,getUrl , 0, 0, false, false, 0, false, false, 254);
        }

        ShapeTextView shareView = (ShapeTextView)this.findViewById(R.id.tv_share);
        Intrinsics.checkNotNullExpressionValue(shareView, "tv_share");
        ViewClickUtil.click((View)shareView, new ShareClickListener());
    }

    private final class ShareClickListener extends Lambda implements Function1 {

        @Override
        public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View)it, "it");
            // Read on every click, so the latest stored share image is used; an empty value is
            // still handed to Glide as is.
            String getShareUrl=SpUtil.sp(RecommendActivity.this, null, 1).getString("customer_recommend_share_image", "");
            RecommendActivity activity = RecommendActivity.this;
            Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // asBitmap makes Glide hand ShareImageTarget a decoded Bitmap, and the request is tied
            // to this activity's lifecycle.
            RequestBuilder<Bitmap> requestBuilder = Glide.get(activity).getRequestManagerRetriever().get(activity).asBitmap().load(getShareUrl);
            requestBuilder.into(new ShareImageTarget(RecommendActivity.this));

            return Unit.INSTANCE;
        }

        /**
         * super(1) declares one argument, the clicked View.
         */
        ShareClickListener() {
            super(1);
        }
    }
}
