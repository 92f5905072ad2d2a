/*
 * Captures the WebProDetailBean type so that Gson's fromJson returns that bean.
 */
package app.web.bridge;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.WebProDetailBean;

public final class WebProDetailToken extends TypeToken<WebProDetailBean> {
}
