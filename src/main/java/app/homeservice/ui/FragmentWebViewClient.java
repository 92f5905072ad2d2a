/*
 * Web-view client middleware for a fragment hosting a page, mainly deciding how link navigations
 * are handled. http and https links to document files go to DocumentOpener, and mp3 and mp4 links
 * fall through to the parent chain. Other web links open in a new screen titled with the current
 * page title: WebActivity once the fragment's page has loaded, otherwise a WebViewFragment started
 * from the fragment. The request-object overloads delegate to the URL-string overloads, and errors
 * reach the parent only for main-frame loads.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.LogUtils;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.garvefen.common.act.WebActivity;
import com.garvefen.healthmgr.homeservice.fragment.ContainWebBaseFragment;
import com.garvefen.healthmgr.homeservice.fragment.WebViewFragment;

import com.just.agentweb.MiddlewareWebClientBase;
import app.web.action.DocumentOpener;

import kotlin.text.StringsKt;

public final class FragmentWebViewClient extends MiddlewareWebClientBase {
   public final ContainWebBaseFragment fragment;
   public FragmentWebViewClient(ContainWebBaseFragment fragment) {
      this.fragment = fragment;
   }
   @Override
   public void onLoadResource(WebView view, String s) {
      super.onLoadResource(view, s);

   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
   }

   @Override
   @RequiresApi(api = Build.VERSION_CODES.M)
   public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
      // Errors for sub-resources, and main-frame errors with code -1, are not passed to the parent
      // client.
      if (request.isForMainFrame() && error.getErrorCode()!=-1) {  // 是否是为 main frame 创建 或 加载

         super.onReceivedError(webView, request, error);
      }
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
      return super.shouldInterceptRequest(webView, s);
   }
   @Override
   public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
      // A null request becomes the text null. That is not http, so it falls through to the parent.
      return shouldOverrideUrlLoading(webView, String.valueOf(request == null ? null : request.getUrl()));
   }
   @Override
   public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
      // The parent's string overload is used, so only the URL text is forwarded.
      return super.shouldInterceptRequest(webView, String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl()));
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView webView, String url) {

      boolean handled;
      boolean isHttp = url!=null && (StringsKt.startsWith(url, "http://",false) || StringsKt.startsWith(url, "https://",false));
      if (isHttp) {
         // Documents are matched by the URL's final characters only. For example, file.pdf?x=1
         // does not match and is opened as a web page instead.
         boolean hasSpecialContent = StringsKt.endsWith(url, ".pdf", false)
                 || StringsKt.endsWith(url, ".txt", false)
                 || StringsKt.endsWith(url, ".word", false)
                 || StringsKt.endsWith(url, ".doc", false)
                 || StringsKt.endsWith(url, ".docx", false);
         if (!hasSpecialContent) {
            // audio and video links are left to the default handling
            if (StringsKt.endsWith(url, ".mp3", false) || StringsKt.endsWith(url, ".mp4", false)) {
               handled = false;
            } else {
               LogUtils.d("进行页面的跳转");

               // isWebLoaded picks the target: WebActivity once the page has loaded, otherwise a
               // WebViewFragment given web_url and title arguments.
               if (fragment.isWebLoaded) {
                  String title =fragment.getWebView().getTitle();
                  Context context = fragment.requireContext();
                  WebActivity.Companion.start(title,url,context);
               }else{
                  String title =fragment.getWebView().getTitle();
                  Bundle bundle=new Bundle();
                  WebViewFragment x2=new WebViewFragment();
                  bundle.putString("web_url",url);
                  bundle.putString("title",title);

                  x2.setArguments(bundle);
                  fragment.startFragment(x2);
               }
               handled = true;
            }
         } else {
            DocumentOpener.INSTANCE.open(fragment.requireContext(), url, fragment.getWebView().getTitle());
            handled = true;
         }
      } else {
         handled = false;
      }
      // Returning true stops the WebView from loading the URL itself; unhandled URLs are left to
      // the parent middleware chain.
      if (handled) {
         return true;
      }
      if(super.shouldOverrideUrlLoading(webView, url)) {
         return true;
      }
      return false;
   }

}
