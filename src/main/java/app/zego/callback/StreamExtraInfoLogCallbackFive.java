/*
 * Stateless singleton callback for setting a publisher stream's extra info; it only logs the
 * returned error code at debug level and changes no state, so a failure is neither retried nor
 * surfaced.
 */
package app.zego.callback;

import com.blankj.utilcode.util.LogUtils;

import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;

public final class StreamExtraInfoLogCallbackFive implements IZegoPublisherSetStreamExtraInfoCallback {
    public static final StreamExtraInfoLogCallbackFive INSTANCE = new StreamExtraInfoLogCallbackFive();

    @Override
    public final void onPublisherSetStreamExtraInfoResult(int i) {
        LogUtils.d("错误码为:" + i);
    }
}
