/*
 * Supplies the factory function for ThreadManager's synchronized lazy. Each invoke builds a new
 * manager, but the lazy calls it only once.
 */
package app.thread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
   public static final InstanceFactory INSTANCE = new InstanceFactory();

   public InstanceFactory() {
      super(0);
   }

   @Override
   public final ThreadManager invoke() {
      return new ThreadManager(null);
   }
}
