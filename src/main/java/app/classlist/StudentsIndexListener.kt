/*
 * Scrolls the class student list to the first student whose index letter matches the letter picked
 * on the index bar, using positions in TermUserListVM.termUsers as adapter positions.
 */
package app.classlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.common.R
import com.garvefen.common.course.act.ClassStudentsListActivity
import com.garvefen.common.vm.TermUserListVM
import qdx.indexbarlayout.IndexBar

class StudentsIndexListener(private val activity: ClassStudentsListActivity) :
    IndexBar.IndexChangeListener {
    override fun indexChanged(letter: String?) {
        val finalI = TermUserListVM.termUsers.value?.let {
            for ((index, user) in it.withIndex()) {
                if (user.index_letter == letter)
                    return@let index
            }
            -1
        } ?: 0
        // Only a found index scrolls, and offset 0 pins that row to the top. For example, if the
        // first "M" student is at position 12, that row becomes the first visible one.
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
