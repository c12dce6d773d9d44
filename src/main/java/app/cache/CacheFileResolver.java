package app.cache;

import app.image.cache.CacheKey;

import io.ktor.client.plugins.api.c_2;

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

    void writeEntry(CacheKey key, c_2 writer);
}
