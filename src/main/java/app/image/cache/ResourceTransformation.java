/*
 * Cache-keyed step that maps one Glide Resource to another for the given output dimensions.
 */
package app.image.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation extends CacheKey {
   Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
