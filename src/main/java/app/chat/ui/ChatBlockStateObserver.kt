/*
 * Keeps one friend's block flag and its switch icon in step with pushed updates. Each map is
 * matched by its friend_id entry against the activity's friend, and only an is_block of exactly
 * "true" or "false" changes anything.
 */
package app.chat.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.garvefen.common.R
import com.garvefen.common.act.ChatUserInfoActivity
import com.garvefen.common.androidktx.widget.SuperLayout

/**
 * 免打扰Observer
 */
class ChatBlockStateObserver(private val activity: ChatUserInfoActivity) : Observer<Map<String, String>> {
    override fun onChanged(map: Map<String, String>) {
        // Updates for any other friend, or with no friend_id entry, are ignored.
        if (TextUtils.equals(activity.friendId, map["friend_id"])) {
            when {
                TextUtils.equals("true", map["is_block"]) -> {
                    activity.isBlocked = true
                    activity.findViewById<SuperLayout>(R.id.sl_dnd)!!.setup(rightImageRes = R.mipmap.icon_switch_on)
                }
                TextUtils.equals("false", map["is_block"]) -> {
                    activity.isBlocked = false
                    activity.findViewById<SuperLayout>(R.id.sl_dnd)!!.setup(rightImageRes = R.mipmap.icon_switch_off)
                }
            }
        }
    }
}
