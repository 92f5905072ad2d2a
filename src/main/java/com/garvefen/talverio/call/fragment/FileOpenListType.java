/*
 * Gson type token for a Collection of Material, used to parse the "open" file list from JSON.
 */
package com.garvefen.talverio.call.fragment;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.Material;

import java.util.Collection;

public final class FileOpenListType extends TypeToken<Collection<? extends Material>> {
}
