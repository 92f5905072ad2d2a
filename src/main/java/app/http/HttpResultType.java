/*
 * Gson type token for HttpResult<Object>, used when parsing response bodies.
 */
package app.http;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.bean.HttpResult;

public final  class HttpResultType extends TypeToken<HttpResult<Object>> {
}
