/*
 * Binds project association items to list rows that show an episode label in Chinese numerals, a
 * title, a duration and a media badge. In convert each row takes one of two styles: an item with
 * id 0 becomes a preview row with a text badge, and any other item shows a play icon that reflects
 * the current play state. Rows are recycled, so the normal branch undoes every change the preview
 * branch makes.
 */
package com.garvefen.healthmgr.healthProject.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.color
import com.garvefen.common.util.TimeUtil
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean
import com.garvefen.common.widget.shape.ShapeBuilder
import com.garvefen.common.androidktx.core.sizeDrawable
import com.blankj.utilcode.util.ConvertUtils

class AudioDataSourceAdapter(layoutResId: Int, data: MutableList<ProjectDetailBean.AssociationContent>) :
    BaseQuickAdapter<ProjectDetailBean.AssociationContent, BaseViewHolder>(layoutResId, data) {


    //数字转换成大写
    fun toChineseNumeral(number: Int): String {
        // Rebuilt on every call, including each recursive one; only the digits 1 to 9 have
        // entries.
        val map = mapOf(
            1 to "一",
            2 to "二",
            3 to "三",
            4 to "四",
            5 to "五",
            6 to "六",
            7 to "七",
            8 to "八",
            9 to "九"
        )

        // Works by recursing on place values. Examples: 7 gives 七; 15 gives 十 then 五; 23 gives 二,
        // 十, 三; 10 gives only 十, because the zero remainder adds nothing.
        return when {
            // Zero has no entry, so it maps to an empty string.
            number in 0..9 -> map[number] ?: ""
            number in 10..19 -> "十" + toChineseNumeral(number % 10)
            number < 100 -> toChineseNumeral(number / 10) + "十" + toChineseNumeral(number % 10)
            number < 1000 -> toChineseNumeral(number / 100) + "百" + toChineseNumeral(number % 100)
            else -> toChineseNumeral(number / 1000) + "千" + toChineseNumeral(number % 1000)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProjectDetailBean.AssociationContent) {

        // The episode number is the item's position plus one. indexOf scans the list and returns
        // the first equal entry, so the first row reads 第一集.
        holder.setText(R.id.courseIndex, "第" + toChineseNumeral(data.indexOf(item) + 1) + "集")
        holder.setText(R.id.courseName, item.title)

        val mediaTypeIv = holder.getView<TextView>(R.id.mediaTypeIv)
        // An id of 0 marks a preview row. The badge becomes a padded white-on-green text label
        // with rounded corners and no drawables, the duration shows a dash, and the method returns
        // early.
        if (item.id==0){
            holder.setTextColorRes(R.id.courseName,R.color.black_thirty_nine)
            holder.setTextColorRes(R.id.courseIndex,R.color.black_thirty_nine)
            var lp=(mediaTypeIv.layoutParams as LinearLayout.LayoutParams)
            lp.width=ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT
            mediaTypeIv.setPadding(ConvertUtils.dp2px(6f),ConvertUtils.dp2px(2f),ConvertUtils.dp2px(6f),ConvertUtils.dp2px(2f))
            mediaTypeIv.setCompoundDrawables(null,null,null,null)
            mediaTypeIv.text="预告"
            mediaTypeIv.setTextColor(mediaTypeIv.color(R.color.white))
            val shapeBuilder = ShapeBuilder(mediaTypeIv.context, null)
            shapeBuilder.backgroundColor = R.color.green_eighty_eight
            shapeBuilder.setRadius(4)
            shapeBuilder.applyTo(mediaTypeIv)
            // The layout params are changed and then assigned back so the new size takes effect.
            mediaTypeIv.layoutParams=lp
            holder.setText(R.id.playingDuration,"时长:-")
            return
        }

        // The duration comes from item.file.duration through TimeUtil.formatSecond. The highlight
        // colour below marks the item that is currently playing.
        holder.setText(R.id.playingDuration,"时长:${TimeUtil.formatSecond(item.file.duration)}")
        holder.setTextColorRes(R.id.courseName, if (item.currentPlay) R.color.ss4 else R.color.black_thirty_nine)
        holder.setTextColorRes(R.id.courseIndex, if (item.currentPlay)  R.color.ss4 else R.color.black_thirty_nine)

        // A recycled row may still carry preview styling, so its size, padding, text and
        // background are reset before the icon is set.
        var lp=(mediaTypeIv.layoutParams as LinearLayout.LayoutParams)
        lp.width= ConvertUtils.dp2px(36f)
        lp.height= ConvertUtils.dp2px(36f)
        mediaTypeIv.setPadding(0,0,0,0)
        mediaTypeIv.text=""
        mediaTypeIv.background=null
        // The play-state icon appears only when this item is the current one and playState equals
        // 1; in every other case the other audio icon is shown.
        if (item.currentPlay&&item.playState==1){
            mediaTypeIv.sizeDrawable(ConvertUtils.dp2px(36f), R.mipmap.ass_voice_play2)
        }
        else
            mediaTypeIv.sizeDrawable(ConvertUtils.dp2px(36f), R.mipmap.ass_play_audio2)

        mediaTypeIv.layoutParams=lp

    }

}
