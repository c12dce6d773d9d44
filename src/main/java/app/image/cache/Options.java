package app.image.cache;

import java.security.MessageDigest;

import util.ValueArrayMap;

/**
 * A set of option values that also serves as a cache key through its digest.
 */
public final class Options implements CacheKey {
   public final ValueArrayMap values = new ValueArrayMap(0);

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      // Entries are fed in map index order, so the digest depends on that order as well as on the
      // contents.
      for (int i = 0; i < this.values.c; i++) {
         final Option option = (Option) this.values.f(i);
         final Object value = this.values.j(i);
         final CacheKeyUpdater updater = option.updater;
         // Concurrent callers may both fill keyBytes; both writes store equal bytes.
         if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(CacheKey.UTF_8);
         }
         updater.update(option.keyBytes, value, messageDigest);
      }
   }

   public Object get(Option option) {
      // An entry stored for the option wins over option.value, even when the stored entry is null.
      return this.values.containsKey(option) ? this.values.get(option) : option.value;
   }

   @Override
   public boolean equals(Object o) {
      // Equality and hash follow the whole values map, matching the digest input.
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
