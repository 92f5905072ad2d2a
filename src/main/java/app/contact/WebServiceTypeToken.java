/*
 * Captures the WebServiceBean type so Gson can parse JSON into it.
 */
package app.contact;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.WebServiceBean;

public final class WebServiceTypeToken extends TypeToken<WebServiceBean> {
}
