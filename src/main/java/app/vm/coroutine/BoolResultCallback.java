/*
 * Discards the result of an IM call: the success value is unboxed and dropped, and errors are
 * ignored.
 */
package app.vm.coroutine;

import io.rong.imlib.RongIMClient;

public final class BoolResultCallback extends RongIMClient.ResultCallback<Boolean> {
    @Override
    public void onSuccess(Boolean value) {
        value.booleanValue();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
