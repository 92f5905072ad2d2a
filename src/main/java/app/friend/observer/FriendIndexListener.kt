/*
 * Scrolls a friend list fragment's RecyclerView so that the first member whose index letter
 * matches the letter picked on the index bar sits at the top.
 */
package app.friend.observer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.common.vm.FriendListVM
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.account.fragment.FriendListFragment
import qdx.indexbarlayout.IndexBar

class FriendIndexListener(
    private val fragment: FriendListFragment
) : IndexBar.IndexChangeListener {

    override fun indexChanged(str: String?) {
        fragment.apply {
            view?.apply {
                val list = FriendListVM.filterMembers.value
                // No match gives -1 and no scroll, while a missing list gives 0 and scrolls to the
                // top; if the first C member is at 5, row 5 lands at offset 0.
                val positionIndex = list?.indexOfFirst { it.index_letter == str } ?: 0
                if (positionIndex >= 0) {
                    // A layout manager that is not linear fails the cast, and the error is only
                    // printed.
                    try {
                        if (findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager != null) {
                            findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(positionIndex)
                            (findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(positionIndex, 0)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
