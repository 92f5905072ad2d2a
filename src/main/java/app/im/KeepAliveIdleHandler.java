/*
 * Idle handler that does nothing and returns true, so the message queue keeps calling it whenever
 * it goes idle.
 */
package app.im;

import android.os.MessageQueue;

public final  class KeepAliveIdleHandler implements MessageQueue.IdleHandler {
  public final static KeepAliveIdleHandler instance = new KeepAliveIdleHandler();

  public KeepAliveIdleHandler() {
  }
  
  @Override
  public final boolean queueIdle() {
    return true;
  }
}
