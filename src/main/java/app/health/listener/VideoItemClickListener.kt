/*
 * Handles taps in the video list with three cases. A new playable item becomes the activity's
 * content and takes over the currentPlay flag. An item with id 0 only shows a toast. Any other
 * tap, such as on the current item or on a negative id, drives the shared player view by pausing,
 * resuming or starting it. After that, the row matching the activity's content has its playState
 * flipped so the list mirrors the player.
 */
package app.health.listener

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.healthProject.act.VideoPlayActivity
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean
import com.garvefen.healthmgr.healthProject.view.CxydVideoPlayer
import com.chad.library.adapter.base.listener.OnItemClickListener

class VideoItemClickListener(private val activity: VideoPlayActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val defaultIndex = VideoPlayActivity.DEFAULT_INDEX

        val item = adapter.data[position] as ProjectDetailBean.AssociationContent
        if (item.id > 0 && !item.currentPlay) {
            activity.content = item
            activity.showVideoContent()
            // Resets both currentPlay and playState on the old row, so only the new row shows as
            // playing.
            activity.adapter.data.forEachIndexed { currentPosition, d ->
                val videoContent = d as ProjectDetailBean.AssociationContent
                if (videoContent.currentPlay) {
                    videoContent.currentPlay = false
                    videoContent.playState = 0
                    activity.adapter.notifyItemChanged(currentPosition)
                }
            }
            activity.adapter.data[position].currentPlay = true
            activity.adapter.data[position].playState = 1
            activity.adapter.notifyItemChanged(position)
        } else if (item.id == 0) {
            ToastUtils.showShort("当前为预告内容,不可播放")
        } else {
            // A player that is not in a playing state is started from scratch. A playing state
            // other than 2 or 5 leaves the player alone, but the row below is still flipped.
            if (activity.findViewById<CxydVideoPlayer>(R.id.videoPlayer).isInPlayingState) {
                // 2 为播放中，5 为暂停
                if (activity.findViewById<CxydVideoPlayer>(R.id.videoPlayer).currentState == 2) {
                    activity.findViewById<CxydVideoPlayer>(R.id.videoPlayer).onVideoPause()
                } else if (activity.findViewById<CxydVideoPlayer>(R.id.videoPlayer).currentState == 5) {
                    activity.findViewById<CxydVideoPlayer>(R.id.videoPlayer).onVideoResume()
                }
            } else {
                activity.findViewById<CxydVideoPlayer>(R.id.videoPlayer).startPlayLogic()
            }
            if (activity.content != null) {
                // Finds the row by the content's id rather than the tapped position, because the
                // tapped row need not be the content row; if no row matches, nothing is redrawn.
                val index = activity.adapter.data.indexOfFirst { it.id == activity.content!!.id }
                if (index != -1) {
                    activity.adapter.data[index].playState = if (activity.adapter.data[index].playState == 1) 0 else 1
                    activity.adapter.notifyItemChanged(index)
                }
                return
            }
        }
    }
}
