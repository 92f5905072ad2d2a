/*
 * Keeps List<? extends HealthCheckBean> available at runtime so Gson can parse JSON into it.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean;

import java.util.List;

public final class HealthCheckBeanListTypeToken extends TypeToken<List<? extends HealthCheckBean>> {
}
