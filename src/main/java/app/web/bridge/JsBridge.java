/*
 * Methods exposed to JavaScript in a WebView. Each takes a JSON string from the page and posts the
 * work to the given Handler, so it runs on that handler's thread and not on the WebView's
 * JavaScript thread. Jumptopage parses the JSON itself and posts a JumpToPageTask only when
 * pageparams is non-empty. The other three post tasks that parse the JSON and broadcast it on
 * LiveEventBus.
 */
package app.web.bridge;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.garvefen.common.bean.WebNativeBean;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class JsBridge {

    /**
     * A posted JumpToPageTask reads context from here when it runs, not when it is created.
     */
    public Handler handler;
    public Context context;

    public JsBridge(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @JavascriptInterface
    public final void Jumptopage(String json) {

        // Parsing happens on the calling thread, so malformed JSON throws here before anything is
        // posted.
        Intrinsics.checkNotNullParameter(json, "json");

        Gson initer = new Gson();
        Type type = (new WebNativeBeanToken()).getType();
        Object parsed = initer.fromJson(json, type);
        WebNativeBean bean = (WebNativeBean) parsed;


        CharSequence pageparam = bean.getPageparams();
        // If pageparams is null or empty, nothing is posted and the call has no effect.
        if ((pageparam == null || pageparam.length() == 0 )== false) {
            this.handler.post( new JumpToPageTask(bean, this) );
        }
    }

    @JavascriptInterface
    public final void openNewPageByContentType(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.handler.post(new ClickDetailTask(json));
    }

    @JavascriptInterface
    public final void updateBottomBuyState(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.handler.post(new BuyStateTask(json));
    }

    @JavascriptInterface
    public final void updateTitleBarUI(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.handler.post(new CollectEnableTask(json));
    }
}
