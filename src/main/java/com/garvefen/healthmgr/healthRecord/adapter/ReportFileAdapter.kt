/*
 * Binds each upload entry to an itemSize-square tile that shows an add button, hides itself, or
 * previews the file. convert reads the bean's state and, for files, uiPos to set margins. It then
 * hands the path to loadFileIcon, which checks the same suffixes in the same order as
 * OriginalSourceAdapter.loadFileIcon.
 */
package com.garvefen.healthmgr.healthRecord.adapter

import android.text.TextUtils
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.load
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import java.util.Locale

class ReportFileAdapter(layoutId: Int = R.layout.item_report_img, data: MutableList<Any>, var itemSize: Int) :
        BaseQuickAdapter<Any, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are held as Any but cast unconditionally, so every element must be an
        // UploadFileBean or binding throws ClassCastException.
        val upBean = item as UploadFileBean
        val mLoadingIv = holder.getView<QMUIRadiusImageView2>(R.id.original_source_img)
        // Size and topMargin are reset on every bind and written back at the end, whatever the
        // state.
        val layoutParams = mLoadingIv.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = itemSize
        layoutParams.width = itemSize
        layoutParams.topMargin = 0
        when (upBean.state) {
            /*添加图片*/
            0 -> run {
                holder.setVisible(R.id.original_source_img, true)
                mLoadingIv.setImageDrawable(context.resources.getDrawable(R.drawable.xjk_img_add_mini))

            }
            /*隐藏图片*/
            1 -> run {
                // setVisible false keeps the tile's space in the row while hiding it.
                holder.setVisible(R.id.original_source_img, false)
            }
            /*显示文件*/
            2 -> {
                // Side margins are set only for shown files: uiPos 0 gets 20dp left and 4dp right,
                // 16dp more inset than the 4dp on both sides used for other positions.
                if (upBean.uiPos==0){
                    layoutParams.leftMargin = ConvertUtils.dp2px(20.0f)
                    layoutParams.rightMargin = ConvertUtils.dp2px(4.0f)
                }else{
                    layoutParams.leftMargin = ConvertUtils.dp2px(4.0f)
                    layoutParams.rightMargin = ConvertUtils.dp2px(4.0f)
                }
                holder.setVisible(R.id.original_source_img, true)
                upBean.let {
                    // A non-empty local path is loaded; otherwise the network path is used.
                    if (TextUtils.isEmpty(it.fileLocalPath)) {
                        context
                        loadFileIcon(mLoadingIv, it.fileNetPath!!, it.fileNetPath!!.lowercase(Locale.getDefault()))
                    } else {
                        context
                        loadFileIcon(mLoadingIv, it.fileLocalPath, it.fileLocalPath.lowercase(Locale.getDefault()))
                    }
                }

            }
        }
        mLoadingIv.layoutParams = layoutParams
    }

    /*加载*/
    fun loadFileIcon(img: QMUIRadiusImageView2, path: String, lowerPath: String) {
        // For example, "Lab.PDF" lowercases to "lab.pdf" and loads the pdf drawable with 0 as the
        // sixth argument; image suffixes load the path itself with a 4dp pixel value there.
        if (lowerPath.endsWith("jpeg") || lowerPath.endsWith("jpg")) {
            img.load(path, 0, 0, false, false, ConvertUtils.dp2px(4.0f), false, false)
        } else if (lowerPath.endsWith("png")) {
            img.load(path, 0, 0, false, false, ConvertUtils.dp2px(4.0f), false, false)
        } else if (lowerPath.endsWith(".bmp")) {
            img.load(path, 0, 0, false, false, ConvertUtils.dp2px(4.0f), false, false)
        } else if (lowerPath.endsWith("word") || lowerPath.endsWith("doc") || lowerPath.endsWith("docx")) {
            img.load(R.drawable.word_img, 0, 0, false, false, 0, false, false)
        } else if (lowerPath.endsWith("pdf")) {
            img.load(R.drawable.pdf_img, 0, 0, false, false, 0, false, false)
        } else if (lowerPath.endsWith("excel") || lowerPath.endsWith("xls") || lowerPath.endsWith("xlsx")) {
            img.load(R.drawable.excel_img, 0, 0, false, false, 0, false, false)
        } else if (lowerPath.endsWith("mp3") || lowerPath.endsWith("amr") || lowerPath.endsWith("m4a")) {
            img.load(R.drawable.vioce_img, 0, 0, false, false, 0, false, false)
        } else {
            img.load(R.drawable.default_img, 0, 0, false, false, 0, false, false)
        }
    }
}
