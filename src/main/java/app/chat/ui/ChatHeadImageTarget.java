/*
 * Glide target that fills the user head image on ChatUserInfoActivity. When a load finishes, it
 * ignores the delivered drawable and starts a second load of the user's portrait URL into
 * iv_user_head_img. When the load is cleared, it loads the drawable resource id headResId into the
 * same view instead. Both loads pass the same options, including 8 dp converted to pixels.
 */
package app.chat.ui;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

import com.blankj.utilcode.util.ConvertUtils;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.common.bean.User;

import kotlin.jvm.internal.Intrinsics;

public final class ChatHeadImageTarget extends CustomTarget<Drawable> {
    public final ChatUserInfoActivity activity;
    public final User user;
    /**
     * Drawable resource id loaded into the head image when the request is cleared.
     */
    public final int headResId;

    public ChatHeadImageTarget(ChatUserInfoActivity chatUserInfoActivity, User user, int i) {
        super();
        this.activity = chatUserInfoActivity;
        this.user = user;
        this.headResId = i;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Only the portrait URL is used, not the loaded resource.
        Intrinsics.checkNotNullParameter(resource, "resource");
        ImageView ivUserHeadImg = (ImageView)this.activity.findViewById(R.id.iv_user_head_img);
        Intrinsics.checkNotNullExpressionValue(ivUserHeadImg, "iv_user_head_img");
        User user = this.user;
        // A null user passes a null URL to the loader.
        ImageViewExtKt.load(ivUserHeadImg, user == null ? null : user.getHead_portrait(), 0, 0, false, false, ConvertUtils.dp2px(8.0F), false, false);
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
        ImageView ivUserHeadImg = (ImageView)this.activity.findViewById(R.id.iv_user_head_img);
        Intrinsics.checkNotNullExpressionValue(ivUserHeadImg, "iv_user_head_img");
        // Uses the resource id overload of load, so no network request is needed for the fallback.
        ImageViewExtKt.load(ivUserHeadImg, headResId, 0, 0, false, false, ConvertUtils.dp2px(8.0F), false, false);
    }
}
