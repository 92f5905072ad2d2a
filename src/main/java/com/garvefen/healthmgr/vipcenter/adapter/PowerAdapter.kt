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
import com.just.agentweb.LogUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.vipcenter.bean.FunctionPower
import app.core.common.popup.shape.ShapeBuilder
import app.core.common.popup.shape.TagDrawable
import support.ui.screen.adapt.AdaptUtils

class PowerAdapter(layoutRes: Int = 2131558976,data:MutableList<FunctionPower>) : BaseQuickAdapter<FunctionPower, BaseViewHolder>(layoutRes,data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FunctionPower) {
        val llGift = holder.getView<QMUILinearLayout>(R.id.ll_gift)
        val layoutParams = llGift.layoutParams as RelativeLayout.LayoutParams
        // Three square cells share the screen width minus 54dp. For example, on a 1080 px screen
        // at density 3: (1080 − 162) / 3 = 306 px per side.
        val width = (AdaptUtils.getScreenWidth() - AdaptUtils.dpToPx(54F)) / 3
        // 每行三列，按列号决定对齐方式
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
        LogUtils.n1(ivLogo, item.logo, 0, 0, false, false, 0, false, false, 254)
        // 数量小于等于零为未开通
        if (item.num > 0) {
            tvTag.visibility = View.VISIBLE
            // setGone(true) hides the lock icon here; the else branch passes false to show it.
            holder.setGone(R.id.iv_lock,true)
            val shapeBuilder = ShapeBuilder(context, null)
            val tagBuilder = TagDrawable.Builder(context, -1, null)
            tagBuilder.setStartColor(2131099845)
            tagBuilder.setEndColor(2131099827)
            tagBuilder.setAngle(270)
            shapeBuilder.setDrawable(tagBuilder.build())
                    .setCornerDirection(8, 8, 8, 8)
                    .into(llGift)
            val priceString = StringBuilder()
            priceString.append(item.num).append(item.unit)
            // 数量部分放大加粗，单位部分缩小
            tvTag.text = LogUtils.t2(
                    LogUtils.f2(
                            LogUtils.f2(
                                    priceString.toString(),
                                    IntRange(0, item.num.toString().length),
                                    AdaptUtils.spToPx(20F)
                            ),
                            IntRange(item.num.toString().length, priceString.length),
                            AdaptUtils.spToPx(12F)
                    ),
                    Typeface.BOLD,
                    IntRange(0, item.num.toString().length)
            )
            tvName.setTextColor(tvName.context.getResources().getColor(2131099729))
            tvName.setText(item.powerName)
            // The font asset is loaded on every bind in both branches. The path must exist under
            // assets or createFromAsset fails.
            tvName.setTypeface(Typeface.createFromAsset(tvName.getResources().getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        } else {
            ivLogo.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099804)))
            tvTag.visibility = View.GONE
            holder.setGone(R.id.iv_lock,false)
            // 未开通
            val ivLock = holder.getView<ImageView>(R.id.iv_lock)
            ivLock.alpha = 0.5F
            // The lock gets corners on only two sides and half alpha so it sits on the cell edge
            // over the grey cell.
            ShapeBuilder(ivLock.context, null)
                    .setSolidColor(2131099729)
                    .setCornerDirection(0, 8, 8, 0)
                    .into(ivLock)
            ivLock.setImageResource(2131231286)
            ShapeBuilder(context, null)
                    .setSolidColor(2131099845)
                    .setCornerDirection(8, 8, 8, 8)
                    .into(llGift)
            tvName.setTextColor(tvName.context.getResources().getColor(2131099804));
            tvName.setText(item.powerName);
            tvName.setTypeface(Typeface.createFromAsset(tvName.getResources().getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        }

    }
}
