/*
 * Gson type token carrying WelcomeInfo as the target type for deserialising cached JSON.
 */
package com.garvefen.healthmgr.splash.act;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.splash.bean.WelcomeInfo;

public final class WelcomeInfoTypeToken
        extends TypeToken<WelcomeInfo> {
}
