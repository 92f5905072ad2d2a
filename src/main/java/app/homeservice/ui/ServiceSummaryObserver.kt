/*
 * Reloads the fragment's reservation detail for its needsId when the observed value is 13. Other
 * Ints are ignored, and a null or non-Int value throws.
 */
package app.homeservice.ui

import androidx.lifecycle.Observer
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryTwoFragment

class ServiceSummaryObserver(private val fragment: ServiceSummaryTwoFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val dataChanged: Int = value as Int
        if (dataChanged == 13) {
            fragment.viewModel.loadReservationDetail(fragment.needsId)
        }
    }
}
