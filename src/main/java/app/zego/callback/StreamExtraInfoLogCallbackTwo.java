/*
 * Stateless singleton callback for setting a publisher stream's extra info; its only effect is a
 * debug log of the error code, so callers learn nothing of a failure.
 */
package app.zego.callback;

import com.blankj.utilcode.util.LogUtils;

import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;

public final class StreamExtraInfoLogCallbackTwo implements IZegoPublisherSetStreamExtraInfoCallback {
    public static final StreamExtraInfoLogCallbackTwo INSTANCE = new StreamExtraInfoLogCallbackTwo();

    @Override
    public final void onPublisherSetStreamExtraInfoResult(int i) {
        LogUtils.d("错误码为:" + i);
    }
}
