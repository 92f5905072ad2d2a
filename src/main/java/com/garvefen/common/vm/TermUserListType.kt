/*
 * Lets Gson rebuild the erased generic type of a user-list response.
 */
package com.garvefen.common.vm

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.User

import java.util.ArrayList

class TermUserListType : TypeToken<HttpResult<ArrayList<User>>>()
