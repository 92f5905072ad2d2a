/*
 * Another Gson token for List<? extends HealthCheckBean>, handing that generic type to a JSON
 * parse.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean;

import java.util.List;

public final class HealthCheckBeanListTypeToken2 extends TypeToken<List<? extends HealthCheckBean>> {
}
