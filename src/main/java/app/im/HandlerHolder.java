/*
 * Holds the message listener that MessageReceiver chose last, shared across calls.
 */
package app.im;

import app.im.notification.MessageListener;

public final  class HandlerHolder {
  
  public static MessageListener handler;
}
