package ads.bridge;

import dramerex.nd1;

import java.util.Map;

/**
 * A final subclass of nd1 whose constructor passes its Map upward unchanged.
 */
public final class ImmutableMapWrapper extends nd1 {
    public ImmutableMapWrapper(Map map) {
        super(map);
    }
}
