/*
 * Builds the health archive list from HealthCheckItemBean rows of three kinds, keyed by itemType:
 * 0 is a location title, 1 is a record card and 2 is an empty-state view. A record card shows its
 * name and a status badge. When times is 1 it also shows an attachment preview and an institution
 * badge. It shows up to two indicator lines, built as styled SpannableStrings from the item's
 * index list. Card spacing comes from the marginTopState and marginBottomState flags on each bean,
 * so whoever builds the list decides how cards group. LoadMoreModule lets the hosting screen add
 * paging.
 */
package com.garvefen.healthmgr.healthRecord.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import com.garvefen.common.androidktx.core.dp
import com.garvefen.common.androidktx.core.sizeDrawable
import app.ui.view.show
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.widget.shape.ShapeBuilder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.load
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckItemBean
import java.util.Locale
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 健康档案adapter
 */
class HealthArchivesAdapter(data: MutableList<HealthCheckItemBean>) :
		BaseMultiItemQuickAdapter<HealthCheckItemBean, BaseViewHolder>(data), LoadMoreModule {
    
    
    /**
     * The type numbers registered here must match the itemType values that convert branches on.
     */
    init {
        
        //标题
        addItemType(0, R.layout.adapter_lx_archives_title)
        //项目
        addItemType(1, R.layout.adapter_lx_archives_item)
        //空
        addItemType(2, R.layout.adapter_empty)
        
    }
    
    override fun convert(helper: BaseViewHolder, item: HealthCheckItemBean) {
        val healthCheckBean = item
        // itemBean is read only for type 1 cards, where it is required non-null through !!; title
        // and empty rows never touch it.
        val itemBean = healthCheckBean.itemBean
        when (healthCheckBean.itemType) {
            0 -> {
                val tv_title: TextView = helper.getView(R.id.tv_title)
                tv_title.sizeDrawable(12f.dp,
                                    leftDrawable = R.drawable.ic_location)
                tv_title.text = healthCheckBean.titleName
                
            }
            1 -> {
                val cl_item_layout: QMUIRelativeLayout =
                        helper.getView<QMUIRelativeLayout>(R.id.cl_item_layout).apply {
                        
                            // Shadow settings are reapplied on every bind: 0.4 alpha, 10 dp
                            // elevation and a fixed blue-grey colour.
                            shadowAlpha = 0.4f
                            shadowElevation = 10f.dp
                            shadowColor = Color.parseColor("#667695")
                            
                            // marginTopState gives a 12 dp top margin, otherwise 8 dp;
                            // marginBottomState gives a 16 dp bottom margin, otherwise 8 dp. Two
                            // plain neighbouring cards therefore sit 8 + 8 = 16 dp apart.
                            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                if (healthCheckBean.marginTopState) {
                                    topMargin = 12f.dp
                                } else {
                                    topMargin = 8f.dp
                                }
                                if (healthCheckBean.marginBottomState) {
                                    bottomMargin = 16f.dp
                                } else {
                                    bottomMargin = 8f.dp
                                }
                            }
                        }
                
                //项目标题
                helper.setText(R.id.tv_item_title, itemBean!!.itemName)
                // Only a record with times equal to 1 previews its attachment, and annexUrl must
                // then be non-null. institutionType 1 to 4 picks a badge, and any other value
                // falls to the general health badge.
                if (itemBean.times == 1) {
                    //如果次数为1次，显示档案图片
                    val iv_item_icon: QMUIRadiusImageView2 = helper.getView(R.id.iv_item_file)
                    iv_item_icon.setBorderWidth(1f.dp)
                    setFileIcon(iv_item_icon,
                                    itemBean.annexUrl!!,
                                    itemBean.annexUrl!!.lowercase(Locale.getDefault()))
                    val iv_type_icon = helper.getView<QMUIRadiusImageView2>(R.id.iv_type_icon)
                    iv_type_icon.show()
                    iv_type_icon.load(when (itemBean.institutionType) {
                        1 -> R.drawable.ic_type_hospital
                        2 -> R.drawable.ic_type_hospital2
                        3 -> R.drawable.ic_type_clinic
                        4 -> R.drawable.ic_type_ambulance
                        else -> {
                            R.drawable.ic_type_health
                        }
                    })
                    helper.setGone(R.id.tv_no_file, true)
                } else {
                    // For any other count, the border is removed, a fixed icon is shown, the type
                    // badge is hidden and the no-file text is revealed. Each branch sets every
                    // view the two branches share, so a recycled row does not keep the other
                    // branch's look.
                    val iv_item_icon: QMUIRadiusImageView2 = helper.getView(R.id.iv_item_file)
                    iv_item_icon.setBorderWidth(0)
                    iv_item_icon.load(R.drawable.ic_icon3)
                    helper.setGone(R.id.iv_type_icon, true)
                    //没有图片显示
                    helper.setGone(R.id.tv_no_file, false)
                }
                
                
                //先隐藏两行指标
                helper.setGone(R.id.ll_hint1, true)
                helper.setGone(R.id.ll_hint2, true)
                
                
                val tv_state: TextView = helper.getView(R.id.tv_state)
                
                // state 1 drives three things together: the alert text colour, the "processing"
                // label and a transparent background. Any other value gets the secondary colour,
                // the "organised" label and the primary-colour background.
                val textColor = if (itemBean.state == 1) tv_state.color(R.color.color_alert_info)
                else tv_state.color(R.color.color_secondary)
                
                tv_state.setTextColor(textColor)
                
                tv_state.text = if (itemBean.state == 1) "处理中" else "已整理"
                
                // A new shape with radius 4 is built on every bind and applied to the status label
                // as its background.
                val shape = ShapeBuilder(tv_state.context, null)
                shape.setRadius(4)
                shape.backgroundColor = if (itemBean.state == 1) R.color.transparent
                else R.color.color_primary
                shape.applyTo(tv_state)
                
                // Both indicator rows were hidden just above, and only entries 0 and 1 reopen one.
                // A null list shows none, a single entry shows only the first row, and entries
                // past the second are ignored.
                val indexList = itemBean.indexList
                if (indexList != null) {
                    indexList.forEachIndexed { index, indexBean ->
                        fun getSpannableString(): SpannableString {
                            // Worked example: indexName "Hb", value "135", unit "g/L". title is
                            // "Hb：" with length 3, so splitIndex is 3. The value range is 3..6,
                            // covering "135". The separator range is 6..7, the underscore in
                            // "Hb：135_g/L".
                            val title = indexBean.indexName + "："
                            val splitIndex = title.length
                            
                            //名称
                            val titleTextSize1 = 0..title.length
                            //数值
                            val titleTextSize2 = splitIndex..("${indexBean.indexName}：${
                                if (indexBean.indexValue.isNullOrBlank()) "" else indexBean.indexValue
                            }").length
                            //数值与单位之间的分隔符
                            val titleTextSize3 = titleTextSize2.last..titleTextSize2.last + 1
                            
                            // A blank value or unit becomes empty but the underscore stays, so a
                            // fully blank entry still reads like "Hb：_". The spans below colour
                            // the name, shrink the underscore to 3 sp in the gap colour and make
                            // the value bold.
                            val sp = SpannableString("${indexBean.indexName}：${
                                if (indexBean.indexValue.isNullOrBlank()) "" else indexBean.indexValue
                            }_${
                                if (indexBean.indexUnit.isNullOrBlank()) "" else indexBean.indexUnit
                            }")
                            
                            sp.setSpan(ForegroundColorSpan(context.color(R.color.textColorPrimary)),
                                       0,
                                       titleTextSize1.last,
                                       Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            sp.setSpan(ForegroundColorSpan(context.color(R.color.color_index_gap)),
                                       titleTextSize3.first,
                                       titleTextSize3.last,
                                       Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            sp.setSpan(AbsoluteSizeSpan(ConvertUtils.sp2px(3f)),
                                       titleTextSize3.first,
                                       titleTextSize3.last,
                                       Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            sp.setSpan(ForegroundColorSpan(context.color(R.color.textColorPrimary)),
                                       0,
                                       titleTextSize1.last,
                                       Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            sp.setSpan(StyleSpan(Typeface.BOLD),
                                       splitIndex,
                                       titleTextSize2.last,
                                       Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // An indicator with state 1 has its value redrawn in the highest alert
                            // colour, on the same range as the bold span.
                            if (indexBean.state == 1) {
                                sp.setSpan(ForegroundColorSpan(context.color(R.color.color_alert_highest)),
                                           splitIndex,
                                           titleTextSize2.last,
                                           Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            
                            
                            return sp
                        }
                        // The helper is built per entry, so getSpannableString always reads the
                        // current indexBean. Only indices 0 and 1 fill a row.
                        when (index) {
                            0 -> {
                                helper.setGone(R.id.ll_hint1, false)
                                helper.getView<TextView>(R.id.tv_hint1).text = getSpannableString()
                            }
                            
                            1 -> {
                                helper.setGone(R.id.ll_hint2, false)
                                helper.getView<TextView>(R.id.tv_hint2).text = getSpannableString()
                            }
                        }
                    }
                }
                
            }
            2 -> {
                // The empty row has no data to bind; only its trailing icon is sized to 16 dp.
                helper.getView<ShapeTextView>(R.id.tv_empty)
                        .sizeDrawable(16f.dp, rightDrawable = R.drawable.ic_empty_archives)
            }
            
            
        }
        
    }
    
    //按文件类型显示缩略图或对应图标
    private fun setFileIcon(view: QMUIRadiusImageView2, localPath: String, mimType: String) {
        // The same substring choice as in the upload adapter, applied here to the record's
        // annexUrl. An image link is loaded with 4 dp corners, and other types get a fixed icon.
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
