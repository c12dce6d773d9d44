// Stand-in for the PDF library's dictionary object, renamed into package model: app.link's annotations hold
// one and Link sets its subtype through setName.
package model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Dictionary {
    private final Map<Name, Object> items = new LinkedHashMap<>();

    public void setName(Name key, String value) {
        items.put(key, value == null ? null : new Name(value));
    }

    @Override
    public String toString() {
        return "Dictionary" + items;
    }
}
