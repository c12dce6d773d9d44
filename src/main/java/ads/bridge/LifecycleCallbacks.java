/*
 * Lifecycle hooks for pause, resume, destroy and release, plus starting and stopping timers and
 * tracking.
 */
package ads.bridge;

public interface LifecycleCallbacks {

    public void release();

    public void onDestroy();

    public void onPause();

    public void onResume();

    public void resumeTimers();

    public void stopTracking();

    public void pauseTimers();

    public void startTracking();

}
