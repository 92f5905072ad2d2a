/*
 * Supplies extra data to the crash reporter when a crash is handled. The first callback returns a
 * map with the WebView SDK's crash extra message under the key x5crashInfo. The second returns the
 * fixed text Extra data. encoded as UTF-8, or null if encoding throws.
 */
package app.splash.observer;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;
import com.garvefen.common.App;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class CrashExtraCallback extends CrashReport.CrashHandleCallback {
    public CrashExtraCallback() {
        super();
    }

    @Override
    public Map<String, String> onCrashHandleStart(int crashType, String errorType, String crashMessage, String crashStackTrace) {
        // LinkedHashMap keeps entries in insertion order.
        Map<String, String> info = new LinkedHashMap<>();
        // The message is read through the application context, so no activity is needed.
        String x5CrashInfo = WebView.getCrashExtraMessage(App.getAppContext());
        // This throws NullPointerException when the SDK returns null.
        Intrinsics.checkNotNullExpressionValue(x5CrashInfo, "x5CrashInfo");
        info.put("x5crashInfo", x5CrashInfo);
        return info;
    }

    @Override
    public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String crashMessage, String crashStack) {
        byte[] bytes;
        try {
            // Any exception here is caught and turned into a null result rather than escaping from
            // the callback.
            bytes = "Extra data.".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        } catch (Exception e) {
            bytes = null;
        }
        return bytes;
    }
}
