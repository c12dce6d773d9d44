/*
 * Appends every element of an iterable to an IndexedList and rejects nulls. On the first null, the
 * elements this call appended are rolled back and NullPointerException is thrown, so the list ends
 * as it began. PrimitiveCollection sources skip the null check and go straight to addAll.
 */
package ads.bridge;

import dramerex.jb2;
import dramerex.o51;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class ListUtils implements Cloneable {
    public static void addAllChecked(Iterable iterable, IndexedList indexedList) {
        o51.a(iterable);
        if (iterable instanceof PrimitiveCollection) {
            indexedList.addAll((Collection)iterable);
            return;
        }
        if (iterable instanceof Collection) {
            // For sized collections, capacity grows once up front so that appending does not
            // reallocate repeatedly; only ArrayList and jb2 targets get this.
            final int size = ((Collection)iterable).size();
            if (indexedList instanceof ArrayList) {
                ((ArrayList)indexedList).ensureCapacity(indexedList.size() + size);
            } else if (indexedList instanceof jb2) {
                ((jb2)indexedList).b(indexedList.size() + size);
            }
        }
        // Marks where this call's additions begin, so a failure can roll back to this point.
        final int size2 = indexedList.size();
        // Random-access lists are walked by index instead of through an iterator.
        if (iterable instanceof List && iterable instanceof RandomAccess) {
            final List list = (List)iterable;
            for (int size3 = list.size(), i = 0; i < size3; ++i) {
                final Object value = list.get(i);
                if (value == null) {
                    clearFrom(size2, indexedList);
                    throw null;
                }
                indexedList.add(value);
            }
        }
        else {
            for (final Object value2 : iterable) {
                if (value2 == null) {
                    clearFrom(size2, indexedList);
                    throw null;
                }
                indexedList.add(value2);
            }
        }
    }

    // Removes the elements added since start, then reports the null element.
    public static void clearFrom(final int start, final IndexedList list) {
        // The reported index is the count of elements already appended, which is the null's
        // position in the source: with start 3 and size 5 after two adds, the message names index
        // 2.
        final String message = androidx.datastore.preferences.protobuf.a_2.j(list.size() - start, "Element at index ", " is null.");
        for (int i = list.size() - 1; i >= start; --i) {
            list.remove(i);
        }
        throw new NullPointerException(message);
    }
}
