/*
 * Appends the status bar height in dp, plus a caller-given tab bar height, as a tBarHeight query
 * parameter, picking the separator from where the URL's question mark sits.
 */
package app.audio.player;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.CommonExtKt;

public final class UrlHelper {
    public static final UrlHelper.Helper Companion = new UrlHelper.Helper();

    public static final class Helper {
        private Helper() {
        }

        public final String appendTabBarHeight(Context mContext, String mUrl, int tabBarHeight) {
            if (mUrl == null) {
                return null;
            }
            int measuredHeight;
            try {
                // Reported in pixels; any failure falls back to 0, which then takes the 44 default
                // below.
                measuredHeight = BarUtils.getStatusBarHeight();
            } catch (Exception e) {
                e.printStackTrace();
                measuredHeight = 0;
            }
            // below 44dp the default of 44 is used instead of the measured height
            int barHeight;
            if (measuredHeight < ConvertUtils.dp2px(44.0F)) {
                barHeight = 44;
            } else {
                barHeight = CommonExtKt.px2dp(mContext, measuredHeight);
            }
            // For example a 24dp status bar and tabBarHeight 50 turn "page?id=1" into
            // "page?id=1&tBarHeight=94", and "page" into "page?tBarHeight=94".
            if (mUrl.endsWith("?")) {
                return mUrl + "tBarHeight=" + (barHeight + tabBarHeight);
            } else if (mUrl.contains("?")) {
                return mUrl + "&tBarHeight=" + (barHeight + tabBarHeight);
            } else {
                return mUrl + "?tBarHeight=" + (barHeight + tabBarHeight);
            }
        }
    }
}
