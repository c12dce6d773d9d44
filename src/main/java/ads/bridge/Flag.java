/*
 * Declares an interface with no members at all.
 */
package ads.bridge;

public interface Flag {
}
