/*
 * Captures the WebNativeBean type so that Gson's fromJson returns that bean.
 */
package app.web.bridge;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.WebNativeBean;

public final class WebNativeBeanToken extends TypeToken<WebNativeBean> {
}
