/*
 * Marker interface that extends CacheStore and declares nothing more.
 */
package ads.bridge;

public interface ProtoMarker extends CacheStore {
}
