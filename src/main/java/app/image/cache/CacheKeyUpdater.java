/*
 * Callback that mixes an option's UTF-8 key bytes and its value into a MessageDigest.
 */
package app.image.cache;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
   void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
