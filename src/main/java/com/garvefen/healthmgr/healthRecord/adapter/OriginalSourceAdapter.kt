/*
 * Renders a list of file entries grouped under section titles, where each row is either a heading
 * or a square file tile. A row's itemType picks its layout: 1 gives a tile, and every other type
 * falls to the title branch. For tiles, the nested upload bean's state chooses between an add
 * button, a spinner, a file preview and a delete-only update. loadFileIcon maps the path's suffix
 * to either the file itself or a type icon. Tile and spinner sizes derive from the shared
 * itemSize.
 */
package com.garvefen.healthmgr.healthRecord.adapter

import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import app.ui.view.hide
import app.ui.view.show
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.load
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.healthRecord.bean.OriginSourceBean
import java.util.Locale
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * itemSize is the tile edge in pixels and is read on every bind, so changing it affects only tiles
 * bound afterwards.
 */
class OriginalSourceAdapter(data: MutableList<OriginSourceBean>, var itemSize: Int) :
    BaseMultiItemQuickAdapter<OriginSourceBean, BaseViewHolder>(data), LoadMoreModule {

    init {
        addItemType(0, R.layout.item_original_source_title)
        addItemType(1, R.layout.item_original_source_img)
    }

    override fun convert(holder: BaseViewHolder, item: OriginSourceBean) {
        when (item.itemType) {
            /*正常图片*/
            1 -> {
                val mLoadingIv = holder.getView<QMUIRadiusImageView2>(R.id.original_source_img)
                val mLoading = holder.getView<QMUILoadingView>(R.id.original_source_loading)

                // The tile is sized square before any state branch and the params are written back
                // at the end, so every state gets an itemSize by itemSize tile.
                val layoutParams = mLoadingIv.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = itemSize
                layoutParams.width = itemSize

                // A null upload bean yields a null state, which matches no branch below, so only
                // the sizing code runs.
                val state = item.uploadFileBean?.state
                when {
                    /*显示文件*/
                    state == 2 -> {
                        mLoading.hide()
                        holder.setGone(R.id.original_source_loading_tip, true)
                        holder.setVisible(R.id.original_source_img, true)
                        // The delete control is shown only when delete equals 1; any other value,
                        // including null, hides it.
                        holder.setGone(
                            R.id.original_source_delete,
                            item.uploadFileBean?.delete != 1
                        )
                        item.uploadFileBean?.let {
                            // A non-empty local path takes priority over the network path; the
                            // lowercased copy is used only for suffix matching, while the original
                            // casing is loaded.
                            if (TextUtils.isEmpty(it.fileLocalPath)) {
                                context
                                loadFileIcon(
                                    mLoadingIv,
                                    item.uploadFileBean?.fileNetPath!!,
                                    item.uploadFileBean?.fileNetPath!!.lowercase(Locale.getDefault())
                                )
                            } else {
                                context
                                loadFileIcon(
                                    mLoadingIv,
                                    item.uploadFileBean?.fileLocalPath!!,
                                    item.uploadFileBean?.fileLocalPath!!.lowercase(Locale.getDefault())
                                )
                            }
                        }
                    }
                    /*添加图片*/
                    state == 0 -> {
                        mLoading.hide()
                        holder.setGone(R.id.original_source_delete, true)
                        holder.setGone(R.id.original_source_loading_tip, true)
                        holder.setVisible(R.id.original_source_img, true)
                        mLoadingIv.setImageDrawable(
                            context.resources.getDrawable(R.drawable.xjk_img_add_mini)
                        )
                    }
                    /*加载中*/
                    state == 1 -> {
                        // The image is hidden but keeps its space; with itemSize 200 the spinner
                        // is drawn at size 100.
                        mLoading.show()
                        holder.setGone(R.id.original_source_loading_tip, true)
                        holder.setVisible(R.id.original_source_img, false)
                        mLoading.setColor(context.resources.getColor(R.color.qmui_config_color_red))
                        mLoading.setSize(itemSize / 2)
                        holder.setGone(R.id.original_source_delete, true)
                    }
                    /*隐藏加载框，显示删除*/
                    state == 3 -> {
                        mLoading.hide()
                        holder.setGone(R.id.original_source_loading_tip, true)
                        holder.setGone(R.id.original_source_delete, false)
                    }
                }
                (mLoading.layoutParams as RelativeLayout.LayoutParams).apply {
                    height = itemSize / 2
                    width = itemSize / 2
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                    mLoading.layoutParams = this
                }
                mLoadingIv.layoutParams = layoutParams
            }
            /*标题*/
            else -> {
                holder.getView<TextView>(R.id.original_source_tv).apply {
                    text = item.titleName
                    // The first title gets 16dp top padding and later titles get 8dp, with 6dp
                    // left, 8dp right and 4dp bottom.
                    setPadding(
                        ConvertUtils.dp2px(6.0f),
                        ConvertUtils.dp2px(if (item.isFirst) 16.0f else 8.0f),
                        ConvertUtils.dp2px(8.0f),
                        ConvertUtils.dp2px(4.0f)
                    )
                }

            }
        }

    }

    /*加载*/
    fun loadFileIcon(img: QMUIRadiusImageView2, path: String, lowerPath: String) {
        // The first suffix match wins. "scan.jpg" loads the path itself with a 4dp pixel value as
        // the sixth argument, "report.docx" loads the word drawable with 0 there, and "notes.txt"
        // falls through to the default drawable. Only bmp requires the dot.
        when {
            lowerPath.endsWith("jpeg") || lowerPath.endsWith("jpg") -> {
                img.load(path, 0, 0, false, false, ConvertUtils.dp2px(4.0f), false, false)
            }
            lowerPath.endsWith("png") -> {
                img.load(path, 0, 0, false, false, ConvertUtils.dp2px(4.0f), false, false)
            }
            lowerPath.endsWith(".bmp") -> {
                img.load(path, 0, 0, false, false, ConvertUtils.dp2px(4.0f), false, false)
            }
            lowerPath.endsWith("word") || lowerPath.endsWith("doc") || lowerPath.endsWith("docx") -> {
                img.load(R.drawable.word_img, 0, 0, false, false, 0, false, false)
            }
            lowerPath.endsWith("pdf") -> {
                img.load(R.drawable.pdf_img, 0, 0, false, false, 0, false, false)
            }
            lowerPath.endsWith("excel") || lowerPath.endsWith("xls") || lowerPath.endsWith("xlsx") -> {
                img.load(R.drawable.excel_img, 0, 0, false, false, 0, false, false)
            }
            lowerPath.endsWith("mp3") || lowerPath.endsWith("amr") || lowerPath.endsWith("m4a") -> {
                img.load(R.drawable.vioce_img, 0, 0, false, false, 0, false, false)
            }
            else -> {
                img.load(R.drawable.default_img, 0, 0, false, false, 0, false, false)
            }
        }
    }
}
