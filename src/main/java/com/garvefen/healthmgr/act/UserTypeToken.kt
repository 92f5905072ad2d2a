/*
 * Captures the full User type so Gson can deserialize the stored user.
 */
package com.garvefen.healthmgr.act

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.User

class UserTypeToken : TypeToken<User>() {
}
