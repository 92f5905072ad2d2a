/*
 * Glide target that, when its load finishes or is cleared, calls ImageViewExtKt.load on the ivHead
 * view of a list row's view holder, using the AssociateListBean and position captured at
 * construction and a 10 dp value.
 */
package app.associate.image;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.common.bean.AssociateListBean;
import com.garvefen.healthmgr.R$id;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class AvatarImageTarget extends CustomTarget {
    public final BaseViewHolder holder;
    public final int position;
    public final AssociateListBean bean;

    public AvatarImageTarget(BaseViewHolder baseViewHolder, AssociateListBean associateListBean, int i) {
        this.holder = baseViewHolder;
        this.bean = associateListBean;
        this.position = i;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        // The delivered resource and transition are not used; the bean's head portrait is what
        // gets passed, and dp2px turns 10 dp into pixels, e.g. 30 px at screen density 3.
        ImageViewExtKt.load((ImageView) this.holder.getView(R$id.ivHead), this.bean.getHead_portrait(), 0, 0, false, false, ConvertUtils.dp2px(10.0f), false, false);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        BaseViewHolder baseViewHolder = this.holder;
        ImageViewExtKt.load((ImageView) baseViewHolder.getView(R$id.ivHead), this.position, 0, 0, false, false, ConvertUtils.dp2px(10.0f), false, false);
    }
}
