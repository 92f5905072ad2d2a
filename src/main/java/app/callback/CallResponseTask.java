package app.callback;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runnable that hands a finished response to the callback, unless the call was canceled
 * before this ran.
 */
public final class CallResponseTask implements Runnable {
  public final Call call;
  public final Callback callback;
  public final Response response;


  @Override
  public final void run() {
    // A call canceled before delivery is reported as a failure.
    if (call.isCanceled()) {
      // The response is dropped here, so a canceled call never reaches onResponse even if the body
      // already arrived.
      callback.onFailure(call, new IOException("Canceled"));
    } else {
      callback.onResponse(call, response);
    }
  }

  public CallResponseTask(Call call, Callback callback,
      Response response) {
    this.call = call;
    this.callback = callback;
    this.response = response;
  }
}
