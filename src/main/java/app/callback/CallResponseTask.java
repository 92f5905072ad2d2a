package app.callback;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

/**
 * Runnable that hands a finished response to the callback, unless the delegate call was canceled
 * before this ran.
 */
public final class CallResponseTask implements Runnable {
  public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
  public final Callback callback;
  public final Response response;


  @Override
  public final void run() {
    // A call canceled before delivery is reported as a failure.
    if (call.this$0.delegate.isCanceled()) {
      // The response is dropped here, so a canceled call never reaches onResponse even if the body
      // already arrived.
      callback.onFailure(call.this$0, new IOException("Canceled"));
    } else {
      callback.onResponse(call.this$0, response);
    }
  }

  public CallResponseTask(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback,
      Response response) {
    this.call = call;
    this.callback = callback;
    this.response = response;
  }
}
