/*
 * A live view of one pair in an ArrayMap, located by the even array index of its key. getKey and
 * getValue read the map's current array at that index and the next one, and setValue writes back
 * into the map. equals accepts any Map.Entry with an equal key and value, whatever its class.
 */
package util.collect;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry {
    final public ArrayMap map;
    final public int index;

    public ArrayMapEntry(ArrayMap map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry arrayMapEntry = (Map.Entry) obj;
        // This calls equals on this entry's own key and value, so an entry from another map with a
        // null key or value simply compares unequal.
        if (getKey().equals(arrayMapEntry.getKey()) && getValue().equals(arrayMapEntry.getValue())) {
            return true;
        }
        return false;
    }

    @Override //java.util.Map$Entry
    public final Object getKey() {
        return map.keyValues[index];
    }

    @Override //java.util.Map$Entry
    public final Object getValue() {
        return map.keyValues[index + 1];
    }

    /**
     * Combines the key and value hashes, as Map.Entry requires.
     */
    @Override
    public final int hashCode() {
        return getKey().hashCode() ^ getValue().hashCode();
    }

    @Override //java.util.Map$Entry
    public final Object setValue(Object value) {
        // Rejects null the same way ArrayMap.put does, so the map never holds a null value; the
        // method returns the value it replaced.
        if (value == null) {
            throw new NullPointerException("Key or value must not be null.");
        }

        final Object oldValue = getValue();
        map.keyValues[index + 1] = value;
        return oldValue;
    }
}
