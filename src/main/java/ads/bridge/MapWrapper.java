/*
 * nd1 subclass that only passes the given map to its constructor.
 */
package ads.bridge;

import dramerex.nd1;

import java.util.Map;

public final class MapWrapper extends nd1 {
    public MapWrapper(Map map) {
        super(map);
    }
}
