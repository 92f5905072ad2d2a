/*
 * Gson type token that keeps the full generic department-tree response type for parsing.
 */
package app.vm.coroutine

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.AllListData
import com.garvefen.common.bean.HttpResult
import java.util.ArrayList

class DepartmentTreeType : TypeToken<HttpResult<ArrayList<AllListData>>>()
