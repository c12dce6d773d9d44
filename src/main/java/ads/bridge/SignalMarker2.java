/*
 * Empty marker interface with no methods and no supertypes.
 */
package ads.bridge;

public interface SignalMarker2 {}
