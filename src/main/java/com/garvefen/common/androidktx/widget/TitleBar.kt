/*
 * Builds a title bar from six fixed child views in a RelativeLayout, placed once in init and then
 * filled from the layout's custom attributes through XmlAttrs. Every public setter goes through
 * the two private show helpers, which set a part's content and visibility together, so a part is
 * GONE whenever it has no text or drawable. onMeasure turns any height that is not exact into
 * 44dp. dispatchDraw paints the optional bottom line over the children with the shared paint.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils

/**
 * Title bar: left image and text, centered title, right text and two right images; a part shows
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
    /**
     * Bottom line color as an ARGB int; 0 means no line, which dispatchDraw checks on each draw.
     */
    private var bottomLine = 0
    /**
     * Reused by every dispatchDraw; its color is set from bottomLine just before each line is
     * drawn.
     */
    private val paint = Paint()

    /** Padding (px) around the left image. */
    var leftImagePadding = ConvertUtils.dp2px(12f)
        private set
    /**
     * Shared by both right images: setRightImage(Int, padding) stores a new value that later
     * setRightImage(drawable) and setRightImage2(drawable) calls also use.
     */
    var rightImagePadding = ConvertUtils.dp2px(12f)
        private set

    init {
        // An id is set before addView because rules with an anchor refer to anchor.id. Every child
        // gets wrap_content width and match_parent height, so CENTER gravity centers text
        // vertically in the bar.
        fun place(v: View, rule: Int, anchor: View? = null) {
            v.id = generateViewId()
            addView(v, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                if (anchor == null) addRule(rule) else addRule(rule, anchor.id)
            })
        }
        // Anchors are placed before the views that refer to them: the left text follows the left
        // image, and the right text sits left of the second right image, which sits left of the
        // first.
        place(ivLeftImage, ALIGN_PARENT_LEFT)
        place(tvLeftText, RIGHT_OF, ivLeftImage)
        place(tvTitle, CENTER_IN_PARENT)
        place(ivRightImage, ALIGN_PARENT_RIGHT)
        place(ivRightImage2, LEFT_OF, ivRightImage)
        place(tvRightText, LEFT_OF, ivRightImage2)
        for (tv in listOf(tvLeftText, tvTitle, tvRightText)) {
            tv.gravity = Gravity.CENTER
            tv.setTextColor(Color.BLACK)
            // Sizes are in dip, not sp, so they do not follow the system font scale: 18 for the
            // title, 16 for the side texts.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (tv === tvTitle) 18f else 16f)
        }
        tvRightText.setPadding(ConvertUtils.dp2px(12f), 0, ConvertUtils.dp2px(12f), 0)

        // A name the app does not declare as an attr reads as the default given below, or null.
        val a = XmlAttrs(context, attributeSet, "leftImageSrc", "leftText", "title", "titleColor", "rightText", "rightTextColor",
            "rightImageSrc", "bottomLine")
        setLeftImage(a.drawable("leftImageSrc"))
        setRightImage(a.drawable("rightImageSrc"))
        show(tvLeftText, a.string("leftText"))
        show(tvTitle, a.string("title"))
        show(tvRightText, a.string("rightText"))
        // There is no attribute for the second right image, so it starts hidden.
        setRightImage2(null)
        setTitleColor(a.color("titleColor", Color.BLACK))
        tvRightText.setTextColor(a.color("rightTextColor", Color.BLACK))
        // Defaults to 0, so no line is drawn unless the layout sets one.
        bottomLine = a.color("bottomLine", 0)
        // Must come after the last read, since a recycled TypedArray may not be read again.
        a.recycle()
        // The superclass constructor has already applied any XML background, so white is used only
        // when the layout sets none.
        if (background == null) setBackgroundColor(Color.WHITE)
    }

    private fun show(v: TextView, text: CharSequence?) {
        v.text = text
        // Null and empty text both hide the view.
        v.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    private fun show(v: ImageView, d: Drawable?, padding: Int) {
        v.setImageDrawable(d)
        // Padding is applied on all four sides, so with wrap_content the image is its drawable's
        // width plus twice the padding.
        v.setPadding(padding, padding, padding, padding)
        v.visibility = if (d == null) GONE else VISIBLE
    }

    /** Sets the given parts; 0 and empty arguments leave a part as it is. */
    fun setup(leftImageRes: Int = 0, leftText: CharSequence = "", title: CharSequence = "", rightImageRes: Int = 0,
              rightText: CharSequence = ""): TitleBar {
        // A 0 or empty argument is skipped, so setup cannot clear a part; the single-part setters
        // with null do that.
        if (leftImageRes != 0) setLeftImage(leftImageRes)
        if (rightImageRes != 0) setRightImage(rightImageRes)
        if (title.isNotEmpty()) show(tvTitle, title)
        if (leftText.isNotEmpty()) show(tvLeftText, leftText)
        if (rightText.isNotEmpty()) show(tvRightText, rightText)
        return this
    }

    fun setTitle(title: CharSequence?) = show(tvTitle, title)

    fun setTitleColor(color: Int) = tvTitle.setTextColor(color)

    fun setLeftImage(drawable: Drawable?) = show(ivLeftImage, drawable, leftImagePadding)

    fun setLeftImage(imageRes: Int, imagePadding: Int = leftImagePadding) {
        // Stored before loading so the drawable overload, which reads leftImagePadding, uses it,
        // and it stays for later calls.
        leftImagePadding = imagePadding
        setLeftImage(ContextCompat.getDrawable(context, imageRes))
    }

    fun setRightImage(drawable: Drawable?) = show(ivRightImage, drawable, rightImagePadding)

    fun setRightImage(imageRes: Int, imagePadding: Int = rightImagePadding) {
        rightImagePadding = imagePadding
        setRightImage(ContextCompat.getDrawable(context, imageRes))
    }

    fun setRightImage2(drawable: Drawable?) = show(ivRightImage2, drawable, rightImagePadding)

    /**
     * Unlike setRightImage, the padding given here is used once and not stored.
     */
    fun setRightImage2(imageRes: Int, imagePadding: Int = rightImagePadding) =
        show(ivRightImage2, ContextCompat.getDrawable(context, imageRes), imagePadding)

    /** Color of a 1dp line along the bottom edge; 0 draws none. */
    fun setBottomLine(color: Int) {
        bottomLine = color
        // Redraws so dispatchDraw picks up the new color, or draws nothing for 0.
        invalidate()
    }

    fun titleTextView() = tvTitle
    fun leftImageView() = ivLeftImage
    fun rightTextView() = tvRightText
    fun rightImageView() = ivRightImage
    fun rightImageView2() = ivRightImage2

    /** A height the layout leaves open (wrap_content) is one row of 44dp. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST and UNSPECIFIED both become exactly 44dp; only an exact height from the parent
        // is kept.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(ConvertUtils.dp2px(44f), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawn after the children, so the line covers whatever they paint along the bottom.
        super.dispatchDraw(canvas)
        if (bottomLine != 0) {
            paint.color = bottomLine
            // Spans the full width and the last 1dp of height; for example, a 132px bar at 3px per
            // dp draws from y 129 to 132.
            canvas.drawRect(0f, (measuredHeight - ConvertUtils.dp2px(1f)).toFloat(), measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        }
    }
}
