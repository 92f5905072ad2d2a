/*
 * When the X5 core finishes initializing, installs the shared keep-alive idle handler on the
 * calling thread's message queue; view init is ignored.
 */
package app.im;

import android.os.Looper;
import android.os.MessageQueue;

import com.tencent.smtt.sdk.QbSdk;

public final  class X5InitCallback implements QbSdk.PreInitCallback {
  @Override
  public void onCoreInitFinished() {
    MessageQueue mq2 = Looper.myQueue();
    MessageQueue.IdleHandler  ih =     KeepAliveIdleHandler.instance;
    mq2.addIdleHandler(ih);
  }
  
  @Override
  public void onViewInitFinished(boolean initialized) {
  }
}
