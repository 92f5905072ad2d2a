/*
 * Keeps the full nested generic type of a paged score result, so Gson can parse the list items.
 */
package com.garvefen.healthmgr.vm

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.healthmgr.bean.ScoreData

class ScoreListTypeToken :
    TypeToken<HttpResult<ListWrapper<ScoreData>>>()
