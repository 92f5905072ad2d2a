package app.callback;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

/**
 * Runnable that delivers a failed call's throwable to the callback, reporting the outer call
 * rather than the inner wrapper.
 */
public final class CallFailureTask implements Runnable {
  public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
  public final Callback callback;
  public final Throwable throwable;

  @Override
  public final void run() {
    callback.onFailure(call.this$0, throwable);
  }

  public CallFailureTask(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback,
      Throwable throwable) {
    this.call = call;
    this.callback = callback;
    this.throwable = throwable;
  }
}
