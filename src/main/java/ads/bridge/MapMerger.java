package ads.bridge;

import com.google.protobuf.MapFieldLite;

public final class MapMerger implements MapSchema {
    public static MapFieldLite merge(Object obj, Object obj2) {
        MapFieldLite target = (MapFieldLite)obj;
        MapFieldLite source = (MapFieldLite)obj2;
        // An empty source returns target as it is, even when target is not mutable.
        if (source.isEmpty()) {
            return target;
        }
        if (!target.isMutable()) {
            // When target is still not mutable after mutableCopy(), the merge throws
            // UnsupportedOperationException.
            target = target.mutableCopy();
        }
        if (target.isMutable()) {
            if (!source.isEmpty()) {
                target.putAll(source);
            }
            return target;
        }
        throw new UnsupportedOperationException();
    }
}
