package ads.bridge;

import dramerex.ag1;

public final class MapMerger implements MapSchema {
    public static ag1 merge(Object obj, Object obj2) {
        ag1 target = (ag1)obj;
        ag1 source = (ag1)obj2;
        // An empty source returns target as it is, even when target.a is false.
        if (source.isEmpty()) {
            return target;
        }
        if (!target.a) {
            // When target.a is still false after b(), the merge throws
            // UnsupportedOperationException.
            target = target.b();
        }
        if (target.a) {
            if (!source.isEmpty()) {
                target.putAll(source);
            }
            return target;
        }
        throw new UnsupportedOperationException();
    }
}
