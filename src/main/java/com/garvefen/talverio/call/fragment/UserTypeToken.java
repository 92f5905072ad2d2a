/*
 * Gson type token for parsing a saved User from JSON.
 */
package com.garvefen.talverio.call.fragment;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.User;

public final class UserTypeToken extends TypeToken<User> {
}
