/*
 * A Map backed by one flat array of alternating keys and values, searched linearly, that rejects
 * null keys and values. Putting a new key, removing, and putAll each allocate a new array sized to
 * fit, so there is no spare capacity. An empty map may hold either null or an empty array, and
 * every method treats both alike. entrySet returns ArrayMapEntry views that read the array by
 * index, while keySet and values return unmodifiable snapshots.
 */
package util.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final public class ArrayMap implements Map {

    // Keys at even indices, each followed by its value.
    public Object[] keyValues;

    /**
     * Returns the even slot of key, or -1 when the map is empty, the key is absent, or the key is
     * null, since null keys are never stored. Matching uses key.equals, so the cost grows with
     * size; for example, in [a,1,b,2], indexOfKey(b) is 2.
     */
    public int indexOfKey(Object key) {
        if (isEmpty() || key == null) return -1;
        for (int i = 0; i < keyValues.length; i += 2)
            if (key.equals(keyValues[i])) return i;
        return -1;
    }

    @Override
    public void clear() {
        // Setting the array to null is enough to empty the map, because size and isEmpty both
        // treat null as having no entries.
        keyValues = null;
    }

    @Override
    public boolean containsKey(Object key) {
        if (indexOfKey(key) >= 0) return true;
        else return false;
    }

    @Override
    public boolean containsValue(Object value) {
        boolean empty = isEmpty();
        int index = -1;
        if (!empty && value != null) {
            for (int i = 1; i < keyValues.length; i += 2) {
                if (value.equals(keyValues[i])) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) return true;
        else return false;
    }

    @Override
    public Set entrySet() {
        if (isEmpty()) return Collections.EMPTY_SET;
        else {
            Set linkedHashSet = new LinkedHashSet();
            for (int i = 0; i < keyValues.length; i += 2) {
                linkedHashSet.add(new ArrayMapEntry(this, i));
            }
            return Collections.unmodifiableSet(linkedHashSet);
        }
    }

    @Override
    public Object get(Object key) {
        int indexOfKey = indexOfKey(key);
        if (indexOfKey < 0) return null;
        else return keyValues[indexOfKey + 1];
    }

    @Override
    public boolean isEmpty() {
        return keyValues == null || keyValues.length == 0;
    }

    @Override //java.util.Map
    public Set keySet() {
        if (isEmpty()) return Collections.EMPTY_SET;
        else {
            Set linkedHashSet = new LinkedHashSet();
            for (int i = 0; i < keyValues.length; i += 2) {
                linkedHashSet.add(keyValues[i]);
            }
            return Collections.unmodifiableSet(linkedHashSet);
        }
    }

    @Override
    public Object put(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("Key or value must not be null.");
        }
        if (keyValues == null) {
            keyValues = new Object[]{key, value};
            return null;
        }
        int indexOfKey = indexOfKey(key);
        if (indexOfKey < 0) {
            Object[] oldKeyValues = keyValues;
            int length = oldKeyValues.length;
            Object[] newKeyValues = new Object[length + 2];
            System.arraycopy(oldKeyValues, 0, newKeyValues, 0, length);
            newKeyValues[length] = key;
            newKeyValues[length + 1] = value;
            keyValues = newKeyValues;
            return null;
        }
        Object[] current = keyValues;
        Object oldValue = current[indexOfKey + 1];
        current[indexOfKey + 1] = value;
        return oldValue;
    }

    @Override // java.util.Map
    public void putAll(Map map) {
        int i = 0;
        if (keyValues == null || keyValues.length == 0) {
            // Two slots per entry. A null key or value throws partway through, but keyValues is
            // still unchanged then, because filled is stored only after the loop.
            Object[] filled = new Object[map.size() << 1];
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new NullPointerException("Key or value must not be null.");
                }
                Object[] current = filled;
                int valueIndex = i + 1;
                current[i] = entry.getKey();
                filled[valueIndex] = entry.getValue();
                i = valueIndex + 1;
            }
            keyValues = filled;
            return;
        }
        int length = keyValues.length;
        int size = (map.size() << 1) + length;
        Object[] merged = new Object[size];
        System.arraycopy(keyValues, 0, merged, 0, length);
        Iterator it = map.entrySet().iterator();
        int end = length;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                throw new NullPointerException("Key or value must not be null.");
            }
            // The lookup runs on the existing array. A found key has its value replaced at the
            // same index in merged, since the first length slots of merged are an exact copy.
            int indexOfKey = indexOfKey(entry.getKey());
            if (indexOfKey >= 0) {
                merged[indexOfKey + 1] = entry.getValue();
            } else {
                int valueIndex = end + 1;
                merged[end] = entry.getKey();
                end = valueIndex + 1;
                merged[valueIndex] = entry.getValue();
            }
        }
        // Trimming happens when some keys already existed. For example, old [a,1] with map
        // {a:2,b:3} gives size 6: a is replaced at slot 1, b is appended at slots 2 and 3, end
        // becomes 4, and the result is [a,2,b,3].
        if (end < size) {
            Object[] trimmed = new Object[end];
            System.arraycopy(merged, 0, trimmed, 0, end);
            merged = trimmed;
        }
        // Assigned only after every entry passes the null check, so a throw midway leaves the map
        // as it was.
        keyValues = merged;
    }

    @Override
    public Object remove(Object key) {
        int indexOfKey = indexOfKey(key);
        if (indexOfKey < 0) return null;
        int valueIndex = indexOfKey + 1;
        Object oldValue = keyValues[valueIndex];
        int length = keyValues.length;
        if (length == 2) {
            keyValues = null;
            return oldValue;
        }
        Object[] newKeyValues = new Object[length - 2];
        System.arraycopy(keyValues, 0, newKeyValues, 0, indexOfKey);
        System.arraycopy(keyValues, indexOfKey + 2, newKeyValues, indexOfKey, (length - indexOfKey) - 2);
        keyValues = newKeyValues;
        return oldValue;
    }

    @Override // java.util.Map
    public int size() {
        Object[] current = keyValues;
        if (current == null) {
            return 0;
        } else {
            return current.length >> 1;
        }
    }

    @Override // java.util.Map
    public Collection values() {
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        } else {
            ArrayList arrayList = new ArrayList(keyValues.length >> 1);
            for (int i = 1; i < keyValues.length; i += 2) {
                arrayList.add(keyValues[i]);
            }
            return Collections.unmodifiableList(arrayList);
        }
    }

    /**
     * Equal to any map holding the same pairs, whatever its class or order, as Map requires.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Map && entrySet().equals(((Map) obj).entrySet());
    }

    /**
     * The sum of the entries' hashes, so equal maps hash alike.
     */
    @Override
    public int hashCode() {
        return entrySet().hashCode();
    }
}
