package com.garvefen.healthmgr.intention.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.just.agentweb.Z
import com.just.agentweb.n1
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import lib.android.ui.util.AdaptUtils
import java.util.Locale
import app.core.common.ui.view.hide
import app.core.common.ui.view.show

/**
 * Upload tiles on the task creation screen. States: 0 is the add button, 1 is uploading, 2 is a
 * loaded file, and 3 shows only the cancel control.
 */
class TaskCreateAdapter(
    layoutResId: Int = R.layout.item_create_task_file,
    data: MutableList<UploadFileBean>,
    private var imageSize: Int
) :
    BaseQuickAdapter<UploadFileBean, BaseViewHolder>(
        layoutResId,
        data
    ) {
    init {
        // Registers the cancel icon so the adapter's child click listener receives taps on it.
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
                holder.setGone(R.id.iv_cancel, true)
                iv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_upload_file_btn_add))
                layoutParams.leftMargin = AdaptUtils.dpToPx(12f)
                layoutParams.rightMargin = AdaptUtils.dpToPx(4f)
            }
            1 -> {
                //上传中
                loadingView.show()
                holder.setVisible(R.id.iv, false)
                loadingView.color = context.resources.getColor(R.color.color_6DAEFE)
                // The spinner is half the tile size. For example, a 120px tile gives a 60px
                // spinner.
                loadingView.setSize(imageSize / 2)
                holder.setGone(R.id.iv_cancel, true)
                layoutParams.leftMargin = AdaptUtils.dpToPx(4f)

            }
            2 -> {
                //显示数据
                loadingView.hide()
                holder.setVisible(R.id.iv, true)
                // The cancel icon is hidden when delete is anything other than 1.
                holder.setGone(R.id.iv_cancel, item.delete != 1)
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
                // The 16dp leading margin applies only when isShow is true and the item sits at
                // adapter position 0. All other tiles get 4dp.
                if (!item.isShow || holder.bindingAdapterPosition != 0) {
                    layoutParams.leftMargin = AdaptUtils.dpToPx(4f)
                } else {
                    layoutParams.leftMargin = AdaptUtils.dpToPx(16f)
                }

            }
            // This branch does not set the visibility of iv, so a recycled holder keeps whatever
            // visibility it had before.
            3 -> {
                loadingView.hide()
                holder.setGone(R.id.iv_cancel, false)
                layoutParams.leftMargin = AdaptUtils.dpToPx(4f)
            }

        }
        // The loading view is resized and centred in every state, so it always matches the current
        // imageSize.
        val groupLoadingViewParams = (loadingView.layoutParams as RelativeLayout.LayoutParams)
        groupLoadingViewParams.width = imageSize / 2
        groupLoadingViewParams.height = imageSize / 2
        groupLoadingViewParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        loadingView.layoutParams = groupLoadingViewParams


        iv.layoutParams = layoutParams

    }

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
                view.n1(
                    url = path,
                    radius = context.Z(4f)
                )
            }

            ext.endsWith("word") || ext.endsWith("doc") || ext.endsWith("docx") -> {
                view.n1(R.drawable.file_type_word)
            }

            ext.endsWith("pdf") -> {
                view.n1(R.drawable.file_type_pdf)
            }
            ext.endsWith("excel") || ext.endsWith("xls") || ext.endsWith("xlsx") -> {
                view.n1(R.drawable.file_type_excel)
            }
            ext.endsWith("mp3") || ext.endsWith("amr") || ext.endsWith("m4a") -> {
                view.n1(R.drawable.file_type_audio)
            }
            else -> {
                view.n1(R.drawable.file_type_other)
            }
        }
    }
}
