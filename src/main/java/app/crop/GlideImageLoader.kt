/*
 * Loads images with Glide for uCrop in two ways. One shows a URL in an ImageView at a fixed 180 by
 * 180 size, but skips the load when the hosting Activity is finishing or destroyed. The other
 * decodes a Uri into a bitmap no larger than the given bounds and hands it to the callback through
 * CropBitmapTarget.
 */
package app.crop

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCropImageEngine

class GlideImageLoader: UCropImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // 为 true 表示所在的 Activity 仍可用（未结束、未销毁）
        val isDestroy = if (context is Activity) {
            !context.isFinishing && !context.isDestroyed
        } else if (context is ContextWrapper && context.baseContext is Activity) {
            // Only one level of wrapping is unwrapped; a wrapper around another wrapper falls
            // through to the else branch.
            !(context.baseContext as Activity).isFinishing && !(context.baseContext as Activity).isDestroyed
        } else {
            // Contexts not tied to an Activity, such as the application context, count as usable.
            true
        }
        if (!isDestroy) {
            return
        }
        Glide.with(context)
            .load(url).override(180, 180).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: Uri,
        maxWidth: Int,
        maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap>
    ) {
        val glideRequest = Glide.with(context).asBitmap()
            .load(url).override(maxWidth, maxHeight)
        // The bitmap arrives asynchronously through CropBitmapTarget, and arrives as null if the
        // load is cleared.
        glideRequest.into(CropBitmapTarget(call))
    }
}
