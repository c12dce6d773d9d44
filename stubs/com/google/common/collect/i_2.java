// Stand-in for a shrunk Guava collection internal that the copied ads bridge code names (no such class in the served Guava): only the members it reads.
package com.google.common.collect;

/** Holds the lookup that values go through. */
public class i_2 {
    public final Object d;

    public i_2(Object lookup) {
        this.d = lookup;
    }
}
