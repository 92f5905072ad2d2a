/*
 * Holds one shared background executor and one main-thread Handler, reached through getInstance.
 * The instance is built on first use by the lazy, through InstanceFactory. Pool threads come from
 * PriorityThreadFactory, so their work runs at background priority.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;


import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThreadManager {
   public static final ThreadManager Companion = null;
   /**
    * In SYNCHRONIZED mode the first getInstance call builds the manager under a lock. Later calls
    * return that same value.
    */
   public static final Lazy<ThreadManager> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
   public Executor executor;
   public Handler handler;

   public ThreadManager() {
      int cpus = Runtime.getRuntime().availableProcessors();
      TimeUnit unit = TimeUnit.SECONDS;
      LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
      // The pool sizes itself from the CPU count. For example, 4 cores give 4 core threads and at
      // most 8, and threads above the core count end after 1 second idle.
      this.executor = new ThreadPoolExecutor(cpus, 2 * cpus, 1L, unit, deque, new PriorityThreadFactory(10));
      // Bound to the main looper, so posted work runs on the UI thread.
      this.handler = new Handler(Looper.getMainLooper());
   }

   public ThreadManager(DefaultConstructorMarker marker) {
      this();
   }

   public static final ThreadManager getInstance() {
      return instanceLazy.getValue();
   }
}
