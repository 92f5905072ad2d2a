/*
 * Kotlin zero-argument function that creates a new ImManager; ImManager's lazy holder calls it
 * once.
 */
package app.im;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final  class ManagerFactory extends Lambda implements Function0 {
  
  public final static ManagerFactory  instance = new ManagerFactory();
  
  public ManagerFactory() {
    super(0);
  }
  
  @Override
  public Object invoke() {
    return new ImManager();
  }
}
