@file:JvmName("CardStyle")

package app.vipcenter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.garvefen.common.androidktx.core.load

// Card styles by card property 0..3, the same palette and level images as the equity lists.
private val nameColors = arrayOf("#464B54", "#6D4391", "#6A4326", "#4E638D")
private val dateColors = arrayOf("#AEB6B8", "#978ABB", "#BBA18A", "#8A9DBB")
/**
 * Entries line up by index with nameColors and dateColors.
 */
private val levelImages = intArrayOf(2131230889, 2131230890, 2131230892, 2131230891)

/** Card face: the card's thumbnail, or the level image of its property when it has none. */
fun cardBackground(imageView: ImageView, cardProp: Int, thumbnail: String?) {
    // floorMod keeps every property, negatives included, in 0..3: -1 maps to 3, 5 to 1.
    if (thumbnail.isNullOrEmpty()) imageView.setImageResource(levelImages[Math.floorMod(cardProp, 4)])
    else imageView.load(thumbnail, isCenterCrop = true)
}

fun cardNameColor(textView: TextView, cardProp: Int) = textView.setTextColor(Color.parseColor(nameColors[Math.floorMod(cardProp, 4)]))

fun cardDateColor(textView: TextView, cardProp: Int) = textView.setTextColor(Color.parseColor(dateColors[Math.floorMod(cardProp, 4)]))

/** Text size in px for the characters in range (end exclusive). */
fun sizeSpan(text: CharSequence, range: IntRange, sizePx: Int): CharSequence = SpannableString(text).apply {
    // range.last is the exclusive end, so 0..2 sizes characters 0 and 1 only.
    setSpan(AbsoluteSizeSpan(sizePx), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
