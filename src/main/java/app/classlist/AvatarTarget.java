/*
 * Glide target for a list row's avatar. When a load finishes, it reloads the user's head portrait
 * into the row's ivAvatar view. When the load is cleared, it shows the placeholder resource
 * instead. Both loads pass 12 dp converted to pixels.
 */
package app.classlist;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.User;

public final class AvatarTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final ViewHolder holder;
    public final User user;
    public final int placeholderId;

    public AvatarTarget(final ViewHolder viewHolder, final User user, final int placeholderId) {
        this.holder = viewHolder;
        this.user = user;
        this.placeholderId = placeholderId;
    }

    @Override
    public void onResourceReady(final Object resource, final com.bumptech.glide.request.transition.Transition transition) {
        // The view's tag under the ivAvatar key must be this exact User instance, compared by
        // identity. A row that has since been rebound to another user is left untouched. The
        // delivered resource is never used.
        if (this.holder.getView(com.garvefen.common.R.id.ivAvatar).getTag(com.garvefen.common.R.id.ivAvatar) != this.user) return;
        // dp2px scales by screen density, e.g. 12 dp at density 3.0 gives 36 px.
        ImageViewExtKt.load((ImageView)this.holder.getView(com.garvefen.common.R.id.ivAvatar), this.user.getHead_portrait(), 0, 0, false, false, ConvertUtils.dp2px(12.0f), false, false);
    }

    @Override
    public void onLoadCleared(final Drawable drawable) {
        // Fall back to the placeholder avatar.
        if (this.holder.getView(com.garvefen.common.R.id.ivAvatar).getTag(com.garvefen.common.R.id.ivAvatar) != this.user) return;
        ImageViewExtKt.load((ImageView)this.holder.getView(com.garvefen.common.R.id.ivAvatar), this.placeholderId, 0, 0, false, false, ConvertUtils.dp2px(12.0f), false, false);
    }
}
