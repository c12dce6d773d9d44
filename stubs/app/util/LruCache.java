// Stand-in for the image library's size-bounded cache, renamed into app.util: MemoryCacheAdapter extends it;
// hands on to glide's served LruCache.
package app.util;

public class LruCache extends com.bumptech.glide.util.LruCache<Object, Object> {
    public LruCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public int getSize(Object value) {
        return super.getSize(value);
    }

    @Override
    public void onItemEvicted(Object key, Object oldValue) {
        super.onItemEvicted(key, oldValue);
    }
}
