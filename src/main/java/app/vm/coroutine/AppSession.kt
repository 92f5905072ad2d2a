package app.vm.coroutine

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer

import com.garvefen.common.androidktx.core.loge
import com.garvefen.common.androidktx.core.putInt
import com.garvefen.common.androidktx.core.putObject
import com.garvefen.common.androidktx.core.sp
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.http
import app.im.ImConnectCallback
import app.user.token.UserTokenStore

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure
import com.garvefen.common.App
import com.garvefen.common.bean.Config
import com.garvefen.common.bean.ConfigCode
import com.garvefen.common.bean.ConfigInfo
import com.garvefen.common.bean.CustomerCenterData
import com.garvefen.common.bean.CustomerStatus
import com.garvefen.common.bean.HomeImg
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.User

import io.rong.imlib.RongIMClient

import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.UUID

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger

object AppSession {

    const val USER_SP_GROUP = "user_group"
    const val CONFIG_SP_GROUP = "config_group"

    @JvmField
    var getUserT = 0

    @JvmField
    var isReady: Boolean = false

    @JvmField
    var isDoctor: Boolean = false

    /** True while the app is browsed without a signed-in member; cleared on login. */
    @JvmField
    var isVisitor: Boolean = false

    // =========================
    // 前后台状态
    // =========================
    var isForeground: Boolean = true

    // =========================
    // LiveData
    // =========================
    @JvmField
    val userData: StateLiveData<User> = StateLiveData()
    @JvmField
    val configData: StateLiveData<Config> = StateLiveData()
    @JvmField
    val configInfoData: StateLiveData<ConfigInfo> = StateLiveData()
    @JvmField
    val configCodeData: StateLiveData<ConfigCode> = StateLiveData()
    @JvmField
    val loginStatus: StateLiveData<Int> = StateLiveData()
    val loadingData: StateLiveData<Boolean> = StateLiveData()
    val refreshData: StateLiveData<Any> = StateLiveData()
    @JvmField
    var customerStatusData: StateLiveData<CustomerStatus> = StateLiveData()
    var tokenData: StateLiveData<String> = StateLiveData()
    val customerCenterData: StateLiveData<CustomerCenterData> = StateLiveData()
    val homeImagesData: StateLiveData<ArrayList<HomeImg>> = StateLiveData()
    val staticImagesData: StateLiveData<ArrayList<HomeImg>> = StateLiveData()
    val trackData: StateLiveData<String> = StateLiveData()

    // =========================
    // 运行状态计数器
    // =========================
    var eventSeq: Int = -1

    /**
     * App 启动后恢复持久化状态。
     */
    fun restoreSession() {
        // The login status is set to 2 before any cached data is read, so observers see it first.
        loginStatus.value = 2

        val userJson =
            sp(USER_SP_GROUP).getString("user", null)

        // A missing or empty entry gives null rather than a parse attempt; malformed JSON is not
        // caught here and would throw.
        val cachedUser = if (!userJson.isNullOrEmpty()) {
            Gson().fromJson<User>(
                userJson,
                object : TypeToken<User>() {}.type
            )
        } else {
            null
        }

        userData.value = cachedUser

        val configJson =
            sp(CONFIG_SP_GROUP).getString("configInfo", null)

        val cachedConfigInfo = if (!configJson.isNullOrEmpty()) {
            Gson().fromJson<ConfigInfo>(
                configJson,
                object : TypeToken<ConfigInfo>() {}.type
            )
        } else {
            null
        }

        configInfoData.value = cachedConfigInfo
        // configData always mirrors the config inside configInfoData, and is null when no info is
        // cached.
        configData.value = configInfoData.value?.config

        val codeJson =
            sp(CONFIG_SP_GROUP).getString("ConfigCode", null)

        val cachedConfigCode = if (!codeJson.isNullOrEmpty()) {
            Gson().fromJson<ConfigCode>(
                codeJson,
                object : TypeToken<ConfigCode>() {}.type
            )
        } else {
            null
        }

        configCodeData.value = cachedConfigCode

        // Cached values are published first so the UI has data at once; these requests then
        // replace them with server data.
        loadConfigInfo()
        configCodeData.launch { getConfigCode() }

        // 监听前后台状态
        AppUtils.registerAppStatusChangedListener(AppForegroundListener())

        // The observer is registered before the request is launched so the first loaded result
        // reaches it.
        homeImagesData.observeForever(HomeImgObserver.INSTANCE as Observer<ArrayList<HomeImg>>)
        homeImagesData.launch { getHomeImg() }
    }

    /**
     * 获取配置信息并缓存。
     */
    fun loadConfigInfo() {
        configInfoData.launch {
            val httpRequest: RequestWrapper = "config/info_v1_4".http()

            val request = httpRequest.buildPostRequest().newBuilder().tag(httpRequest.tag()).build()

            val call = OkWrapper.okHttpClient.newCall(request)

            OkWrapper.requestCache.put(httpRequest.tag(), call)

            val deferred = CompletableDeferred<HttpResult<ConfigInfo>?>()
            // Runs on any completion, but only a cancelled deferred drops the registered call and
            // cancels it; normal completion leaves cleanup to the finally block.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(httpRequest.tag())
                    call.cancel()
                }
            }

            // execute blocks the current thread until the response arrives, so this block needs a
            // context that may block.
            try {
                val res = call.execute()
                if (res.isSuccessful && res.body != null) {
                    // HttpResult is never String or File, so these checks are always false and
                    // only the Gson branch below runs; the same holds in the other request blocks
                    // of this object.
                    if (HttpResult::class.java == String::class.java) {
                        val json = res.body!!.string()
                        deferred.complete(json as HttpResult<ConfigInfo>?)
                    } else if (HttpResult::class.java == File::class.java) {
                        val file = File(httpRequest.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        res.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<ConfigInfo>?)
                    } else {
                        val json = res.body!!.string()
                        val gson = Gson()
                        deferred.complete(
                            gson.fromJson<HttpResult<ConfigInfo>?>(
                                json,
                                object : TypeToken<HttpResult<ConfigInfo>>() {}.type
                            )
                        )
                    }
                } else {
                    res.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                OkWrapper.requestCache.remove(httpRequest.tag())
            }

            val httpResult = deferred.await()

            // A null result or missing data yields null, which posts an error state; the cached
            // "configInfo" entry is written only when data arrived.
            val cachedConfigInfo = httpResult?.data

            configInfoData.smartPost(cachedConfigInfo)
            configData.smartPost(cachedConfigInfo?.config)

            val preferences = sp(CONFIG_SP_GROUP)
            // Persisting here lets restoreSession show this config on the next start before the
            // network answers.
            if (cachedConfigInfo != null) preferences.putObject("configInfo", cachedConfigInfo)

            cachedConfigInfo
        }
    }

    /**
     * 获取用户中心数据。
     */
    fun loadCustomerCenter() {
        customerCenterData.launch {

            val httpRequest: RequestWrapper = "customer/center".http()

            // With no user, nowId is null and the parameter is sent as the string "null".
            httpRequest.params(
                "customer_id" to (userData.value?.nowId).toString()
            )

            val request = httpRequest.buildPostRequest().newBuilder().tag(httpRequest.tag()).build()

            val call = OkWrapper.okHttpClient.newCall(request)

            OkWrapper.requestCache.put(httpRequest.tag(), call)

            val deferred = CompletableDeferred<HttpResult<CustomerCenterData>?>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(httpRequest.tag())
                    call.cancel()
                }
            }

            try {
                val res = call.execute()
                if (res.isSuccessful && res.body != null) {
                    if (HttpResult::class.java == String::class.java) {
                        val json = res.body!!.string()
                        deferred.complete(json as HttpResult<CustomerCenterData>?)
                    } else if (HttpResult::class.java == File::class.java) {
                        val file = File(httpRequest.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        res.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<CustomerCenterData>?)
                    } else {
                        val json = res.body!!.string()
                        val gson = Gson()
                        deferred.complete(
                            gson.fromJson<HttpResult<CustomerCenterData>?>(
                                json,
                                object : TypeToken<HttpResult<CustomerCenterData>>() {}.type
                            )
                        )
                    }
                } else {
                    res.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                OkWrapper.requestCache.remove(httpRequest.tag())
            }

            val httpResult = deferred.await()

            httpResult?.data
        }
    }

    /**
     * 获取静态图片列表。
     */
    fun loadStaticImages() {
        staticImagesData.launch {

            val httpRequest: RequestWrapper = "static/images/list/customer".http()

            val request = httpRequest.buildPostRequest().newBuilder().tag(httpRequest.tag()).build()

            val call = OkWrapper.okHttpClient.newCall(request)

            OkWrapper.requestCache.put(httpRequest.tag(), call)

            val deferred = CompletableDeferred<HttpResult<ArrayList<HomeImg>>?>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(httpRequest.tag())
                    call.cancel()
                }
            }

            try {
                val res = call.execute()
                if (res.isSuccessful && res.body != null) {
                    if (HttpResult::class.java == String::class.java) {
                        val json = res.body!!.string()
                        deferred.complete(json as HttpResult<ArrayList<HomeImg>>?)
                    } else if (HttpResult::class.java == File::class.java) {
                        val file = File(httpRequest.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        res.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<ArrayList<HomeImg>>?)
                    } else {
                        val json = res.body!!.string()
                        val gson = Gson()
                        deferred.complete(
                            gson.fromJson<HttpResult<ArrayList<HomeImg>>?>(
                                json,
                                object : TypeToken<HttpResult<ArrayList<HomeImg>>>() {}.type
                            )
                        )
                    }
                } else {
                    res.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                OkWrapper.requestCache.remove(httpRequest.tag())
            }

            val httpResult = deferred.await()

            httpResult?.data
        }
    }

    fun refreshToken() {
        LogUtils.d("==============重新获取Token")
        tokenData.launch {
            val url = if (isDoctor) "doctor/token/get" else "customer/token/get"

            // Falls back to 0 when no user is loaded; the endpoint depends on the isDoctor flag at
            // call time.
            val appId = userData.value?.nowId ?: 0L
            val httpRequest: RequestWrapper = url.http()
            httpRequest.params(mapOf("id" to appId))
            val request = httpRequest.buildPostRequest().newBuilder().tag(httpRequest.tag()).build()

            val call = OkWrapper.okHttpClient.newCall(request)

            OkWrapper.requestCache.put(httpRequest.tag(), call)

            val deferred = CompletableDeferred<HttpResult<String>?>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(httpRequest.tag())
                    call.cancel()
                }
            }

            try {
                val res = call.execute()
                if (res.isSuccessful && res.body != null) {
                    if (HttpResult::class.java == String::class.java) {
                        val json = res.body!!.string()
                        deferred.complete(json as HttpResult<String>?)
                    } else if (HttpResult::class.java == File::class.java) {
                        val file = File(httpRequest.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        res.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<String>?)
                    } else {
                        val json = res.body!!.string()
                        val gson = Gson()
                        deferred.complete(
                            gson.fromJson<HttpResult<String>?>(
                                json,
                                object : TypeToken<HttpResult<String>>() {}.type
                            )
                        )
                    }
                } else {
                    res.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                OkWrapper.requestCache.remove(httpRequest.tag())
            }

            val httpResult = deferred.await()

            val token = httpResult?.data

            // Only a non-empty token is stored and used to connect the IM client; an empty or
            // failed result leaves the stored token unchanged.
            if (!token.isNullOrEmpty()) {
                UserTokenStore.instance.imToken = token
                RongIMClient.connect(token, ImConnectCallback())
            }

            token
        }
    }

    /**
     * 退出登录。
     */
    fun logout2() {
        //退出登录
        UserTokenStore.instance.token = ""
        UserTokenStore.instance.imToken = ""

        // isNullOrEmpty already ensures length is above zero, so the second check adds nothing.
        val groupId = userData.value?.groupImId
        if (!groupId.isNullOrEmpty() && groupId.length > 0) {
            val preferences = sp("chat_sp_group")
            // This key format must match the one read in updateBadgeCount, or the group unread
            // count would outlive logout.
            val groupUnreadKey = "${groupId}_key_group_unread_num_"
            preferences.putInt(groupUnreadKey, 0)
        }

        // postValue applies the null later on the main thread, so userData.value may still hold
        // the old user right after this returns.
        userData.postValue(null)

        val preferences = sp(USER_SP_GROUP)
        preferences.putObject("user", null)

        RongIMClient.getInstance().logout()
    }

    fun trackBuriedPoint(eventId: String, i: Int, arg: String = "", distId: String? = "") {
        // The sequence starts at -1, so the first tracked event is sent with seq 0; it grows for
        // the life of the process and is never reset.
        eventSeq += 1

        val umidContext = Utils.getApp()
        // Falls back to a random UUID when the UMID is empty; the timestamp-based value is used
        // only if that is also empty or an exception is thrown.
        val cid = try {
            var umid = UMConfigure.getUMIDString(umidContext)
            if (TextUtils.isEmpty(umid)) {
                umid = UUID.randomUUID().toString()
                if (TextUtils.isEmpty(umid)) {
                    umid = "${DeviceUtils.getMacAddress()}${System.currentTimeMillis()}"
                }
            }
            umid
        } catch (e: Exception) {
            e.printStackTrace()
            "${DeviceUtils.getMacAddress()}${System.currentTimeMillis()}"
        }

        val networkContext = Utils.getApp()
        val net = try {
            val connectivityManager =
                networkContext.getSystemService("connectivity") as ConnectivityManager?
            if (connectivityManager != null) {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null) {
                    // The type values are compared as raw ints: 9 is ethernet, 1 is wifi and 0 is
                    // mobile in ConnectivityManager.
                    if (!activeNetworkInfo.isConnected) {
                        "NETWORK_CLOSED"
                    } else if (activeNetworkInfo.type == 9) {
                        "NETWORK_ETHERNET"
                    } else if (activeNetworkInfo.type == 1) {
                        "NETWORK_WIFI"
                    } else if (activeNetworkInfo.type == 0) {
                        // Mobile subtypes are mapped from TelephonyManager network type codes; 20
                        // is NR and 13 is LTE.
                        when (activeNetworkInfo.subtype) {
                            20 -> "NETWORK_5G"
                            1, 2, 4, 7, 11 -> "NETWORK_2G"
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> "NETWORK_3G"
                            13 -> "NETWORK_4G"
                            else -> "NETWORK_UNKNOWN"
                        }
                    } else {
                        "NETWORK_UNKNOWN"
                    }
                } else {
                    "NETWORK_UNKNOWN"
                }
            } else {
                "NETWORK_UNKNOWN"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "NETWORK_UNKNOWN"
        }

        // nowId 为 0 时上报 "null"
        val userId = if (userData.value?.nowId == 0L) null else userData.value?.nowId

        val map = mapOf(
            "appPlatform" to "andriod",
            "appType" to "customer",
            "appVersion" to AppUtils.getAppVersionCode().toString(),
            "cid" to cid,
            "deviceBrand" to Build.BRAND,
            "deviceOsType" to "android",
            "deviceOsVersion" to Build.VERSION.RELEASE,
            "eventData" to distId.toString(),
            "eventId" to "c_$eventId",
            "eventTime" to System.currentTimeMillis() / 1000,
            "eventType" to if (i == 1) "view" else "click",
            "net" to net,
            "pageId" to "c_$arg",
            "seq" to eventSeq,
            "userId" to userId.toString()
        )

        trackData.launch {

            // Unlike the other requests, this one sends the map as a JSON body.
            val httpRequest: RequestWrapper = "buried/point/track".http()

            val request = httpRequest.buildPostRequest(map.toJson()).newBuilder().tag(httpRequest.tag()).build()

            val call = OkWrapper.okHttpClient.newCall(request)

            OkWrapper.requestCache.put(httpRequest.tag(), call)

            val deferred = CompletableDeferred<HttpResult<String>?>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(httpRequest.tag())
                    call.cancel()
                }
            }

            try {
                val res = call.execute()
                if (res.isSuccessful && res.body != null) {
                    if (HttpResult::class.java == String::class.java) {
                        val json = res.body!!.string()
                        deferred.complete(json as HttpResult<String>?)
                    } else if (HttpResult::class.java == File::class.java) {
                        val file = File(httpRequest.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        res.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<String>?)
                    } else {
                        val json = res.body!!.string()
                        val gson = Gson()
                        deferred.complete(
                            gson.fromJson<HttpResult<String>?>(
                                json,
                                object : TypeToken<HttpResult<String>>() {}.type
                            )
                        )
                    }
                } else {
                    res.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                OkWrapper.requestCache.remove(httpRequest.tag())
            }

            val httpResult = deferred.await()

            httpResult?.data
        }
    }

    /**
     * 是否为医生端。
     */
    fun isDoctor(): Boolean {
        return isDoctor
    }

    /**
     * 记录 App 行为埋点。
     */
    fun logAppAction(appSource: Int, version_name: String, app_action: String) {
        // Launched in GlobalScope, so the request is not tied to any screen and keeps running
        // after it closes.
        GlobalScope.launch {
            val userId = userData.value?.nowId ?: 0L
            // The action time is local time in "yyyy-MM-dd HH:mm:ss" form, while the tracking
            // event above uses epoch seconds.
            val actionTime = TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm:ss")

            val map = mapOf(
                "account_id" to userId,
                "action_time" to actionTime,
                "app_action" to app_action,
                "app_source" to appSource,
                "app_version" to version_name,
                "device_model" to Build.MODEL
            )

            val httpRequest: RequestWrapper = "log/add".http()

            val request = httpRequest.buildPostRequest(map.toJson()).newBuilder().tag(httpRequest.tag()).build()

            val call = OkWrapper.okHttpClient.newCall(request)

            OkWrapper.requestCache.put(httpRequest.tag(), call)

            val deferred = CompletableDeferred<HttpResult<String>?>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(httpRequest.tag())
                    call.cancel()
                }
            }

            try {
                val res = call.execute()
                if (res.isSuccessful && res.body != null) {
                    if (HttpResult::class.java == String::class.java) {
                        val json = res.body!!.string()
                        deferred.complete(json as HttpResult<String>?)
                    } else if (HttpResult::class.java == File::class.java) {
                        val file = File(httpRequest.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        res.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<String>?)
                    } else {
                        val json = res.body!!.string()
                        val gson = Gson()
                        deferred.complete(
                            gson.fromJson<HttpResult<String>?>(
                                json,
                                object : TypeToken<HttpResult<String>>() {}.type
                            )
                        )
                    }
                } else {
                    res.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                OkWrapper.requestCache.remove(httpRequest.tag())
            }

            val httpResult = deferred.await()

            // The response data is read but not used, so this call only reports the action.
            if (httpResult != null) {
                val data: String? = httpResult.data
            }
        }
    }

    /**
     * 保存用户信息。
     */
    fun saveUser(u: User) {
        // postValue is async, so the stored copy may be written before observers see the new user.
        userData.postValue(u)

        val preferences = sp(USER_SP_GROUP)

        preferences.putObject("user", u)
    }

    /**
     * 更新桌面角标未读数。
     */
    fun updateBadgeCount() {
        val userId = userData.value?.nowId
        val groupId = userData.value?.groupImId

        var count = 0

        val preferences = sp("chat_sp_group")

        // Without a loaded user the keys hold "null" in place of the id and so usually read as 0.
        count += preferences.getInt("${groupId}_key_group_unread_num_", 0)
        count += preferences.getInt("unread_number_push", 0)
        count += preferences.getInt("unread_number_push_service", 0)
        count += preferences.getInt("unread_number_push_friend", 0)
        count += preferences.getInt("${userId}_official_message_num", 0)
        count += preferences.getInt("${userId}_room_video_num", 0)
        count += preferences.getInt("${userId}_intention_message_num", 0)
        count += preferences.getInt("unread_number_push_project_chat", 0)

        val context = Utils.getApp()
        try {
            // A launcher without badge support throws here; the error is only logged, at debug
            // level.
            ShortcutBadger.applyCountOrThrow(context, count)
        } catch (ex: ShortcutBadgeException) {
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", ex)
            }
        }
    }

    fun updateUser() {
        userData.launch {
            val httpRequest: RequestWrapper =
                (if (isDoctor) "doctor/self" else "customer/self").http()

            val request = httpRequest.buildPostRequest().newBuilder().tag(httpRequest.tag()).build()

            val call = OkWrapper.okHttpClient.newCall(request)

            OkWrapper.requestCache.put(httpRequest.tag(), call)

            val deferred = CompletableDeferred<String?>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(httpRequest.tag())
                    call.cancel()
                }
            }

            try {
                val res = call.execute()
                if (res.isSuccessful && res.body != null) {
                    // This condition is always true, so the body is always read as raw text and
                    // the File and Gson branches never run; the text is parsed below with a
                    // date-aware Gson.
                    if (String::class.java == String::class.java) {
                        val json = res.body!!.string()
                        deferred.complete(json)
                    } else if (String::class.java == File::class.java) {
                        val file = File(httpRequest.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        res.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as String?)
                    } else {
                        val json = res.body!!.string()
                        val gson = Gson()
                        deferred.complete(
                            gson.fromJson<String?>(
                                json,
                                object : TypeToken<String>() {}.type
                            )
                        )
                    }
                } else {
                    res.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                OkWrapper.requestCache.remove(httpRequest.tag())
            }

            val httpResult = deferred.await()

            val res = if (httpResult == null) {
                null
            } else {
                // The date format is set on this parser so date fields in User parse as
                // "yyyy-MM-dd HH:mm:ss"; the plain Gson used elsewhere has no such format set.
                val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                val json = httpResult
                gson.fromJson<HttpResult<User>?>(
                    json,
                    object : TypeToken<HttpResult<User>>() {}.type
                )
            }

            val data = res?.data

            // Pushes the result, null on any failure, to observers; only a non-null user is then
            // posted again and persisted through saveUser.
            userData.smartPost(data)

            if (data != null) {
                saveUser(data)
            }

            data
        }
    }

    /**
     * 监听 App 前后台生命周期。
     */
    class AppForegroundListener : Utils.OnAppStatusChangedListener {
        /**
         * Keeps isForeground in line with the tracker's foreground and background callbacks; it
         * starts true before any callback fires.
         */
        override fun onForeground(activity: Activity) {
            loge("前台")
            isForeground = true
        }

        override fun onBackground(activity: Activity) {
            loge("后台")
            isForeground = false
        }
    }
}
