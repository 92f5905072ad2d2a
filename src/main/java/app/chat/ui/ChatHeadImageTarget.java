package app.chat.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.garvefen.common.R;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.common.bean.User;

import kotlin.jvm.internal.Intrinsics;

/**
 * Glide-style target: on load it shows the user's portrait with rounded corners, on error the
 * fallback resource.
 */
public final class ChatHeadImageTarget extends s.f.a.q.l.g {
    public final ChatUserInfoActivity activity;
    public final User user;
    public final int headResId;

    public ChatHeadImageTarget(ChatUserInfoActivity chatUserInfoActivity, User user, int i) {
        super();
        this.activity = chatUserInfoActivity;
        this.user = user;
        this.headResId = i;
    }

    @Override
    public void b(Object resource, s.f.a.q.m.d transition) {
        // The resource is expected to be a Drawable, but only the portrait URL is used.
        Intrinsics.checkNotNullParameter((Drawable) resource, "resource");
        ImageView ivUserHeadImg = (ImageView)this.activity.findViewById(R.id.iv_user_head_img);
        Intrinsics.checkNotNullExpressionValue(ivUserHeadImg, "iv_user_head_img");
        User user = this.user;
        // A null user passes a null portrait to n1.
        LogUtils.n1(ivUserHeadImg, user == null ? null : user.getHead_portrait(), 0, 0, false, false, l1.a.a.a.a.E(8.0F), false, false, 222);
    }

    @Override
    public void e(Drawable errorDrawable) {
        ImageView ivUserHeadImg = (ImageView)this.activity.findViewById(R.id.iv_user_head_img);
        Intrinsics.checkNotNullExpressionValue(ivUserHeadImg, "iv_user_head_img");
        // On error, headResId is shown with the same 8-unit corner radius.
        LogUtils.n1(ivUserHeadImg, headResId, 0, 0, false, false, l1.a.a.a.a.E(8.0F), false, false, 222);
    }
}
