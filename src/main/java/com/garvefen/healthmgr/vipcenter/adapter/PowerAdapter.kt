/*
 * Binds each FunctionPower to a square cell in a three-column grid. The cell width is a third of
 * the screen width less 54dp, and the item's column, index % 3, picks left, center or right
 * alignment. When num is above zero, the cell gets a gradient background and a tag showing the
 * count large and bold with a smaller unit. Otherwise the logo is tinted, the tag is hidden and a
 * half-transparent lock badge is shown. Both states set the text color, the name and the same
 * asset typeface.
 */
package com.garvefen.healthmgr.vipcenter.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.vipcenter.sizeSpan
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.toStyleSpan
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.vipcenter.bean.FunctionPower
import com.garvefen.common.widget.shape.ShapeBuilder
import com.garvefen.common.widget.shape.TagDrawable

class PowerAdapter(layoutRes: Int = 2131558976,data:MutableList<FunctionPower>) : BaseQuickAdapter<FunctionPower, BaseViewHolder>(layoutRes,data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FunctionPower) {
        val llGift = holder.getView<QMUILinearLayout>(R.id.ll_gift)
        val layoutParams = llGift.layoutParams as RelativeLayout.LayoutParams
        // Worked example: on a 1080 px screen at density 3, 54dp is 162 px, so each cell is (1080
        // − 162) / 3 = 306 px wide and, below, just as tall.
        val width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(54F)) / 3
        // 每行三列，按列号决定对齐方式
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        // A negative index gives a negative remainder in Kotlin, so it matches no branch and the
        // cell keeps none of the three rules.
        when (item.index % 3) {
            0 -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            1 -> {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            2 -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
        }
        layoutParams.width = width
        layoutParams.height = width
        llGift.layoutParams = layoutParams
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        ivLogo.load(item.logo)
        // 数量小于等于零为未开通
        if (item.num > 0) {
            ivLogo.setImageTintList(null)
            tvTag.visibility = View.VISIBLE
            // Passing true hides the lock badge, so an open cell shows no lock left over from a
            // recycled locked one.
            holder.setGone(R.id.iv_lock,true)
            val shapeBuilder = ShapeBuilder(context, null)
            // The gradient runs at an angle of 270 between the two given colors and is applied,
            // with radius 8, as the cell's whole background.
            val tagBuilder = TagDrawable.ShapeConfigBuilder(context)
            tagBuilder.setStartColor(2131099845)
            tagBuilder.setEndColor(2131099827)
            tagBuilder.setAngle(270)
            shapeBuilder.apply { gradient = tagBuilder.build() }
                    .apply { setRadius(8) }
                    .applyTo(llGift)
            // Count and unit are joined with no separator, so num's digit count marks the split.
            // For example, num 12 with a one-character unit gives the ranges 0..2 and 2..3 of a
            // three-character string.
            val priceString = StringBuilder()
            priceString.append(item.num).append(item.unit)
            // 数量部分放大加粗，单位部分缩小
            tvTag.text = (
                    sizeSpan(
                            sizeSpan(
                                    priceString.toString(),
                                    IntRange(0, item.num.toString().length),
                                    ConvertUtils.sp2px(20F)
                            ),
                            IntRange(item.num.toString().length, priceString.length),
                            ConvertUtils.sp2px(12F)
                    )).toStyleSpan(
                    Typeface.BOLD,
                    IntRange(0, item.num.toString().length)
            )
            tvName.setTextColor(tvName.context.getResources().getColor(2131099729))
            tvName.setText(item.powerName)
            // A new Typeface is created from the asset on every bind of an open cell.
            tvName.setTypeface(Typeface.createFromAsset(tvName.getResources().getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        } else {
            // The tint overrides the loaded logo's colors. The open branch clears it again with a
            // null tint list.
            ivLogo.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099804)))
            tvTag.visibility = View.GONE
            // Passing false shows the lock badge that the open branch hides.
            holder.setGone(R.id.iv_lock,false)
            // 未开通
            val ivLock = holder.getView<ImageView>(R.id.iv_lock)
            // The badge is half transparent and rounded only on two opposite corners, by 8.
            ivLock.alpha = 0.5F
            ShapeBuilder(ivLock.context, null)
                    .apply { backgroundColor = 2131099729 }
                    .apply { setRadius(0, 8, 0, 8) }
                    .applyTo(ivLock)
            ivLock.setImageResource(2131231286)
            // The plain background replaces any gradient that a recycled open cell left on llGift.
            ShapeBuilder(context, null)
                    .apply { backgroundColor = 2131099845 }
                    .apply { setRadius(8) }
                    .applyTo(llGift)
            tvName.setTextColor(tvName.context.getResources().getColor(2131099804));
            tvName.setText(item.powerName);
            tvName.setTypeface(Typeface.createFromAsset(tvName.getResources().getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        }

    }
}
