/*
 * Gson type token that describes a Collection of Material subtypes, used to parse the "host"
 * argument.
 */
package com.garvefen.common.call.fragment;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.Material;

import java.util.Collection;

public final class HostMaterialListToken extends TypeToken<Collection<? extends Material>> {
}
