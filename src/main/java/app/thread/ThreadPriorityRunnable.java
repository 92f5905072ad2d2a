/*
 * Wraps a task so that it lowers its thread's priority before running. This is the Runnable that
 * PriorityThreadFactory hands to each new thread, so the pool thread changes its priority once, at
 * start.
 */
package app.thread;

import android.os.Process;

public final class ThreadPriorityRunnable implements Runnable{
    public final PriorityThreadFactory factory;
    public final Runnable runnable;

    @Override
    public final void run() {
       Runnable runnable = this.runnable;

      // If setting the priority fails, the error is printed and the task still runs at the default
      // priority.
      try {
         // 10 = THREAD_PRIORITY_BACKGROUND
         Process.setThreadPriority(10);
      } catch (Throwable e) {
         e.printStackTrace();
      }
        runnable.run();
    }

    public ThreadPriorityRunnable(PriorityThreadFactory factory, Runnable runnable) {
      this.factory = factory;
      this.runnable = runnable;
   }
}
