/*
 * Gson type token that keeps the List<? extends Material> element type for parsing.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.Material;

import java.util.List;

public final class MaterialListTypeToken extends TypeToken<List<? extends Material>> {
}
