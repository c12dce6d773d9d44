/*
 * Groups a URI list, a decoder, a Glide ArrayPool and a ContentResolver into one object with final
 * fields, so media loading code can receive them together.
 */
package app.media.loading;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;

public final class MediaLoadContext {
    public final ListPlaceholder decoder;
    public final ArrayPool bitmapPool;
    public final ContentResolver resolver;
    public final ArrayList uris;

    /**
     * The list is stored by reference, so later changes to the caller's list show through uris.
     */
    public MediaLoadContext(ArrayList uris, ListPlaceholder decoder, ArrayPool bitmapPool, ContentResolver resolver) {
        this.decoder = decoder;
        this.bitmapPool = bitmapPool;
        this.resolver = resolver;
        this.uris = uris;
    }
}
