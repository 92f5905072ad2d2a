package app.classlist;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import adapt.util.AdaptUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.User;

/**
 * Loads the avatar of one list row into its ivAvatar view, falling back to a placeholder resource
 * when loading fails.
 */
public final class AvatarTarget extends s.f.a.q.l.g {
    public final ViewHolder holder;
    public final User user;
    public final int placeholderId;

    public AvatarTarget(final ViewHolder viewHolder, final User user, final int placeholderId) {
        this.holder = viewHolder;
        this.user = user;
        this.placeholderId = placeholderId;
    }

    @Override
    public void b(final Object resource, final s.f.a.q.m.d transition) {
        // The loaded resource is not used; the user's head portrait URL is loaded again into the
        // row's avatar with 12dp corners.
        com.just.agentweb.LogUtils.n1((ImageView)this.holder.getView(com.garvefen.common.R.id.ivAvatar), this.user.getHead_portrait(), 0, 0, false, false, AdaptUtils.dp2px(12.0f), false, false, 222);
    }

    /**
     * Called when loading fails; draws the placeholder resource id given at construction.
     */
    @Override
    public void e(final Drawable drawable) {
        // Fall back to the placeholder avatar.
        com.just.agentweb.LogUtils.n1((ImageView)this.holder.getView(com.garvefen.common.R.id.ivAvatar), this.placeholderId, 0, 0, false, false, AdaptUtils.dp2px(12.0f), false, false, 222);
    }
}
