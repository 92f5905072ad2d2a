/*
 * OkHttp interceptor that adds the user's token and a User-Agent header to each outgoing request
 * when a token is stored, then inspects JSON responses. It buffers the body, reads a copy, and
 * parses it as an HttpResult. On result code 99 or 98 it logs the session out and passes that code
 * to the IM engine if one exists. The response is returned as received, so the caller can still
 * read the body.
 */
package app.http;

import com.garvefen.common.App;
import com.garvefen.common.bean.HttpResult;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.Charset;

import app.core.ImGroupService;
import app.user.token.UserTokenStore;
import app.vm.coroutine.AppSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final  class TokenInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    
    Request req = chain.request();
    
    String token = UserTokenStore.instance.getToken();
    if (token != null) {
      // rebuild the request with the token and User-Agent headers
      String ua = UserAgent.UA.getUa(token);
      req = req.newBuilder().addHeader("token", token).addHeader("User-Agent", ua).build();
    }
    
    Response response = chain.proceed(req);
    
    HttpResult result = null;
    String contentType = response.header("content-type");
    // Responses without a JSON content type, or with no content-type header, pass through
    // untouched.
    if (contentType != null && StringsKt.contains(contentType, "application/json", false)) {
      ResponseBody responseBody = response.body();
      BufferedSource source;
      if (responseBody == null) {
        source = null;
      } else {
        source = responseBody.source();
      }
      if (source != null) {
        // Pulls the whole body into the source's buffer; the read below works on a clone, so the
        // original bytes stay unread for the caller.
        source.request(Long.MAX_VALUE);
      }
      
      String bodyStr;
      Buffer buffer;
      if (source != null && (buffer = source.getBuffer()) != null) {
        Buffer copy = buffer.clone();
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(\"UTF-8\")");
        bodyStr = copy.readString(charset);
      } else {
        bodyStr = null;
      }
      if (bodyStr != null) {
        result = (HttpResult) new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(bodyStr, (new HttpResultType()).getType());
      }
      
      // Any other code, a missing body, or a parse that yields null leaves the session alone.
      if (result != null && (result.getCode() == 99 || result.getCode() == 98)) {
        AppSession.INSTANCE.logout2();
        ImGroupService engine = App.engine;
        if (engine != null) {
          engine.setUnread(result.getCode());
        }
      }
    }
    
    return response;
  }
}
