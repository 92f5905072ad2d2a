/*
 * Stateless singleton callback for setting a publisher stream's extra info; the result code is
 * only written to the debug log, and no state changes on success or failure.
 */
package app.zego.callback;

import com.blankj.utilcode.util.LogUtils;

import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;

public final class StreamExtraInfoLogCallbackOne implements IZegoPublisherSetStreamExtraInfoCallback {
    public static final StreamExtraInfoLogCallbackOne INSTANCE = new StreamExtraInfoLogCallbackOne();

    @Override
    public final void onPublisherSetStreamExtraInfoResult(int i) {
        LogUtils.d("错误码为:" + i);
    }
}
