/*
 * Captures the WebContentDetailBean type so that Gson's fromJson returns that bean.
 */
package app.web.bridge;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.WebContentDetailBean;

public final class WebContentDetailToken extends TypeToken<WebContentDetailBean> {
}
