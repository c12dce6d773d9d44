/*
 * LRU memory cache whose entries are weighed by Resource size and whose evicted values are
 * reported to an optional Engine.
 */
package app.cache;

import com.bumptech.glide.util.LruCache;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;

// --------------------------------------------------------------------------
// Size-bounded memory cache of Resource values. Evicted resources are handed
// to the Engine when one is set.
// --------------------------------------------------------------------------
public final class MemoryCacheAdapter extends LruCache {

    /**
     * Left null by the constructor; until a caller assigns it, evictions are not reported
     * anywhere.
     */
    public Engine engine;

    public MemoryCacheAdapter(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int getSize(Object value) {
        Resource resource = (Resource)value;
        // A null value is weighed as 1, so it still takes space in the bound.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object oldValue) {
        Resource previous = (Resource)oldValue;
        if (engine != null && previous != null) {
            engine.onResourceRemoved(previous);
        }
    }
}
