package app.thread;

import n1.t.a.Function0;
import n1.t.b.Lambda;

/**
 * Supplies the ThreadManager for the lazy singleton; it is called only once.
 */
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
