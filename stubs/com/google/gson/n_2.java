// Stand-in for a shrunk name the ads bridge gives a Gson JSON object (no such class in the served Gson): only the members the copied ads bridge code calls.
package com.google.gson;

/** A JSON object, read through Gson's own. */
public class n_2 {
    public final JsonObject a;

    public n_2() {
        this(new JsonObject());
    }

    public n_2(JsonObject object) {
        this.a = object;
    }

    /** The member of that name. */
    public l_2 q(String name) {
        return new l_2(a.get(name));
    }
}
