/*
 * Glide target for the user's head image on the give-service screen, built with the data bean and
 * a fallback resource. When the download succeeds, it does not use the delivered drawable; instead
 * it loads the bean's head portrait address again into iv_user_head_img through
 * ImageViewExtKt.load, passing 8 dp converted to pixels. When the load is cleared, it shows the
 * fallback resource with the same pixel value.
 */
package account.associate;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.garvefen.common.bean.AssociateShowBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.account.act.ConnectedAccountGivenActivity;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class HeadPortraitTarget extends CustomTarget {
    public final ConnectedAccountGivenActivity activity;
    public final AssociateShowBean bean;
    public final int placeholderRes;

    public HeadPortraitTarget(ConnectedAccountGivenActivity activity, AssociateShowBean associateShowBean, int i) {
        this.activity = activity;
        this.bean = associateShowBean;
        this.placeholderRes = i;
    }

    @Override
    public void onResourceReady(Object obj, Transition dVar) {
        Drawable drawable = (Drawable) obj;
        // The drawable only triggers this path. The image is reloaded from the bean, and a null
        // bean passes null to the loader.
        Intrinsics.checkNotNullParameter(drawable, "resource");
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.iv_user_head_img);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_user_head_img");
        AssociateShowBean associateShowBean = this.bean;
        ImageViewExtKt.load(imageView, associateShowBean == null ? null : associateShowBean.getHeadPortrait(), 0, 0, false, false, ConvertUtils.dp2px(8.0f), false, false);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.iv_user_head_img);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_user_head_img");
        ImageViewExtKt.load(imageView, this.placeholderRes, 0, 0, false, false, ConvertUtils.dp2px(8.0f), false, false);
    }
}
