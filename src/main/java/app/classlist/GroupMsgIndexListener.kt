/*
 * Scrolls the group-message chooser's list to the first user whose index letter matches the letter
 * touched on the index bar. The position comes from the shared TermUserListVM.termUsers list, so
 * the RecyclerView's rows must be in the same order as that list.
 */
package app.classlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.common.R
import com.garvefen.common.act.ClassSendGroupMsgChooseActivity
import com.garvefen.common.vm.TermUserListVM
import qdx.indexbarlayout.IndexBar

class GroupMsgIndexListener(private val activity: ClassSendGroupMsgChooseActivity) : IndexBar.IndexChangeListener {
    override fun indexChanged(letter: String?) {
        // This is the position of the first match. It is -1 when no user has that letter, so
        // nothing scrolls, and 0 when the list has no value yet.
        val finalI = TermUserListVM.termUsers.value?.let {
            for ((index, user) in it.withIndex()) {
                if (user.index_letter == letter)
                    return@let index
            }
            -1
        } ?: 0
        if (finalI >= 0) {
            try {
                if (null !== activity.findViewById<RecyclerView>(R.id.recyclerView) && null !== activity.findViewById<RecyclerView>(
                        R.id.recyclerView
                    ).layoutManager
                ) {
                    activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(finalI)
                    (activity.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        finalI,
                        0
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
