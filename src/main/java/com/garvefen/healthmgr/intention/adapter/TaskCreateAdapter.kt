/*
 * Binds upload-file entries for task creation to square thumbnails with a loading spinner and a
 * cancel control. By state, convert shows the add button (0), a spinner in place of the image (1),
 * the file with an optional cancel control (2), or the cancel control alone (3). Each of these
 * states sets its own left margin. After the switch, the spinner is resized and centred on every
 * bind. loadFileIcon picks either the real image or a type icon from the lowercased path ending.
 */
package com.garvefen.healthmgr.intention.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.dp2px
import com.garvefen.common.androidktx.core.load
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.blankj.utilcode.util.ConvertUtils
import java.util.Locale
import app.ui.view.hide
import app.ui.view.show

class TaskCreateAdapter(
    layoutResId: Int = R.layout.item_create_task_file,
    data: MutableList<UploadFileBean>,
    private var imageSize: Int
) :
    BaseQuickAdapter<UploadFileBean, BaseViewHolder>(
        layoutResId,
        data
    ) {
    /**
     * Registering iv_cancel makes taps on it be reported through the adapter's item-child click
     * listener together with the item position.
     */
    init {
        addChildClickViewIds(R.id.iv_cancel)
    }

    override fun convert(holder: BaseViewHolder, item: UploadFileBean) {
        val iv = holder.getView<QMUIRadiusImageView2>(R.id.iv)
        val loadingView = holder.getView<QMUILoadingView>(R.id.loadingView)
        val layoutParams = (iv.layoutParams as RelativeLayout.LayoutParams)
        layoutParams.width = imageSize
        layoutParams.height = imageSize
        when (item.state) {
            0 -> {
                //按钮
                loadingView.hide()
                holder.setVisible(R.id.iv, true)
                // setGone with true sets the cancel control to GONE, so the add-button cell never
                // shows it.
                holder.setGone(R.id.iv_cancel, true)
                iv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_upload_file_btn_add))
                layoutParams.leftMargin = ConvertUtils.dp2px(12f)
                layoutParams.rightMargin = ConvertUtils.dp2px(4f)
            }
            1 -> {
                //上传中
                loadingView.show()
                holder.setVisible(R.id.iv, false)
                loadingView.setColor(context.resources.getColor(R.color.color_6DAEFE))
                // The spinner takes half the thumbnail size, e.g. 200 px gives 100 px. For odd
                // sizes, integer division drops the half pixel.
                loadingView.setSize(imageSize / 2)
                holder.setGone(R.id.iv_cancel, true)
                layoutParams.leftMargin = ConvertUtils.dp2px(4f)

            }
            2 -> {
                //显示数据
                loadingView.hide()
                holder.setVisible(R.id.iv, true)
                // The cancel control is hidden only when delete is 1. Any other value, including
                // 0, leaves it visible.
                holder.setGone(R.id.iv_cancel, item.delete != 1)
                // The local path is preferred. When it is null or empty, fileNetPath must be
                // non-null for the !! to pass.
                if (TextUtils.isEmpty(item.fileLocalPath)) {
                    loadFileIcon(context,iv, item.fileNetPath!!, item.fileNetPath!!.lowercase(Locale.getDefault()))
                } else {
                    loadFileIcon(
                        context,
                        iv,
                        item.fileLocalPath!!,
                        item.fileLocalPath!!.lowercase(Locale.getDefault())
                    )
                }
                // Only adapter position 0 with isShow set gets 16dp. isShow false, any other
                // position, or NO_POSITION (-1) gets 4dp.
                if (!item.isShow || holder.bindingAdapterPosition != 0) {
                    layoutParams.leftMargin = ConvertUtils.dp2px(4f)
                } else {
                    layoutParams.leftMargin = ConvertUtils.dp2px(16f)
                }

            }
            // This branch hides iv, so a recycled holder shows only the cancel control.
            3 -> {
                loadingView.hide()
                holder.setVisible(R.id.iv, false)
                holder.setGone(R.id.iv_cancel, false)
                layoutParams.leftMargin = ConvertUtils.dp2px(4f)
            }

        }
        // This runs after the switch, so in every state the spinner stays a centred square of
        // imageSize / 2, e.g. 101 gives 50 px.
        val groupLoadingViewParams = (loadingView.layoutParams as RelativeLayout.LayoutParams)
        groupLoadingViewParams.width = imageSize / 2
        groupLoadingViewParams.height = imageSize / 2
        groupLoadingViewParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        loadingView.layoutParams = groupLoadingViewParams


        // Writing the params back triggers a relayout, so the size and margin edits apply.
        iv.layoutParams = layoutParams

    }

    /**
     * ext is the lowercased path used only for suffix matching, and path keeps its case for
     * loading. The first matching branch wins, so "a.DOCX" shows the Word icon and "scan.bmp"
     * loads as an image. Image corners use context.dp2px(4f), with the adapter's context passed
     * in.
     */
    private fun loadFileIcon(
        context: Context,
        view: QMUIRadiusImageView2,
        path: String,
        ext: String
    ) {
        when {
            ext.endsWith("jpeg")
                    || ext.endsWith("jpg")
                    || ext.endsWith("png")
                    || ext.endsWith(".bmp") -> {
                view.load(
                    url = path,
                    roundRadius = context.dp2px(4f)
                )
            }

            ext.endsWith("word") || ext.endsWith("doc") || ext.endsWith("docx") -> {
                view.load(R.drawable.file_type_word)
            }

            ext.endsWith("pdf") -> {
                view.load(R.drawable.file_type_pdf)
            }
            ext.endsWith("excel") || ext.endsWith("xls") || ext.endsWith("xlsx") -> {
                view.load(R.drawable.file_type_excel)
            }
            ext.endsWith("mp3") || ext.endsWith("amr") || ext.endsWith("m4a") -> {
                view.load(R.drawable.file_type_audio)
            }
            else -> {
                view.load(R.drawable.file_type_other)
            }
        }
    }
}
