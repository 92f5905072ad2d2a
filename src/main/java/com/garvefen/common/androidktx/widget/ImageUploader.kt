/*
 * Shows the image paths in the public paths list as a three-column grid of center-cropped
 * ImageViews. The adapter reads paths on every count and bind, so the grid only changes after the
 * adapter is notified of an edit to the list.
 */
package com.garvefen.common.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.RemovePathAction
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.androidktx.core.load

/** Grid of the chosen images (paths); tapping an image takes it out of the list. */
class ImageUploader @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : RecyclerView(context, attributeSet) {
    val paths = arrayListOf<String>()

    init {
        // Three columns, so each cell is a third of the grid's width.
        layoutManager = GridLayoutManager(context, 3)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : ViewHolder(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The cell fills its column and is 100dp tall.
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(100f))
            }) {}

            override fun getItemCount() = paths.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val path = paths[position]
                (holder.itemView as ImageView).load(path)
                // The listener captures the path bound here and hands this view, that path and the
                // clicked view to RemovePathAction; a later bind replaces the listener.
                holder.itemView.setOnClickListener { RemovePathAction(this@ImageUploader, path).invoke(it) }
            }
        }
    }
}
