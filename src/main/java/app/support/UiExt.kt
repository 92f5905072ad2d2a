@file:JvmName("UiExt")

package app.support

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import app.audio.player.ActionListener
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.garvefen.common.widget.shape.TagDrawable
import com.garvefen.healthmgr.R
import com.lxj.xpopup.XPopup
import java.math.BigDecimal

/** Amount in fen as yuan text without trailing zeros: 1250 -> "12.5", 1000 -> "10". */
fun priceText(fen: Long): String = BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString()

/**
 * Int amounts widen to Long first, so the format is the same: 5 -> "0.05".
 */
fun priceText(fen: Int): String = priceText(fen.toLong())

/** Appointment time as shown in the appointment lists and details. */
fun appointTimeText(millis: Long): String = TimeUtils.millis2String(millis, "yyyy-MM-dd HH:mm")

/**
 * Confirm dialog: confirm calls listener.onStart, cancel calls onCancel, and onFinish follows either.
 * An empty cancel text hides the cancel button.
 */
fun showConfirmDialog(context: Context, title: String, content: String, cancelText: String, confirmText: String, listener: ActionListener) {
    // onFinish runs after onStart or onCancel, never instead of them; an empty cancelText hides
    // that button.
    XPopup.Builder(context).asConfirm(title, content, cancelText, confirmText,
        { listener.onStart(); listener.onFinish() }, { listener.onCancel(); listener.onFinish() }, cancelText.isEmpty(), 0).show()
}

/**
 * This overload passes an empty title.
 */
fun showConfirmDialog(context: Context, content: String, cancelText: String, confirmText: String, listener: ActionListener) =
    showConfirmDialog(context, "", content, cancelText, confirmText, listener)

/** Shows the appointment state name in the item_appoint_status tag of the fragment, on a startColor -> endColor gradient. */
fun showAppointState(fragment: Fragment, @ColorRes startColor: Int, @ColorRes endColor: Int, name: String?) {
    // Without a view, before creation or after destruction, this does nothing.
    val tv = fragment.view?.findViewById<TextView>(R.id.item_appoint_status) ?: return
    val builder = TagDrawable.ShapeConfigBuilder(tv.context)
    builder.setStartColor(startColor)
    builder.setEndColor(endColor)
    builder.setAngle(180)
    tv.background = builder.build()
    // 12dp padding is applied left and right only; top and bottom are set to 0.
    val padding = ConvertUtils.dp2px(12f)
    tv.setPadding(padding, 0, padding, 0)
    tv.text = name
}
