/*
 * Empty interface with no methods, usable only as a type tag.
 */
package ads.bridge;

public interface TaggedMarker {}
