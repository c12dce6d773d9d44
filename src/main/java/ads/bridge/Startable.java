package ads.bridge;

/**
 * Single start method for components that begin work when asked.
 */
public interface Startable {
    void start();
}
