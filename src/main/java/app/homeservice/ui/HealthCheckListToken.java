/*
 * Gson type token capturing List<? extends HealthCheckBean>, so Gson can parse a JSON array into
 * that list despite type erasure.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean;

import java.util.List;

public final class HealthCheckListToken extends TypeToken<List<? extends HealthCheckBean>> {
}
