/*
 * Holds one process-wide share manager over the application context and forwards share requests to
 * its current target. Callers pick a platform with setShareType, which returns the manager for
 * chaining, and then call share; until a WeChat type is set, share does nothing. Only WX and
 * WXFRIEND are handled, and other platforms leave the target unchanged.
 */
package app.share

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class ShareManager(var context: Context) {
    var shareAction: ShareTarget? = null

    companion object {
        @Volatile
        private var instance: ShareManager? = null

        fun getInstance(context: Context): ShareManager {
            // The volatile field is read again inside the lock so that only one instance is
            // created; contexts passed on later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: ShareManager(context.applicationContext).also { instance = it }
            }
        }
    }

    fun setShareType(type: ShareTarget.SharePlatform, block: (Boolean) -> Unit): ShareManager {
        when (type) {
            ShareTarget.SharePlatform.WX, ShareTarget.SharePlatform.WXFRIEND -> {
                // An existing WeChat helper is reused; each call gives it its own callback block
                // and scene.
                if (shareAction !is WeChatShareHelper) {
                    shareAction = WeChatShareHelper(context, ShareBlockAdapter(block))
                }
                (shareAction as WeChatShareHelper).callback = ShareBlockAdapter(block)
                (shareAction as WeChatShareHelper).scene = when (type) {
                    ShareTarget.SharePlatform.WX -> SendMessageToWX.Req.WXSceneSession
                    ShareTarget.SharePlatform.WXFRIEND -> SendMessageToWX.Req.WXSceneTimeline
                    else -> {
                        SendMessageToWX.Req.WXSceneSession
                    }
                }
            }
            else -> {
            }
        }
        return this
    }

    /**
     * 统一调用方法
     */
    fun share(title: String, des: String, webUrl: String, thumbBmp: String) {
        shareAction?.shareWebpage(title, des, webUrl, thumbBmp)
    }

}
