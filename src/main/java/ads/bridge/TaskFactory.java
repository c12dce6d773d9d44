/*
 * Abstract producer of a Task from an int, a long and an Exception.
 */
package ads.bridge;

import com.google.android.gms.tasks.Task;

public abstract class TaskFactory {
    public abstract Task createTask(int streamType, long lastAdTime, Exception exception);
}
