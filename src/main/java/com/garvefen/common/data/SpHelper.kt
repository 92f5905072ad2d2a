/*
 * Keeps the login token, the IM token and per-user, per-group conversation caches in the
 * preferences returned by sp(). Tokens are plain strings that read back as null when absent. A
 * cache is written with putObject and read back by parsing the stored string as
 * ConversationCacheInfo JSON with Gson.
 */
package com.garvefen.common.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.androidktx.core.putObject
import com.garvefen.common.androidktx.core.putString
import com.garvefen.common.androidktx.core.sp
import com.garvefen.common.im.bean.ConversationCacheInfo

object SpHelper {

    fun saveToken(token: String) {
        sp().putString("token", token)
    }

    fun saveImToken(token: String) {
        sp().putString("imtoken", token)
    }

    fun getToken(): String? {
        return sp().getString("token", null)
    }

    fun getImToken(): String? {
        return sp().getString("imtoken", null)
    }

    /**
     * The key joins user and group ids: user 5 and group "12" give "conversation-5-12".
     */
    fun saveConversationCache(currUserId: Long, groupId: String, obj: Any) {
        val sp = sp()
        val key = "conversation-$currUserId-$groupId"
        sp.putObject(key, obj)
    }

    fun getConversationCache(currUserId: Long, groupId: Long): ConversationCacheInfo? {
        val sp = sp()
        val key = "conversation-$currUserId-$groupId"
        // A missing or empty stored string returns null without calling Gson.
        return if (sp.getString(key, null).isNullOrEmpty()) {
            null
        } else {
            val json = sp.getString(key, null)
            json?.let {
                Gson().fromJson<ConversationCacheInfo>(
                    json,
                    object : TypeToken<ConversationCacheInfo>() {}.type
                )
            }
        }
    }

}
