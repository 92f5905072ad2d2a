/*
 * Opens the screen that fits a loaded web content item: type 1 opens an article page in the member
 * web screen, type 2 the video player and type 3 the audio player, and any other type is ignored.
 * The BarFloatWebActivity it is bound to supplies the context for every launch.
 */
package app.activity.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.vm.coroutine.AppSession
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.bean.WebContentDetailBean
import com.garvefen.healthmgr.act.BarFloatWebActivity
import com.garvefen.healthmgr.act.MemberWebActivity
import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity
import com.garvefen.healthmgr.healthProject.act.VideoPlayActivity

class BarFloatContentObserver(
    private val activity: BarFloatWebActivity
) : Observer<Any> {

    override fun onChanged(content: Any?) {
        (content as WebContentDetailBean).apply {
            activity.apply {
                when (content.type) {
                    // The URL carries the content id and the signed-in user's nowId; with no user
                    // data the string template writes the text null in its place.
                    1 -> MemberWebActivity.launcher.start(
                        "", "https://web.healthapp.example/discoverArticle?articleId=${content.id}&customerId=${AppSession.userData.value?.nowId}",
                        "", "", 2131231093, false, true, 0, getContext(), null
                    )
                    2 -> {
                        val intent = Intent(this, VideoPlayActivity::class.java)
                        if ((intent as Any) !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // The whole bean goes into the extras under the key WebContentDetailBean,
                        // and the audio branch below uses the same key.
                        val bundle: Bundle? = arrayOf<Pair<String, Any?>>("WebContentDetailBean" to content).toBundle()
                        intent.putExtras(bundle!!)
                        startActivity(intent)
                    }
                    3 -> {
                        val intent = Intent(this, AudioPlayActivity::class.java)
                        if ((intent as Any) !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        val bundle: Bundle? = arrayOf<Pair<String, Any?>>("WebContentDetailBean" to content).toBundle()
                        intent.putExtras(bundle!!)
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
