/*
 * Named setting that carries a default value and a CacheKeyUpdater. Its identity is the key string
 * alone, so two options with equal keys act as the same map key in Options, whatever their
 * defaults or updaters.
 */
package app.image.cache;

import android.text.TextUtils;

import io.fentevan.domain.usecase.AttestationCodec;

public final class Option {
   public static final AttestationCodec EMPTY_UPDATER = new AttestationCodec();
   public final Object value;
   public final CacheKeyUpdater updater;
   // Lazily filled with the UTF-8 bytes of the key.
   public volatile byte[] keyBytes;
   public final String key;

   public Option(String key, Object value, CacheKeyUpdater updater) {
      // TextUtils.isEmpty is true for both null and "", so either input throws before any field is
      // set.
      if (TextUtils.isEmpty(key)) {
         throw new IllegalArgumentException("Must not be null or empty");
      } else {
         this.key = key;
         this.value = value;
         this.updater = updater;
      }
   }

   /**
    * Arguments come as value then key, the reverse of the constructor's order.
    */
   public static Option of(Object value, String key) {
      return new Option(key, value, EMPTY_UPDATER);
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof Option && this.key.equals(((Option)o).key);
   }

   @Override
   public int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder("Option{key='");
      sb.append(this.key).append('\'').append('}');
      return sb.toString();
   }
}
