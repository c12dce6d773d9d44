/*
 * Marker interface that adds no members to what SupportsMessage declares.
 */
package ads.bridge;

public interface AdEventListener extends SupportsMessage {
}
