/*
 * Creates pool threads whose tasks run through ThreadPriorityRunnable, so each thread lowers its
 * own priority when it starts.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {

    // the priority actually applied is fixed in ThreadPriorityRunnable
    public PriorityThreadFactory(int priority) {
    }
  
    @Override
    public Thread newThread(Runnable runnable) {
      // Process.setThreadPriority acts on the calling thread, so the change must run inside the
      // new thread and not here.
      Runnable wrapped = new ThreadPriorityRunnable(this, runnable);

      Thread thread;

         thread = new Thread(wrapped);

      return thread;
    }
}
