/*
 * Carries the generic List-of-String type so Gson can parse a JSON string array.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
