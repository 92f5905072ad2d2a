/*
 * Captures HttpResult<HealthDoc> as a full generic type for Gson parsing.
 */
package com.garvefen.common.vm

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HealthDoc
import com.garvefen.common.bean.HttpResult

class HealthDocTypeToken : TypeToken<HttpResult<HealthDoc>>()
