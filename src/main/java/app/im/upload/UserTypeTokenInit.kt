package app.im.upload

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.User

/**
 * Captures the nullable User type so Gson can deserialize the stored user JSON.
 */
class UserTypeTokenInit : TypeToken<User?>() {

}
