/*
 * Unchecked exception with an integer code; its cause is a new Throwable carrying the same
 * message.
 */
package app.http;

public final  class CodedRuntimeException extends RuntimeException {
  
  public int code;
  public String message;
  
  public CodedRuntimeException(int code, String message) {
    super(message,new Throwable(message));
  
    this.code = code;
    this.message = message;
  }

  @Override
  public String getMessage() {
    return this.message;
  }
}
