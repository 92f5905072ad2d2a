/*
 * Stateless singleton completion callback for engine destruction; its only effect is a debug log
 * line once the SDK reports that destruction has finished.
 */
package app.zego.callback;

import com.blankj.utilcode.util.LogUtils;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;

public final class EngineDestroyCallback implements IZegoDestroyCompletionCallback {
    public static final EngineDestroyCallback INSTANCE = new EngineDestroyCallback();

    @Override
    public final void onDestroyCompletion() {
        LogUtils.d("----destroyEngine-----关闭引擎-------");
    }
}
