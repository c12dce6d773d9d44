// Stand-in for a shrunk name the ads bridge gives a Gson JSON object (no such class in the served Gson): only the members the copied ads bridge code calls.
package com.google.gson;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** A JSON object, read through Gson's own. */
public class n_2 extends l_2 {
    public final JsonObject a;

    public n_2() {
        this(new JsonObject());
    }

    public n_2(JsonObject object) {
        super(object);
        this.a = object;
    }

    /** The member of that name, or null. */
    public l_2 q(String name) {
        return of(a.get(name));
    }

    /** Whether the object has any member. */
    public boolean t() {
        return a.size() > 0;
    }

    /** The members, in their order. */
    public Set<Map.Entry<String, l_2>> entrySet() {
        Set<Map.Entry<String, l_2>> entries = new LinkedHashSet<>();
        for (Map.Entry<String, JsonElement> entry : a.entrySet()) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), of(entry.getValue())));
        }
        return entries;
    }
}
