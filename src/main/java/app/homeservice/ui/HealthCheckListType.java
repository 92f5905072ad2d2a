/*
 * Gson type token for decoding a JSON array into a HealthCheckBean list.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean;

import java.util.List;

public final class HealthCheckListType extends TypeToken<List<? extends HealthCheckBean>> {
}
