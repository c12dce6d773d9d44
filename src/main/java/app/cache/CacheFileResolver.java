package app.cache;

import app.image.cache.CacheKey;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

// --------------------------------------------------------------------------
// File-backed cache: returns the file stored for a key and writes entries
// for a key through the given writer.
// --------------------------------------------------------------------------
public interface CacheFileResolver {

    /**
     * Lookup and writing both take a CacheKey, which is the only address of an entry here.
     */
    File getFile(CacheKey key);

    void writeEntry(CacheKey key, DiskCache.Writer writer);
}
