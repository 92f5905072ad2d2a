/*
 * Handles clicks inside a health-check filter dialog, with one class whose stored branch number
 * picks the action to run. The actions do several things: submit the pending query through the
 * dialog's callback and close, collapse extra check items back into a "更多" entry, step the year or
 * month within bounds, or open year and month picker popups that report back through listeners.
 * Every action works on the dialog's shared tempQuery. The stepping actions then call
 * updateYearControls or updateMonthControls, so that refresh must come after the edit.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.core.view.iterator
import app.healthrecord.dialoglistener.HealthMonthSelectListener
import app.healthrecord.dialoglistener.HealthYearSelectListener
import app.ui.view.hide
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.core.BasePopupView
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.healthRecord.dialog.HealthCheckSelectDialog
import com.garvefen.healthmgr.healthRecord.dialog.MonthSelectDialog
import com.garvefen.healthmgr.healthRecord.dialog.YearSelectDialog
import kotlin.jvm.internal.Lambda

/**
 * The dialog field is typed Any and cast on every use, so pairing a branch with any object other
 * than a HealthCheckSelectDialog fails with ClassCastException only when the view is clicked.
 */
class HealthCheckSelectClickAction(@JvmField val branch: Int, @JvmField val dialog: Any) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        // Branches 0 to 7 each map to an action; any other value throws NullPointerException.
        when (branch) {
            // The page goes back to 1 so a changed filter starts from the first page; the callback
            // receives tempQuery itself before the dialog closes.
            0 -> {
                (dialog as HealthCheckSelectDialog).tempQuery.page = 1
                (dialog as HealthCheckSelectDialog).block.invoke((dialog as HealthCheckSelectDialog).tempQuery)
                (dialog as HealthCheckSelectDialog).dismiss()
            }
            1 -> {
                // Drop the items of the other list again and put the "more" entry back
                val cfg = (dialog as HealthCheckSelectDialog).queryConfigBean
                // For each otherList entry, every child of checkProLayout is scanned and any child
                // whose Int tag equals itemId is removed; a non-Int tag makes the cast throw.
                for (x in cfg.otherList) {
                    (dialog as HealthCheckSelectDialog).findViewById<QMUIFloatLayout>(R.id.checkProLayout).run {
                        iterator().run {
                            while (hasNext()) {
                                if (next().tag as Int == x.itemId) {
                                    // Removing through the iterator keeps the scan valid while
                                    // children are deleted.
                                    remove()
                                }
                            }
                        }
                    }
                }

                (dialog as HealthCheckSelectDialog).addItemView((dialog as HealthCheckSelectDialog).findViewById(R.id.checkProLayout), "更多", -100)
                // The clicked view is the one hidden here.
                view.hide()
            }

            2 -> {
                val visibility = (dialog as HealthCheckSelectDialog).findViewById<ImageView>(R.id.btnYearReduce).visibility
                // Only INVISIBLE blocks the step; a VISIBLE or GONE button still acts.
                if (visibility != View.INVISIBLE) {
                    // The year never drops below startYear, and a null year is left alone; a year
                    // of startYear + 1 becomes startYear, and the next click does nothing.
                    if (((dialog as HealthCheckSelectDialog).tempQuery.year != null && (dialog as HealthCheckSelectDialog).tempQuery.year!! != (dialog as HealthCheckSelectDialog).startYear)) {
                        (dialog as HealthCheckSelectDialog).run {
                            tempQuery.year = tempQuery.year!! - 1
                        }
                        (dialog as HealthCheckSelectDialog).updateYearControls()
                    }
                }
            }


            3 -> {
                val visibility = (dialog as HealthCheckSelectDialog).findViewById<ImageView>(R.id.btnYearAdd).visibility
                if (visibility != View.INVISIBLE) {
                    // Mirrors the decrease with currentYear as the ceiling.
                    if (((dialog as HealthCheckSelectDialog).tempQuery.year != null && (dialog as HealthCheckSelectDialog).tempQuery.year!! != (dialog as HealthCheckSelectDialog).currentYear)) {
                        (dialog as HealthCheckSelectDialog).run {
                            tempQuery.year = tempQuery.year!! + 1
                        }
                        (dialog as HealthCheckSelectDialog).updateYearControls()
                    }
                }
            }

            4 -> {
                val visibility = (dialog as HealthCheckSelectDialog).findViewById<ImageView>(R.id.btnMonthReduce).visibility
                if (visibility != View.INVISIBLE) {
                    // A month of 0 is handled separately and jumps to 1 on decrease; otherwise the
                    // month counts down and stops at 1, e.g. 3, then 2, then 1, then unchanged.
                    if ((dialog as HealthCheckSelectDialog).tempQuery.month != 1) {
                        when {
                            (dialog as HealthCheckSelectDialog).tempQuery.month == 0 -> {
                                (dialog as HealthCheckSelectDialog).tempQuery.month = 1
                            }
                            else -> {
                                (dialog as HealthCheckSelectDialog).tempQuery.month -= 1

                            }
                        }
                        (dialog as HealthCheckSelectDialog).updateMonthControls()
                    }
                }
            }

            5 -> {
                val visibility = (dialog as HealthCheckSelectDialog).findViewById<ImageView>(R.id.btnMonthAdd).visibility
                if (visibility != View.INVISIBLE) {
                    // A month of 0 jumps to 12 on increase; otherwise the month counts up and
                    // stops at 12.
                    if ((dialog as HealthCheckSelectDialog).tempQuery.month != 12) {
                        when {
                            (dialog as HealthCheckSelectDialog).tempQuery.month == 0 -> {
                                (dialog as HealthCheckSelectDialog).tempQuery.month = 12
                            }
                            else -> {
                                (dialog as HealthCheckSelectDialog).tempQuery.month += 1
                            }
                        }
                        (dialog as HealthCheckSelectDialog).updateMonthControls()
                    }
                }
            }

            6 -> {
                val options = PopupInfo()
                // The picker is not dismissed by a tap outside it.
                options.isDismissOnTouchOutside = false
                // tempQuery.year!! throws if no year is set; the chosen year returns through
                // HealthYearSelectListener wrapping this dialog.
                val popupView: BasePopupView = YearSelectDialog(
                    (dialog as HealthCheckSelectDialog).context,
                    (dialog as HealthCheckSelectDialog).currentYear,
                    (dialog as HealthCheckSelectDialog).tempQuery.year!!, HealthYearSelectListener(dialog as HealthCheckSelectDialog)
                )
                popupView.popupInfo = options
                popupView.show()
            }

            7 -> {
                val options = PopupInfo()
                options.isDismissOnTouchOutside = false
                // The month passed in may be 0; the chosen month returns through
                // HealthMonthSelectListener wrapping this dialog.
                val popupView: BasePopupView =
                    MonthSelectDialog((dialog as HealthCheckSelectDialog).context, (dialog as HealthCheckSelectDialog).tempQuery.month, HealthMonthSelectListener(dialog as HealthCheckSelectDialog))
                popupView.popupInfo = options
                popupView.show()
            }

            else -> throw NullPointerException()
        }
    }
}
