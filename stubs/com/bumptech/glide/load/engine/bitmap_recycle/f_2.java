// Stand-in for Glide's shrunk name f_2 of its byte array pool, as app.media.loading.MediaLoadContext
// (a copy of Glide's thumbnail stream opener) holds it: the served ArrayPool under that name.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface f_2 extends ArrayPool {
}
