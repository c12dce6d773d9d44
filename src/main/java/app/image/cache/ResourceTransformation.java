package app.image.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.B;

/**
 * As a CacheKey, every transformation also adds to the digest and equality.
 */
public interface ResourceTransformation extends CacheKey {
   B transform(Context context, B resource, int outWidth, int outHeight);
}
