/*
 * Checked exception pairing an integer code with a message; the constructor rejects a null
 * message, and getMessage returns the stored field.
 */
package app.http;

import kotlin.jvm.internal.Intrinsics;

public final  class BizException extends Exception {
  
  public int code;
  public String message;
  
  public BizException(String message, Throwable cause,int code) {
    super(message,cause);
    Intrinsics.checkNotNullParameter(message, "message");
   
    this.message = message;
    this.code = code;
  }

  @Override
  public String getMessage() {
    return this.message;
  }
}
