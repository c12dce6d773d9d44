/*
 * Declares an empty interface with no methods or constants.
 */
package ads.bridge;

public interface TrackingMarker {
}
