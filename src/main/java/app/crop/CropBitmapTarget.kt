/*
 * Bridges a Glide bitmap load to a uCrop callback: the loaded bitmap goes to the listener, and a
 * cleared load reports null.
 */
package app.crop

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yalantis.ucrop.UCropImageEngine

class CropBitmapTarget(private val listener: UCropImageEngine.OnCallbackListener<Bitmap>?): CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener?.onCall(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        listener?.onCall(null)
    }
}
