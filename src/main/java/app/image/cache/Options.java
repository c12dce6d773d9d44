/*
 * Map from Option to a chosen value that also serves as a CacheKey. Lookups fall back to each
 * option's default, and each stored entry is hashed into the disk cache key through its own
 * option's updater.
 */
package app.image.cache;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;

public final class Options implements CacheKey {
   public final ArrayMap<Object, Object> values = new ArrayMap<>(0);

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      // ArrayMap keeps entries ordered by key hash, so insertion order does not change the digest
      // except among hash ties.
      for (int i = 0; i < this.values.size(); i++) {
         final Option option = (Option) this.values.keyAt(i);
         final Object value = this.values.valueAt(i);
         final CacheKeyUpdater updater = option.updater;
         if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(CacheKey.UTF_8);
         }
         updater.update(option.keyBytes, value, messageDigest);
      }
   }

   public Object get(Option option) {
      // containsKey is tested instead of checking get for null, so an explicitly stored null is
      // returned rather than the default; an absent option whose default is 5 yields 5.
      return this.values.containsKey(option) ? this.values.get(option) : option.value;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof Options && this.values.equals(((Options)o).values);
   }

   @Override
   public int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder("Options{values=");
      sb.append(this.values).append('}');
      return sb.toString();
   }
}
