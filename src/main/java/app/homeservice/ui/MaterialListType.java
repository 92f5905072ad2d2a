/*
 * Captures the generic type List<? extends Material> so Gson can deserialize JSON arrays of
 * materials.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.Material;

import java.util.List;

public final class MaterialListType extends TypeToken<List<? extends Material>> {
}
