/*
 * Contract for values that feed a MessageDigest disk cache key and must also define equality and
 * hashing.
 */
package app.image.cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset UTF_8 = Charset.forName("UTF-8");

   void updateDiskCacheKey(MessageDigest messageDigest);

   boolean equals(Object o);

   int hashCode();
}
