package app.image.cache;

import com.bumptech.glide.load.engine.B;

import java.io.IOException;

public interface ResourceDecoder {
   /**
    * May throw IOException; handles receives the same source and options.
    */
   B decode(Object source, int width, int height, Options options) throws IOException;

   boolean handles(Object source, Options options);
}
