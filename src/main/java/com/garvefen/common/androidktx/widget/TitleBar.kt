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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import kotlin.properties.Delegates

/**
 * Title bar: left image and text, centered title, right text and two right images. A part shows
 * only while it has content. Layout attrs: leftImageSrc, leftText, title, titleColor, rightText,
 * rightTextColor, rightImageSrc, bottomLine.
 */
class TitleBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attributeSet, defStyleAttr) {

    private val ivLeftImage = ImageView(context)
    private val tvLeftText = TextView(context)
    private val tvTitle = TextView(context)
    private val ivRightImage = ImageView(context)
    private val ivRightImage2 = ImageView(context)
    private val tvRightText = ShapeTextView(context)

    private fun <T> prop(v: T) = Delegates.observable(v) { _, _, _ -> applyAttr() }

    var leftText: CharSequence by prop<CharSequence>("")
    var leftImage: Drawable? by prop<Drawable?>(null)
    var leftImagePadding by prop(ConvertUtils.dp2px(12f))
    var title: CharSequence by prop<CharSequence>("")
    var titleColor by prop(Color.BLACK)
    var rightText: CharSequence by prop<CharSequence>("")
    var rightTextColor by prop(Color.BLACK)
    var rightImage: Drawable? by prop<Drawable?>(null)
    var rightImagePadding by prop(ConvertUtils.dp2px(12f))
    var rightImage2: Drawable? by prop<Drawable?>(null)
    var rightImage2Padding by prop(ConvertUtils.dp2px(12f))
    /** Color of a 1dp line along the bottom edge; 0 draws none. */
    var bottomLine by prop(Color.TRANSPARENT)

    private val paint = Paint()

    init {
        fun place(v: View, vararg rules: Int, anchor: View? = null) {
            v.id = generateViewId()
            addView(v, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                rules.forEach { if (anchor != null && it != CENTER_IN_PARENT) addRule(it, anchor.id) else addRule(it) }
            })
        }
        place(ivLeftImage, ALIGN_PARENT_LEFT)
        place(tvLeftText, RIGHT_OF, anchor = ivLeftImage)
        place(tvTitle, CENTER_IN_PARENT)
        place(ivRightImage, ALIGN_PARENT_RIGHT)
        place(ivRightImage2, LEFT_OF, anchor = ivRightImage)
        place(tvRightText, LEFT_OF, anchor = ivRightImage2)
        listOf(tvLeftText, tvTitle, tvRightText).forEach { it.gravity = Gravity.CENTER }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tvRightText.setPadding(ConvertUtils.dp2px(12f), 0, ConvertUtils.dp2px(12f), 0)

        val a = XmlAttrs(context, attributeSet, "leftImageSrc", "leftText", "title", "titleColor", "rightText", "rightTextColor",
            "rightImageSrc", "bottomLine")
        leftImage = a.drawable("leftImageSrc")
        leftText = a.string("leftText") ?: ""
        title = a.string("title") ?: ""
        titleColor = a.color("titleColor", titleColor)
        rightText = a.string("rightText") ?: ""
        rightTextColor = a.color("rightTextColor", rightTextColor)
        rightImage = a.drawable("rightImageSrc")
        bottomLine = a.color("bottomLine", bottomLine)
        a.recycle()
        if (background == null) setBackgroundColor(Color.WHITE)
        applyAttr()
    }

    private fun show(v: ImageView, d: Drawable?, padding: Int) {
        v.visibility = if (d == null) GONE else VISIBLE
        v.setImageDrawable(d)
        v.setPadding(padding, padding, padding, padding)
    }

    private fun show(v: TextView, text: CharSequence, color: Int) {
        v.visibility = if (text.isEmpty()) GONE else VISIBLE
        v.text = text
        v.setTextColor(color)
    }

    private fun applyAttr() {
        if (childCount == 0) return
        show(ivLeftImage, leftImage, leftImagePadding)
        show(tvLeftText, leftText, Color.BLACK)
        show(tvTitle, title, titleColor)
        show(tvRightText, rightText, rightTextColor)
        show(ivRightImage, rightImage, rightImagePadding)
        show(ivRightImage2, rightImage2, rightImage2Padding)
        invalidate()
    }

    /** Sets the given parts; 0 and empty arguments leave a part as it is. */
    fun setup(leftImageRes: Int = 0, leftText: CharSequence = "", title: CharSequence = "", rightImageRes: Int = 0,
              rightText: CharSequence = ""): TitleBar {
        if (leftImageRes != 0) leftImage = ContextCompat.getDrawable(context, leftImageRes)
        if (rightImageRes != 0) rightImage = ContextCompat.getDrawable(context, rightImageRes)
        if (title.isNotEmpty()) this.title = title
        if (leftText.isNotEmpty()) this.leftText = leftText
        if (rightText.isNotEmpty()) this.rightText = rightText
        return this
    }

    fun setupLeftImage(imageRes: Int, imagePadding: Int = leftImagePadding): TitleBar {
        leftImagePadding = imagePadding
        leftImage = ContextCompat.getDrawable(context, imageRes)
        return this
    }

    fun setupRightImage(imageRes: Int, imagePadding: Int = rightImagePadding): TitleBar {
        rightImagePadding = imagePadding
        rightImage = ContextCompat.getDrawable(context, imageRes)
        return this
    }

    fun setupRightImage2(imageRes: Int, imagePadding: Int = rightImage2Padding): TitleBar {
        rightImage2Padding = imagePadding
        rightImage2 = ContextCompat.getDrawable(context, imageRes)
        return this
    }

    fun titleTextView() = tvTitle
    fun leftImageView() = ivLeftImage
    fun rightTextView() = tvRightText
    fun rightImageView() = ivRightImage
    fun rightImageView2() = ivRightImage2

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (bottomLine != 0) {
            paint.color = bottomLine
            canvas.drawRect(0f, (measuredHeight - ConvertUtils.dp2px(1f)).toFloat(), measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        }
    }
}
