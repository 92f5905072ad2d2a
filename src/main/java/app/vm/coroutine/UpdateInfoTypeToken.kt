/*
 * Gson type token for an HttpResult wrapping UpdateInfo, keeping the generic argument.
 */
package app.vm.coroutine

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.UpdateInfo

class UpdateInfoTypeToken : TypeToken<HttpResult<UpdateInfo>>() {}
