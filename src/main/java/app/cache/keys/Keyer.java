package app.cache.keys;

import coil.request.m_2;

/**
 * Turns request data and its options into a string key.
 */
public interface Keyer {
    String key(Object data, m_2 options);
}
