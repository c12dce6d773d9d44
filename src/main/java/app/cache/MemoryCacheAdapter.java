package app.cache;

import app.util.LruCache;

import com.bumptech.glide.load.engine.B;
import com.bumptech.glide.load.engine.o_2;

// --------------------------------------------------------------------------
// Size-bounded memory cache of B resources. Evicted resources are handed
// to the o_2 engine when one is set.
// --------------------------------------------------------------------------
public final class MemoryCacheAdapter extends LruCache {

    public o_2 engine;

    public MemoryCacheAdapter(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int getSize(Object value) {
        B resource = (B)value;
        // A null value still counts as size 1, so every entry uses part of maxSize.
        return resource == null ? 1 : resource.a();
    }

    @Override
    public final void onItemEvicted(Object key, Object oldValue) {
        B previous = (B)oldValue;
        // engine is public and may be unset; until it is set, evicted resources are simply
        // dropped.
        if (engine != null && previous != null) {
            engine.e.h(previous, true);
        }
    }
}
