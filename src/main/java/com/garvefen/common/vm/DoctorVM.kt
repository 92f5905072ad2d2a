/*
 * Loads phrase lists and an expert list over HTTP POST, and hands each result to its own
 * StateLiveData through launchAndSmartPost. The default and custom phrase loaders fetch the same
 * endpoint and keep only the items whose type matches, so calling both issues two identical
 * requests.
 */
package com.garvefen.common.vm

import androidx.lifecycle.ViewModel
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post
import com.garvefen.common.bean.CommonWord
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.User

class DoctorVM : ViewModel() {

    private val customDefaultWords = StateLiveData<ArrayList<CommonWord>>()

    /**
     * 默认常用语
     */
    val defaultWords = StateLiveData<ArrayList<CommonWord>>()

    /**
     * 自定义常用语
     */
    val customWords = StateLiveData<ArrayList<CommonWord>>()

    val commonWords = StateLiveData<Any>()

    val deleteResult = StateLiveData<Any>()

    val errorResult = StateLiveData<Any>()

    fun getDefaultCommonWordData(isZy: Boolean) {
        var path =""
        // 默认常用语的类型：普通为1，isZy时为3
        var type = 1
        if(isZy){
            path = "commonly/sentence/cst/list"
            type = 3
        }else{
            path = "commonly/sentence/list"
            type = 1
        }
        defaultWords.launchAndSmartPost {
            val list = arrayListOf<CommonWord>()
            // A missing response or null data becomes an empty list, so the filter below always
            // runs on a list.
            val data = path.http()
                .post<HttpResult<ArrayList<CommonWord>>>().await()?.data?: arrayListOf()
            data.forEach {
                // Example: with isZy false, only items of type 1 are kept, and items of types 2, 3
                // and 4 are dropped.
                if(it.type == type){
                    list.add(it)
                }
            }
            list
        }
    }

    fun getCustomCommonWordData(isZy: Boolean) {
        var path =""
        // 自定义常用语的类型：普通为2，isZy时为4
        var type = 2
        if(isZy){
            path = "commonly/sentence/cst/list"
            type = 4
        }else{
            path = "commonly/sentence/list"
            type = 2
        }
        customWords.launchAndSmartPost {
            val list = arrayListOf<CommonWord>()
            val data = path.http()
                .post<HttpResult<ArrayList<CommonWord>>>().await()?.data?: arrayListOf()
            data.forEach {
                // Same filter as the default loader, but with type 2, or type 4 when isZy is true.
                if(it.type == type){
                    list.add(it)
                }
            }
            list
        }
    }

    /** 专家顾问 list (old client path quanwei/doctor). */
    val quanweiData = StateLiveData<ArrayList<User>>()

    fun getQuanWeiDoctor() {
        quanweiData.launchAndSmartPost {
            "quanwei/doctor".http().post<HttpResult<ArrayList<User>>>().await()?.data
        }
    }
}
