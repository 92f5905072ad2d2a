/*
 * Builds a horizontal settings row from child views created in code. Layout attributes fill the
 * images, colors and texts, and then setup applies them. The current texts and images are kept in
 * fields, so each setup call, and setRightText and setRightImage, which call it, changes only what
 * it is given. A view is hidden while its image is null or its text is empty. dispatchDraw draws
 * an optional bottom line.
 */
package com.garvefen.common.androidktx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils

/**
 * Settings-style row: left image, left text over a sub text, center text, right text and two right
 * images; a part shows only while it has content. Layout attrs sl_leftImageSrc, sl_leftText,
 * sl_leftSubText, sl_centerText, sl_rightText, sl_rightImageSrc, sl_rightImage2Src, sl_leftTextColor,
 * sl_rightTextColor, sl_bottomLineColor.
 */
class SuperLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    private val ivLeftImage = ImageView(context)
    private val tvLeftText = TextView(context)
    private val tvLeftSubText = TextView(context)
    private val tvCenterText = TextView(context)
    private val tvRightText = TextView(context)
    private val ivRightImage = ImageView(context)
    private val ivRightImage2 = ImageView(context)
    /**
     * These fields are the row's current content; setup's text defaults read them, and images are
     * replaced only by a nonzero resource id.
     */
    private var leftImage: Drawable? = null
    private var rightImage: Drawable? = null
    private var rightImage2: Drawable? = null
    private var leftText = ""
    private var leftSubText = ""
    private var centerText = ""
    private var rightText = ""
    /**
     * A bottomLineColor of 0 means no bottom line.
     */
    private var bottomLineColor = 0
    private val paint = Paint()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // A vertical column puts the left text above its sub text.
        val left = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(tvLeftText)
            addView(tvLeftSubText)
        }
        // Converts dp to whole pixels.
        val dp = { v: Float -> ConvertUtils.dp2px(v) }
        // The left image is a 34dp square with 8dp of space after it.
        addView(ivLeftImage, LayoutParams(dp(34f), dp(34f)).apply { rightMargin = dp(8f) })
        addView(left, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { rightMargin = dp(8f) })
        // Width 0 with weight 1 lets the center text take all leftover width, which pushes the
        // right text and images to the end even when the center text is empty.
        addView(tvCenterText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvRightText)
        // The first right image is a 20dp square and the second a 55dp square, each 10dp after the
        // view before it.
        addView(ivRightImage, LayoutParams(dp(20f), dp(20f)).apply { leftMargin = dp(10f) })
        addView(ivRightImage2, LayoutParams(dp(55f), dp(55f)).apply { leftMargin = dp(10f) })
        // Sizes are in dip, so they do not follow the system font scale.
        tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tvLeftSubText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        tvLeftSubText.setTextColor(Color.parseColor("#777777"))
        tvCenterText.setTextColor(Color.parseColor("#222222"))

        val a = XmlAttrs(context, attributeSet, "sl_leftImageSrc", "sl_leftText", "sl_leftSubText", "sl_centerText", "sl_rightText",
            "sl_rightImageSrc", "sl_rightImage2Src", "sl_leftTextColor", "sl_rightTextColor", "sl_bottomLineColor")
        // The images are stored before setup runs, because setup shows only what is in these
        // fields when it gets no resource ids.
        leftImage = a.drawable("sl_leftImageSrc")
        rightImage = a.drawable("sl_rightImageSrc")
        rightImage2 = a.drawable("sl_rightImage2Src")
        tvLeftText.setTextColor(a.color("sl_leftTextColor", Color.parseColor("#222222")))
        tvRightText.setTextColor(a.color("sl_rightTextColor", Color.parseColor("#777777")))
        bottomLineColor = a.color("sl_bottomLineColor", 0)
        // Missing text attributes become empty strings, which setup hides.
        setup(leftText = a.string("sl_leftText") ?: "", leftSubText = a.string("sl_leftSubText") ?: "",
            centerText = a.string("sl_centerText") ?: "", rightText = a.string("sl_rightText") ?: "")
        a.recycle()
    }

    /** Sets the texts, and the images whose resource id is not 0. */
    fun setup(leftImageRes: Int = 0, leftText: String = this.leftText, leftSubText: String = this.leftSubText,
              centerText: String = this.centerText, rightText: String = this.rightText, rightImageRes: Int = 0, rightImage2Res: Int = 0) {
        // A resource id of 0 keeps the current image, so setup cannot clear an image.
        if (leftImageRes != 0) leftImage = ContextCompat.getDrawable(context, leftImageRes)
        if (rightImageRes != 0) rightImage = ContextCompat.getDrawable(context, rightImageRes)
        if (rightImage2Res != 0) rightImage2 = ContextCompat.getDrawable(context, rightImage2Res)
        this.leftText = leftText
        this.leftSubText = leftSubText
        this.centerText = centerText
        this.rightText = rightText
        // A null drawable hides its ImageView with GONE, so the view takes no space in the row.
        for ((v, d) in listOf(ivLeftImage to leftImage, ivRightImage to rightImage, ivRightImage2 to rightImage2)) {
            v.setImageDrawable(d)
            v.visibility = if (d == null) View.GONE else View.VISIBLE
        }
        // Only these three text views hide when empty; the center text is always set and stays
        // visible.
        for ((v, t) in listOf(tvLeftText to leftText, tvLeftSubText to leftSubText, tvRightText to rightText)) {
            v.text = t
            v.visibility = if (t.isEmpty()) View.GONE else View.VISIBLE
        }
        // For example, setRightText("") hides the right text and leaves the other texts and images
        // as they were.
        tvCenterText.text = centerText
    }

    /** The right text view, which shows the row's value. */
    val valueView: TextView get() = tvRightText

    fun setRightText(text: String) = setup(rightText = text)

    fun setRightImage(res: Int) = setup(rightImageRes = res)

    /**
     * Drawing after super puts the line over the children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (bottomLineColor != 0) {
            paint.color = bottomLineColor
            // The line spans the full width and covers the bottom dp2px(0.6) pixels of the view.
            canvas.drawRect(0f, measuredHeight - ConvertUtils.dp2px(.6f).toFloat(), measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        }
    }
}
