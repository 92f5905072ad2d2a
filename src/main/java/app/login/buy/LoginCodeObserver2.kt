/*
 * When a login code arrives while a WeChat request is pending, clears the flag and points the view
 * model's wechatTokenInfo at a WxLoginRequest result. The code is sent as both "state" and "code",
 * with "type" "0".
 */
package app.login.buy

import androidx.lifecycle.Observer
import app.login.request.WxLoginRequest
import app.network.JsonRequestBody
import com.garvefen.healthmgr.login.act.LoginActivity
import java.util.HashMap

class LoginCodeObserver2(private val activity: LoginActivity) : Observer<String?> {
    override fun onChanged(code: String?) {
        if (activity.wechatRequesting) {
            // Resetting the flag first means later emissions are ignored until the flag is set
            // again. A null code throws at the assertion below.
            activity.wechatRequesting = false
            val map = HashMap<String, Any>()
            map["state"] = code!!
            map["code"] = code
            map["type"] = "0"
            activity.loginVM.run {
                wechatTokenInfo.setSource(
                    WxLoginRequest(
                        repository, JsonRequestBody.toRequestBody(map)
                    ).result
                )
            }
        }
    }
}
