/*
 * Defines how to build a cache key string from loaded data plus request options.
 */
package app.cache.keys;

import coil.request.Options;

public interface Keyer {
    String key(Object data, Options options);
}
