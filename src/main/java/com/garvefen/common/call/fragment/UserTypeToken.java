/*
 * Gives Gson the User type for parsing the saved user JSON.
 */
package com.garvefen.common.call.fragment;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.User;

public final class UserTypeToken extends TypeToken<User> {
}
