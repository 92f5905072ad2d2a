/*
 * Captures the generic type List of HealthCheckBean for Gson, whose TypeToken keeps it at runtime.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean;

import java.util.List;

public final class HealthCheckListTypeToken extends TypeToken<List<? extends HealthCheckBean>> {
}
