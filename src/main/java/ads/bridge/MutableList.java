/*
 * Extends IndexedList without adding any methods.
 */
package ads.bridge;

public interface MutableList extends IndexedList {
}
