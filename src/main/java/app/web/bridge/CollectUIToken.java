/*
 * Captures the CollectUIBean type so that Gson's fromJson returns that bean.
 */
package app.web.bridge;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.CollectUIBean;

public final class CollectUIToken extends TypeToken<CollectUIBean> {
}
