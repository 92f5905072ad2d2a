/*
 * Updates the fragment's buy button in response to emitted product IDs.
 */
package app.homeservice.ui

import androidx.lifecycle.Observer
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroExtraFragment

class EquityTimesObserver(
    private val fragment: ServiceIntroExtraFragment,
) : Observer<Int> {

    override fun onChanged(productId: Int) {
        val current = fragment.productDetail
        // Emissions for other products, or emissions before productDetail is set, are ignored. A
        // match passes haveEquityTimes minus one, so 3 becomes 2.
        if (current != null && productId == current.productId) {
            current.let { fragment.updateBuyButton(it.haveEquityTimes - 1) }
        }
    }
}
