/*
 * Implements Disposable without adding members, so it relies on whatever Disposable itself
 * defines.
 */
package ads.bridge;

public final class NoOpProvider implements Disposable {}
