package dialog.queue;

import java.util.ArrayDeque;

/**
 * Shows queued dialogs one at a time: a task gets a callback to call when its dialog is done, and
 * the next task runs only then. Used on the main thread.
 */
public final class DialogQueue {
    public static final DialogQueue INSTANCE = new DialogQueue();

    public interface Task {
        void execute(ExecuteStatusCallback done);
    }

    private static final ArrayDeque<Task> tasks = new ArrayDeque<>();
    /**
     * True while a task's dialog is up. enqueue starts a task only when nothing is running.
     */
    private static boolean running;

    public static void enqueue(Task task) {
        tasks.add(task);
        if (!running) next();
    }

    private static void next() {
        Task task = tasks.poll();
        // An empty queue clears running, so the next enqueue starts at once.
        running = task != null;
        // Each call of done starts the next task, so a task must call it exactly once.
        if (task != null) task.execute(DialogQueue::next);
    }
}
