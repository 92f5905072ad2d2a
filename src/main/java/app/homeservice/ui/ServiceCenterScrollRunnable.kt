package app.homeservice.ui

import androidx.core.widget.NestedScrollView
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment

/** Scrolls the service center past its first screen unless the user has already scrolled or tapped on. */
class ServiceCenterScrollRunnable(private val fragment: ServiceControlCenterFragment) : Runnable {
    override fun run() {
        // Checked when this runs, not when it was posted, so a scroll or tap in between cancels
        // it.
        if (fragment.knowClicked || fragment.knowTapped) return
        // A missing view or scroll view makes this a no-op.
        fragment.view?.findViewById<NestedScrollView>(R.id.serviceCenterRv)?.smoothScrollTo(0, fragment.scrollOffset)
    }
}
