package com.garvefen.common.androidktx.core

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/**
 * Makes the characters in [range.first, range.last) of str (or of the current text when str is
 * empty) clickable and colored; earlier spans of the text are kept.
 */
fun TextView.clickSpan(str: String = "", range: IntRange, color: Int = Color.RED, isUnderlineText: Boolean = false,
                       clickAction: () -> Unit) {
    // Without LinkMovementMethod, taps never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
    // Hides the highlight the movement method paints behind a pressed span.
    highlightColor = Color.TRANSPARENT
    // For "Read terms" with range 5..10, characters 5 to 9 ("terms") get the span; an end past the
    // text makes setSpan throw.
    val ss = SpannableString(if (str.isEmpty()) text else str)
    ss.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = clickAction()
        // Runs on every redraw and replaces the default link color and underline.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = isUnderlineText
        }
    }, range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = ss
}

/**
 * range.last is exclusive here too, as in clickSpan.
 */
fun CharSequence.toStyleSpan(style: Int = Typeface.BOLD, range: IntRange): CharSequence =
    SpannableString(this).apply { setSpan(StyleSpan(style), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
