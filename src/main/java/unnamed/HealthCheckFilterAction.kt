/*
 * Handles clicks on a HealthCheckSelectDialog filter, chosen by kind. Kind 0 resets the dialog's
 * shared tempQuery to the current year with no month, items or state, then redraws the year, month
 * and state controls. Kinds 1 and 2 set only the state and redraw the two state tabs.
 */
package unnamed

import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.drawable
import com.garvefen.common.androidktx.core.toStyleSpan
import android.view.View
import androidx.core.view.children
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.healthRecord.dialog.HealthCheckSelectDialog

class HealthCheckFilterAction(
    private val kind: Int,
    private val dialog: HealthCheckSelectDialog,
    private val firstView: ShapeTextView,
    private val secondView: ShapeTextView
) : (View) -> Unit {

    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                dialog.tempQuery.year = dialog.currentYear
                dialog.tempQuery.month = 0
                // 清除原有项目选中效果
                if (dialog.tempQuery.itemIds.size > 0) {
                    (dialog.findViewById<QMUIFloatLayout>(R.id.checkProLayout).children.firstOrNull { it.tag == dialog.tempQuery.itemIds[0] } as QMUILinearLayout).let {
                        // The row tagged with the first selected item id is restyled to its
                        // unselected colour, text span and background.
                        val tvItem = it.getChildAt(0) as ShapeTextView
                        tvItem.setTextColor(tvItem.color(R.color.cb_5D5D5D))
                        tvItem.text = (tvItem.text.toString()).toStyleSpan(0, IntRange(0, tvItem.text.toString().length))
                        it.background = it.drawable(2131099872)
                    }

                }
                // Items, page and state are cleared only after the old highlight is removed,
                // because the lookup above needs itemIds[0].
                dialog.tempQuery.itemIds = ArrayList()
                dialog.tempQuery.page = 1
                dialog.tempQuery.state = null
                // Redrawing comes last, so the controls read the values already reset.
                dialog.updateYearControls()
                dialog.updateMonthControls()
                dialog.refreshStateTabs(firstView, secondView)
            }

            1 -> {
                // Year, month and selected items are kept; only the state filter changes.
                dialog.tempQuery.state = 1
                dialog.refreshStateTabs(firstView, secondView)
            }

            2 -> {
                dialog.tempQuery.state = 2
                dialog.refreshStateTabs(firstView, secondView)
            }
        }
    }

}
