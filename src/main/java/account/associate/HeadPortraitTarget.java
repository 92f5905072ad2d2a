package account.associate;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.garvefen.common.bean.AssociateShowBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.account.act.ConnectedAccountGivenActivity;

import kotlin.jvm.internal.Intrinsics;
import s.f.a.q.l.g;
import s.f.a.q.m.d;

/**
 * Image target for the head portrait: on success it reloads the portrait URL with corners of 8, on
 * failure it shows the gender fallback.
 */
public final class HeadPortraitTarget extends g {
    public final ConnectedAccountGivenActivity activity;
    public final AssociateShowBean bean;
    public final int placeholderRes;

    public HeadPortraitTarget(ConnectedAccountGivenActivity activity, AssociateShowBean associateShowBean, int i) {
        this.activity = activity;
        this.bean = associateShowBean;
        this.placeholderRes = i;
    }

    @Override
    public void b(Object obj, d dVar) {
        Drawable drawable = (Drawable) obj;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.iv_user_head_img);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_user_head_img");
        AssociateShowBean associateShowBean = this.bean;
        // The portrait is loaded again from the bean's URL instead of the delivered drawable; a
        // null bean passes a null URL.
        LogUtils.n1(imageView, associateShowBean == null ? null : associateShowBean.getHeadPortrait(), 0, 0, false, false, l1.a.a.a.a.E(8.0f), false, false, 222);
    }

    @Override
    public void e(Drawable drawable) {
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.iv_user_head_img);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_user_head_img");
        // Uses the fallback resource chosen by gender when this target was built.
        LogUtils.n1(imageView, this.placeholderRes, 0, 0, false, false, l1.a.a.a.a.E(8.0f), false, false, 222);
    }
}
