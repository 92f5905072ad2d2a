/*
 * Loads images into ImageViews with Glide from one options builder, and adapts that loading to
 * XPopup's image viewer.
 */
package com.garvefen.common.androidktx.core

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/** Loads url (address, File, Uri or resource id) with Glide; roundRadius is in px. */
fun ImageView.load(url: Any?, placeholder: Int = 0, error: Int = 0, isCircle: Boolean = false, isCenterCrop: Boolean = false,
                   roundRadius: Int = 0, isCrossFade: Boolean = false, isForceOriginalSize: Boolean = false) {
    // A resource id of 0 means no placeholder or error image.
    var options = RequestOptions().placeholder(placeholder).error(error)
    if (isCenterCrop) options = options.centerCrop()
    // A circle crop wins over roundRadius, and either can follow centerCrop. For a radius such as
    // 20 px, CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image.
    if (isCircle) options = options.transform(CircleCrop())
    else if (roundRadius > 0) options = options.transform(CenterCrop(), RoundedCorners(roundRadius))
    // Loads at full resolution instead of fitting the view's size.
    if (isForceOriginalSize) options = options.override(Target.SIZE_ORIGINAL)
    val request = Glide.with(this).load(url).apply(options)
    (if (isCrossFade) request.transition(DrawableTransitionOptions.withCrossFade()) else request).into(this)
}

/** Image loader of XPopup's image viewer, backed by Glide. */
class GlideImageLoader : XPopupImageLoader {
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        imageView.load(uri, isForceOriginalSize = true)
    }

    override fun getImageFile(context: Context, uri: Any): File? =
        try {
            // Blocks until Glide has the file downloaded or cached; any exception gives null.
            Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            null
        }
}
