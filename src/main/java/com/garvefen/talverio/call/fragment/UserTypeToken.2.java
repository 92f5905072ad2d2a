package com.garvefen.talverio.call.fragment;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.User;

/**
 * Carries the generic User type for Gson, so the cached JSON parses into a User.
 */
public final class UserTypeToken extends TypeToken<User> {
}
