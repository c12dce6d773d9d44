/*
 * Final nd1 subclass that passes its Map straight to the superclass constructor.
 */
package ads.bridge;

import dramerex.nd1;

import java.util.Map;

public final class MapMultimapWrapper extends nd1 {
    public MapMultimapWrapper(Map map) {
        super(map);
    }
}
