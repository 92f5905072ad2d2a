package app.http;

import com.garvefen.common.App;
import com.garvefen.common.bean.HttpResult;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.ImGroupService;
import app.support.UiHelper;
import app.user.token.UserTokenStore;
import app.vm.coroutine.AppSession;

import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;
import okio.BufferedSource;

public final  class TokenInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.e(chain, "chain");
    
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request req = realChain.request;
    
    String token = UserTokenStore.instance.getToken();
    if (token != null) {
      // rebuild the request with the token and User-Agent headers
      HttpUrl url = req.url;
      String method = req.method;
      RequestBody body = req.body;
      LinkedHashMap tags;
      if (req.tags.isEmpty()) {
        tags = new LinkedHashMap<>();
      } else {
        Map oldTags = req.tags;
        tags = UiHelper.toLinkedHashMap(oldTags, "<this>", oldTags);
      }
      Headers.Builder headers = req.headers.d();
      headers.a("token", token);
      String ua = UserAgent.UA.getUa(token);
      headers.a("User-Agent", ua);
      if (url == null) {
        throw new IllegalStateException("url == null".toString());
      }
      Headers newHeaders = headers.c();
      Map immutableTags = tags.isEmpty() ? EmptyMap.INSTANCE
              : UiHelper.toUnmodifiableMap(tags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
      req = new Request(url, method, newHeaders, body, immutableTags);
    }
    
    Response response = realChain.proceed(req);
    
    HttpResult result = null;
    String contentType = Response.c(response, "content-type", null, 2);
    if (contentType != null && StringsKt.b(contentType, "application/json", false, 2)) {
      ResponseBody responseBody = response.body;
      BufferedSource source;
      if (responseBody == null) {
        source = null;
      } else {
        source = responseBody.source();
      }
      if (source != null) {
        source.u(Long.MAX_VALUE);
      }
      
      String bodyStr;
      Buffer buffer;
      if (source != null && (buffer = source.i()) != null) {
        Buffer copy = buffer.clone();
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.d(charset, "forName(\"UTF-8\")");
        bodyStr = copy.p(charset);
      } else {
        bodyStr = null;
      }
      if (bodyStr != null) {
        result = (HttpResult) UiHelper.createGson("yyyy-MM-dd HH:mm:ss").fromJson(bodyStr, (new HttpResultType()).getType());
      }
      
      if (result != null && (result.getCode() == 99 || result.getCode() == 98)) {
        AppSession.instance.logout2();
        ImGroupService engine = App.engine;
        if (engine != null) {
          engine.setUnread(result.getCode());
        }
      }
    }
    
    return response;
  }
}
