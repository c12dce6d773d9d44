// Stand-in for a shrunk Guava collection internal that the copied ads bridge code names (no such class in the served Guava): only the members it reads.
package com.google.common.collect;

/** Holds the map that values are looked up in. */
public class J3 {
    public final Object e;

    public J3(Object map) {
        this.e = map;
    }
}
