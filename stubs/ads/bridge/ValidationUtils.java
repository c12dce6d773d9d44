// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members it calls.
package ads.bridge;

import dramerex.j_2;

public final class ValidationUtils {
    /** The value, or a NullPointerException when it is null. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** A mutable copy of a repeated field, with room for as many again. */
    public static IndexedList mutableCopy(IndexedList list) {
        j_2 copy = new j_2(true);
        copy.ensureCapacity(Math.max(10, list.size() * 2));
        copy.addAll(list);
        return copy;
    }
}
