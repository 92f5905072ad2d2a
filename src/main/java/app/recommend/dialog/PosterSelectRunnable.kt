/*
 * Sets the dialog's selectView to the item view at position 0 of the banner's inner RecyclerView.
 * The assertions throw if the banner or layout manager is missing.
 */
package app.recommend.dialog

import androidx.recyclerview.widget.RecyclerView
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.recommend.dialog.PosterDialog
import com.youth.banner.Banner

class PosterSelectRunnable(private val dialog: PosterDialog) : Runnable {
    override fun run() {
        dialog.selectView = (
            (dialog.findViewById<Banner<*, *>>(R.id.banner)!!.viewPager2.getChildAt(
                0
            ) as RecyclerView).layoutManager!!.findViewByPosition(
                0
            )
        )
    }
}
