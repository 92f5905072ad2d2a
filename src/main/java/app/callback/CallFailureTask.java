/*
 * Runnable that, when run, passes the stored call and throwable to the stored callback's
 * onFailure; the constructor captures all three for later delivery.
 */
package app.callback;

import retrofit2.Callback;
import retrofit2.Call;

public final class CallFailureTask implements Runnable {
  public final Call call;
  public final Callback callback;
  public final Throwable throwable;

  @Override
  public final void run() {
    callback.onFailure(call, throwable);
  }

  public CallFailureTask(Call call, Callback callback,
      Throwable throwable) {
    this.call = call;
    this.callback = callback;
    this.throwable = throwable;
  }
}
