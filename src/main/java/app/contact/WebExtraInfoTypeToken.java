/*
 * Captures the WebExtraInfoBean type so Gson can parse JSON into it.
 */
package app.contact;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.WebExtraInfoBean;

public final class WebExtraInfoTypeToken extends TypeToken<WebExtraInfoBean> {
}
