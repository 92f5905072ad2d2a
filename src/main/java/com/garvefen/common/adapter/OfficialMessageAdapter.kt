/*
 * Fills each row of an EasyAdapter list of health customer messages with its time, optional text
 * and optional image, and opens the message URL in WebActivity when the row is tapped. The inner
 * ImageLoader lets an XPopup image viewer show full-size images and fetch them as files through
 * Glide.
 */
package com.garvefen.common.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.garvefen.common.App
import com.garvefen.common.R
import com.garvefen.common.androidktx.base.WebActivity
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.im.HealthCustomerMessageDataBean
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.util.GlideRoundTransform
import com.garvefen.common.util.TimeUtil
import java.io.File

class OfficialMessageAdapter(data: List<HealthCustomerMessageDataBean>) :
    EasyAdapter<HealthCustomerMessageDataBean>(
        data,
        R.layout.adapter_official_message
    ) {

    /**
     * Width limits taken from the screen width as one sixth, one fifth and one half, so a 1080 px
     * wide screen gives 180, 216 and 540.
     */
    var minWidth = (ScreenUtils.getScreenWidth() / 6f).toInt()
    var maxWidth = (ScreenUtils.getScreenWidth() / 5f).toInt()
    var maxWidth2 = (ScreenUtils.getScreenWidth() / 2f).toInt()

    /**
     * Each branch below sets visibility both ways, because a recycled row view keeps the state
     * left by the message bound before.
     */
    override fun bind(holder: ViewHolder, t: HealthCustomerMessageDataBean, position: Int) {
        // 1000 is added to send_time before TimeUtil.getDate2 formats it.
        holder.getView<TextView>(R.id.tv_time).text = TimeUtil.getDate2(t.send_time + 1000L)
        if (!TextUtils.isEmpty(t.text)) {
            holder.getView<View>(R.id.tv_text).visible()
            holder.getView<TextView>(R.id.tv_text).text = t.text
        } else {
            holder.getView<View>(R.id.tv_text).gone()
        }
        if (!TextUtils.isEmpty(t.image)) {
            holder.getView<View>(R.id.iv_img).visible()
            // When text is present, the image goes through GlideRoundTransform with corner
            // exceptions and a cross-fade, and RESOURCE caches the transformed result. An
            // image-only message uses the load extension with 8 dp converted to pixels instead.
            if (!TextUtils.isEmpty(t.text)) {
                Glide.with(holder.itemView.context)
                    .load(t.image)
                    .apply(
                        RequestOptions().centerCrop()
                            .transform(GlideRoundTransform(holder.itemView.context, 8).apply {
                                setExceptCorner(false, false, true, true)
                            })
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.getView<ImageView>(R.id.iv_img))
            } else {
                holder.getView<ImageView>(R.id.iv_img)
                    .load(
                        t.image,
                        x = ConvertUtils.dp2px(8f)
                    )
            }
        } else {
            holder.getView<View>(R.id.iv_img).gone()
        }
        // The whole sc_all view takes the click. A null or empty url makes the tap do nothing, and
        // a null title becomes an empty string.
        holder.getView<View>(R.id.sc_all).click {
            if (!t.url.isNullOrEmpty()) {
                WebActivity.start(t.title ?: "", t.url ?: "")
            }
        }
    }

    inner class ImageLoader : XPopupImageLoader {
        /**
         * SIZE_ORIGINAL makes Glide load the image at its full size rather than the ImageView's
         * size.
         */
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            Glide.with(imageView).load(uri).apply(
                RequestOptions().override(Target.SIZE_ORIGINAL)
            ).into(imageView)
        }

        /**
         * submit().get() blocks the calling thread until the download ends. Any failure is printed
         * and yields null, and App.getContext() is used in place of the passed context.
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            return try {
                Glide.with(App.getContext()).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

}
