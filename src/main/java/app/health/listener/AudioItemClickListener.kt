/*
 * Handles taps in the audio list. Tapping a new playable item makes it the activity's current
 * content and moves the single currentPlay flag to it. Tapping the item that is already current
 * toggles playback and flips its playState between 1 and 0. Items with an id of 0 or less are
 * ignored. All state lives in the activity's adapter data, and each changed row is redrawn with
 * notifyItemChanged.
 */
package app.health.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean
import com.chad.library.adapter.base.listener.OnItemClickListener

class AudioItemClickListener(private val activity: AudioPlayActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val defaultIndex = AudioPlayActivity.DEFAULT_INDEX

        val item = adapter.data[position] as ProjectDetailBean.AssociationContent
        if (item.id > 0 && !item.currentPlay) {
            activity.content = item
            activity.showAudioContent()
            // Clears currentPlay on the previously playing row so at most one row carries it; that
            // row's playState is left unchanged here.
            activity.adapter.data.forEachIndexed { currentPosition, d ->
                val audioContent = d as ProjectDetailBean.AssociationContent
                if (audioContent.currentPlay) {
                    audioContent.currentPlay = false
                    activity.adapter.notifyItemChanged(currentPosition)
                }
            }
            activity.adapter.data[position].currentPlay = true
            activity.adapter.data[position].playState = 1
            activity.adapter.notifyItemChanged(position)
        } else {
            if (item.id > 0 && item.currentPlay) {
                activity.togglePlayback()
                // Reads the value from before this write, so 1 becomes 0 and anything else becomes
                // 1.
                activity.adapter.data[position].playState = if (item.playState == 1)
                    0
                else
                    1
                activity.adapter.notifyItemChanged(position)
            }
        }
    }
}
