// Stand-in for a shrunk Guava cache internal that the copied ads bridge code names (no such class in the served Guava): only the members it calls.
// It is Guava's package-private LocalCache.LoadingValueReference (b = futureValue, l = SettableFuture.set, as in its
// loadFuture lambda), which code outside com.google.common.cache cannot name, so the stand-in stays.
package com.google.common.cache;

import java.util.ArrayList;
import java.util.List;

/** A step that hands each value to its sink, b. */
public class u_2 {
    public final Sink b = new Sink();

    /** Keeps the values it is handed. */
    public static final class Sink {
        public final List<Object> values = new ArrayList<>();

        public void l(Object value) {
            values.add(value);
        }
    }
}
