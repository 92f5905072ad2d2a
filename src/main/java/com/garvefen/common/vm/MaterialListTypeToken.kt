/*
 * Captures the nested generic response type, so Gson can parse a paged material list.
 */
package com.garvefen.common.vm

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.bean.Material

class MaterialListTypeToken :
    TypeToken<HttpResult<ListWrapper<Material>>>()
