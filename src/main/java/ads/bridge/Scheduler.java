/*
 * Declares scheduling of a Runnable after a long delay, and cancellation.
 */
package ads.bridge;

public interface Scheduler {
    void cancel();

    void schedule(Runnable task, long delay);
}
