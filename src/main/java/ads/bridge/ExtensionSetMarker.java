/*
 * Marker interface that only extends IndexedList, adding no methods.
 */
package ads.bridge;

public interface ExtensionSetMarker extends IndexedList {}
