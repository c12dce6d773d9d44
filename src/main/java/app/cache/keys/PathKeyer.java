/*
 * Builds a cache key for a File from its path, optionally including its last-modified time so the
 * key changes when the file is rewritten.
 */
package app.cache.keys;

import coil.request.Options;

import java.io.File;

public final class PathKeyer implements Keyer {
    public final boolean includeLastModified;

    public PathKeyer(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override
    public final String key(Object data, Options options) {
        File file = (File) data;
        // Example: path /img/a.png modified at 1700 gives /img/a.png:1700. Data that is not a File
        // throws ClassCastException at the cast.
        if (this.includeLastModified) {
            return file.getPath() + ':' + file.lastModified();
        }
        return file.getPath();
    }
}
