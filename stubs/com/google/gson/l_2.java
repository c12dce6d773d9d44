// Stand-in for a shrunk name the ads bridge gives a Gson JSON element (no such class in the served Gson): only the members the copied ads bridge code calls.
package com.google.gson;

/** A JSON element, read through Gson's own. */
public class l_2 {
    public final JsonElement a;

    public l_2(JsonElement element) {
        this.a = element;
    }

    /** The element as a string. */
    public String k() {
        return a.getAsString();
    }
}
