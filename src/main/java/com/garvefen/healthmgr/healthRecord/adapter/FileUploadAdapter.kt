/*
 * Shows a grid of upload slots, one per UploadFileBean, and the bean's state picks the look: 0 an
 * add button, 1 a loading spinner, 2 a finished file preview, and 3, which only hides the spinner
 * and description and shows the delete button. Every cell image is made square at itemSize pixels.
 * The spinner is set to half that size and centred. The delete view is registered as a child click
 * target, so taps on it go to the adapter's child click listener, not the item click listener.
 * Finished files are previewed through setFileIcon, which picks a thumbnail or a type icon from
 * the path text.
 */
package com.garvefen.healthmgr.healthRecord.adapter

import android.text.TextUtils
import android.widget.RelativeLayout
import com.garvefen.common.androidktx.core.dp
import app.ui.view.hide
import app.ui.view.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.load
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import java.util.Locale

/**
 * itemSize is read on every bind and used for both width and height, so a value of 200 gives a
 * 200x200 image and a 100x100 spinner.
 */
class FileUploadAdapter(layoutResId: Int = R.layout.adapter_file,
                        data: MutableList<Any>,
                        var itemSize: Int) :
		BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    
    init {
        
        this.addChildClickViewIds(R.id.iv_file_delete)
    }
    
    override fun convert(helper: BaseViewHolder, item: Any) {
        // The list is typed as Any, but every element must be an UploadFileBean, or this cast
        // throws ClassCastException.
        val fileBean = item as UploadFileBean
        val iv_item_file = helper.getView<QMUIRadiusImageView2>(R.id.iv_item_file)
        val loading = helper.getView<QMUILoadingView>(R.id.loading)
        
        // These params are changed here but only assigned back at the end of convert, so the
        // square size applies in every state branch.
        val lp = iv_item_file.layoutParams as RelativeLayout.LayoutParams
        lp.height = itemSize
        lp.width = itemSize
        
        when (fileBean.state) {
            
            0 -> {
                //隐藏进度条
                loading.hide()
                helper.setGone(R.id.iv_file_delete, true)
                helper.setGone(R.id.iv_file_desc, true)
                //显示添加图片
                helper.setVisible(R.id.iv_item_file, true)
                iv_item_file.setImageDrawable(context.resources.getDrawable(R.drawable.ic_add))
                
            }
            // While uploading, the image is made invisible rather than gone, so its space is kept
            // and the cell keeps its size while the spinner sits at half the cell.
            1 -> {
                loading.show()
                helper.setGone(R.id.iv_file_desc, true)
                helper.setVisible(R.id.iv_item_file, false)
                
                loading.setColor(context.resources.getColor(R.color.autoColor))
                loading.setSize(itemSize / 2)
                helper.setGone(R.id.iv_file_delete, true)
            }
            2 -> {
                //隐藏进度条
                loading.hide()
                helper.setGone(R.id.iv_file_desc, true)
                helper.setVisible(R.id.iv_item_file, true)
                // The delete icon shows only when delete equals 1; any other value hides it.
                helper.setGone(R.id.iv_file_delete, fileBean.delete != 1)
                // A local path wins; the network path is used only when the local one is null or
                // empty, and it is then required to be non-null by the !! operators.
                if (TextUtils.isEmpty(fileBean.fileLocalPath)) {
                    setFileIcon(iv_item_file,
                                    fileBean.fileNetPath!!,
                                    fileBean.fileNetPath!!.lowercase(Locale.getDefault()))
                } else {
                    setFileIcon(iv_item_file,
                                    fileBean.fileLocalPath,
                                    fileBean.fileLocalPath.lowercase(Locale.getDefault()))
                }
            }
            3 -> {
                loading.hide()
                helper.setGone(R.id.iv_file_desc, true)
                helper.setGone(R.id.iv_file_delete, false)
            }
            
        }
        // The spinner is resized and centred after every state branch, so even states that hide it
        // leave it with the current cell's size.
        val lp1 = loading.layoutParams as RelativeLayout.LayoutParams
        lp1.width = itemSize / 2
        lp1.height = itemSize / 2
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT)
        loading.layoutParams = lp1
        iv_item_file.layoutParams = lp
    }
    
    
    //按文件类型显示缩略图或对应图标
    private fun setFileIcon(view: QMUIRadiusImageView2, localPath: String, mimType: String) {
        // Matching is by substring on the lowercased path, in branch order, so the first hit wins.
        // For example, "report.pdf" misses the image and document checks and gets the PDF icon,
        // and an unmatched path gets the generic icon. Only image paths load the file itself, with
        // 4 dp rounded corners.
        if (mimType.contains("jpeg") || mimType.contains("jpg") || mimType.contains("png") || mimType.contains(
                        ".bmp")) {
            view.load(localPath, roundRadius = 4f.dp)
        } else if (mimType.contains("word") || mimType.contains("doc") || mimType.contains("docx")) {
            view.load(R.drawable.ic_word)
            
        } else if (mimType.contains("pdf")) {
            view.load(R.drawable.ic_pdf)
            
        } else if (mimType.contains("excel") || mimType.contains("xls") || mimType.contains("xlsx")) {
            view.load(R.drawable.ic_xls)
            
        } else if (mimType.contains("mp3") || mimType.contains("amr") || mimType.contains("m4a")) {
            view.load(R.drawable.ic_audio)
            
        } else {
            view.load(R.drawable.ic_other)
        }
    }
    
}
