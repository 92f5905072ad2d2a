package app.associate.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.just.agentweb.LogUtils;
import com.garvefen.common.bean.AssociateListBean;
import com.garvefen.healthmgr.R$id;

import s.f.a.q.l.g;
import s.f.a.q.m.d;

/**
 * Image load target for an associate row; both outcomes draw into the row's ivHead view with the
 * same trailing arguments.
 */
public final class AvatarImageTarget extends g {
    public final BaseViewHolder holder;
    public final int position;
    public final AssociateListBean bean;

    public AvatarImageTarget(BaseViewHolder baseViewHolder, AssociateListBean associateListBean, int i) {
        this.holder = baseViewHolder;
        this.bean = associateListBean;
        this.position = i;
    }

    /**
     * On success the bean's head_portrait is passed rather than the delivered resource, so obj is
     * ignored.
     */
    @Override
    public void b(Object obj, d transition) {
        LogUtils.n1((ImageView) this.holder.getView(R$id.ivHead), this.bean.getHead_portrait(), 0, 0, false, false, l1.a.a.a.a.E(10.0f), false, false, 222);
    }

    /**
     * On failure the int position is passed where success passes the portrait, so the two calls
     * differ only in that argument.
     */
    @Override
    public void e(Drawable drawable) {
        BaseViewHolder baseViewHolder = this.holder;
        LogUtils.n1((ImageView) baseViewHolder.getView(R$id.ivHead), this.position, 0, 0, false, false, l1.a.a.a.a.E(10.0f), false, false, 222);
    }
}
