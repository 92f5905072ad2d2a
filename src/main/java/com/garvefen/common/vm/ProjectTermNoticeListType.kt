/*
 * Captures the nested generic response type, so Gson can deserialize paged notice results despite
 * erasure.
 */
package com.garvefen.common.vm

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.bean.ProjectTermNotice

class ProjectTermNoticeListType : TypeToken<HttpResult<ListWrapper<ProjectTermNotice.DataBean>>>()
