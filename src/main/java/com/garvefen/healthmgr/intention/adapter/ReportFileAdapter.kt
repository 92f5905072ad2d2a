/*
 * Binds upload-file entries to square thumbnails in a list. convert sizes each image view to
 * imageSize and then acts on the item's state: 0 shows the add-file drawable, 1 hides the image,
 * and 2 sets margins from uiPos and shows the file. For state 2, loadFileIcon shows either the
 * real image with rounded corners or a type icon chosen from the path's lowercased ending.
 */
package com.garvefen.healthmgr.intention.adapter

import android.text.TextUtils
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.load
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.blankj.utilcode.util.ConvertUtils
import java.util.Locale

/**
 * imageSize is a pixel size used as both the width and the height of every thumbnail.
 */
class ReportFileAdapter(
    layoutResId: Int = R.layout.item_upload_file_detail,
    data: MutableList<UploadFileBean>,
    private var imageSize: Int
) :
    BaseQuickAdapter<UploadFileBean, BaseViewHolder>(
        layoutResId,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: UploadFileBean) {
        val iv = holder.getView<QMUIRadiusImageView2>(R.id.iv)
        // The holder's existing params object is edited in place and written back at the end of
        // convert.
        val layoutParams = (iv.layoutParams as RelativeLayout.LayoutParams)
        layoutParams.width = imageSize
        layoutParams.height = imageSize
        // Holders are reused, but this method only resets margins in state 2. A recycled holder can
        // therefore carry old margins into a state 0 row.
        when (item.state) {
            0 -> {
                //按钮
                iv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_upload_file_btn_add))
                holder.setVisible(R.id.iv, true)

            }
            // In this adapter library setVisible(false) makes the view INVISIBLE, not GONE, so an
            // uploading row keeps its thumbnail space.
            1 -> {
                //上传中
                holder.setVisible(R.id.iv, false)
            }
            2 -> {
                //显示数据
                if (item.uiPos == 0) {
                    layoutParams.leftMargin = ConvertUtils.dp2px(12f)
                    layoutParams.rightMargin = ConvertUtils.dp2px(4f)
                } else {
                    layoutParams.leftMargin = ConvertUtils.dp2px(4f)
                    layoutParams.rightMargin = ConvertUtils.dp2px(4f)
                }
                holder.setVisible(R.id.iv, true)
                // A non-empty local path wins over the network path. When the local path is null
                // or empty, fileNetPath must be non-null or the !! throws NullPointerException.
                if (TextUtils.isEmpty(item.fileLocalPath)) {
                    loadFileIcon(iv, item.fileNetPath!!, item.fileNetPath!!.lowercase(Locale.getDefault()))
                } else {
                    loadFileIcon(
                        iv,
                        item.fileLocalPath!!,
                        item.fileLocalPath!!.lowercase(Locale.getDefault())
                    )
                }

            }
        }
        // Reassigning the params makes the view request a new layout, so the size and margin edits
        // take effect.
        iv.layoutParams = layoutParams

    }

    /**
     * path keeps its case for loading, while ext is the same string lowercased and used only for
     * matching. So "Scan.JPG" hits the image branch but still loads from Scan.JPG. Branches are
     * checked in order against plain suffixes, so bmp needs its dot while jpg, png, doc, pdf and
     * the others do not.
     */
    private fun loadFileIcon(view: QMUIRadiusImageView2, path: String, ext: String) {
        when {
            ext.endsWith("jpeg")
                    || ext.endsWith("jpg")
                    || ext.endsWith("png")
                    || ext.endsWith(".bmp") -> {
                view.load(
                    url = path,
                    roundRadius = ConvertUtils.dp2px(4f)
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
