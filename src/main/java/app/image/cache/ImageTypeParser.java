/*
 * Reads the image type and orientation from either an InputStream or a ByteBuffer. The orientation
 * methods take a Glide ArrayPool so they can borrow byte arrays while reading.
 */
package app.image.cache;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
   int getOrientation(InputStream is, ArrayPool byteArrayPool);

   ImageType getImageTypeFromBuffer(ByteBuffer str);

   int getBufferOrientation(ByteBuffer orientationBuffer, ArrayPool byteArrayPool);

   ImageType getImageTypeFromStream(InputStream is);
}
