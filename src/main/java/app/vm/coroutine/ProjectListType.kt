/*
 * Gson type token keeping the generic project-list response type.
 */
package app.vm.coroutine

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean

class ProjectListType : TypeToken<HttpResult<List<ProjectBean.DataBean>>>()
