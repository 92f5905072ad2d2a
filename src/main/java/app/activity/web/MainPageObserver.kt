/*
 * Keeps the main pager in step with a requested page index. It records the page as the activity's
 * resumePosition, then either drops a fragment or jumps forward, depending on where the pager
 * currently stands.
 */
package app.activity.web

import androidx.lifecycle.Observer
import com.garvefen.common.androidktx.widget.NoScrollViewPager
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.act.MainActivity
import com.garvefen.healthmgr.main.adapter.MainVpAdapter

class MainPageObserver(private val activity: MainActivity)   :  Observer<Int> {

    override fun onChanged(page: Int) {

        val defIndex = MainActivity.defaultPosition

        this.activity.resumePosition = page
        // Example: with the pager on 3, page 1 removes the fragment at index 1 from the adapter
        // and refreshes it, page 5 moves the pager to 5, and page 3 does neither.
        if (page < this.activity.findViewById<NoScrollViewPager>(R.id.vpMain).currentItem) {
            val adapter: MainVpAdapter = this.activity.mAdapter
            adapter.fragments.removeAt(page)
            adapter.notifyDataSetChanged()
        } else if (page > this.activity.findViewById<NoScrollViewPager>(R.id.vpMain).currentItem) {
            // Passing false jumps without smooth scrolling.
            this.activity.findViewById<NoScrollViewPager>(R.id.vpMain).setCurrentItem(page, false)
        }
    }

}
