/*
 * Decodes a source into a Glide Resource at a target width and height; handles reports whether
 * this decoder accepts the source under the given options.
 */
package app.image.cache;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
   Resource decode(Object source, int width, int height, Options options) throws IOException;

   boolean handles(Object source, Options options);
}
