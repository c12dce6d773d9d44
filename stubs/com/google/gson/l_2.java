// Stand-in for a shrunk name the ads bridge gives a Gson JSON element (no such class in the served Gson): only the members the copied ads bridge code calls.
package com.google.gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A JSON element, read through Gson's own; an object is an n_2. */
public class l_2 {
    public final JsonElement a;

    public l_2(JsonElement element) {
        this.a = element;
    }

    /** The element, as an n_2 when it is an object. */
    public static l_2 of(JsonElement element) {
        if (element == null) {
            return null;
        }
        return element.isJsonObject() ? new n_2(element.getAsJsonObject()) : new l_2(element);
    }

    /** The element as a string. */
    public String k() {
        return a.getAsString();
    }

    public boolean b() {
        return a.getAsBoolean();
    }

    public double c() {
        return a.getAsDouble();
    }

    public int e() {
        return a.getAsInt();
    }

    /** The element as an array. */
    public Items f() {
        return new Items(a.getAsJsonArray());
    }

    /** The element as an object. */
    public n_2 g() {
        return new n_2(a.getAsJsonObject());
    }

    @Override
    public String toString() {
        return a.toString();
    }

    /** An array's elements. */
    public static final class Items implements Iterable<l_2> {
        private final List<l_2> items = new ArrayList<>();

        public Items(JsonArray array) {
            for (JsonElement element : array) {
                items.add(of(element));
            }
        }

        public int size() {
            return items.size();
        }

        @Override
        public Iterator<l_2> iterator() {
            return items.iterator();
        }
    }
}
