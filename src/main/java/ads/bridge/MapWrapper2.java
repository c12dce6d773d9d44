/*
 * Final nd1 subclass whose constructor only forwards the given Map.
 */
package ads.bridge;

import dramerex.nd1;

import java.util.Map;

public final class MapWrapper2 extends nd1 {
    public MapWrapper2(Map map) {
        super(map);
    }
}
