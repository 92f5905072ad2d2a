package app.im.upload

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.User

/**
 * Same nullable User type token, used when enqueueError re-reads the stored user.
 */
class UserTypeTokenRetry : TypeToken<User?>() {
}
