/*
 * Routes clicks on the doctor search screen to FdtActivity using a fixed index given at
 * construction. Indexes 0, 1 and 2 toggle the department, location and title dropdowns, 3 closes
 * the screen, 4 runs a search, and 5 to 8 only dismiss the search input and any open dropdown.
 * Every index except 3 ends up in the activity's hideSearchInput, directly or through
 * searchDoctors. Any index outside 0 to 8 throws.
 */
package com.garvefen.common.act

import android.view.View
import android.widget.LinearLayout
import app.ui.view.hide
import app.ui.view.isVisible
import app.ui.view.show
import com.garvefen.common.R

class ClickHandler(
    private val index: Int,
    private val activity: FdtActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                // Visibility must be read before hideSearchInput, because that call hides all
                // three lists. Read afterwards, every list would look hidden, and a second tap on
                // an open dropdown would reopen it instead of closing it.
                val departmentVisible = activity.findViewById<LinearLayout>(R.id.ll_department_list).isVisible
                activity.hideSearchInput()
                if (!departmentVisible) {
                    activity.findViewById<LinearLayout>(R.id.ll_department_list).show()
                }
                activity.findViewById<LinearLayout>(R.id.ll_location_list).hide()
                activity.findViewById<LinearLayout>(R.id.ll_title_list).hide()
            }
            
            1 -> {
                val locationVisible = activity.findViewById<LinearLayout>(R.id.ll_location_list).isVisible
                activity.hideSearchInput()
                if (!locationVisible) {
                    activity.findViewById<LinearLayout>(R.id.ll_location_list).show()
                }
                activity.findViewById<LinearLayout>(R.id.ll_department_list).hide()
                activity.findViewById<LinearLayout>(R.id.ll_title_list).hide()
            }
            
            2 -> {
                val titleVisible = activity.findViewById<LinearLayout>(R.id.ll_title_list).isVisible
                activity.hideSearchInput()
                if (!titleVisible) {
                    activity.findViewById<LinearLayout>(R.id.ll_title_list).show()
                }
                activity.findViewById<LinearLayout>(R.id.ll_department_list).hide()
                activity.findViewById<LinearLayout>(R.id.ll_location_list).hide()
            }
            
            3 -> {
                activity.finish()
            }
            
            4 -> {
                activity.searchDoctors()
            }
            
            5, 6, 7, 8 -> {
                activity.hideSearchInput()
            }
            
            else -> throw NullPointerException()
        }
    }
}
