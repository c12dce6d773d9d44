/*
 * FileEncoder that also reports which Glide EncodeStrategy applies under the given Options.
 */
package app.image.cache;

import com.bumptech.glide.load.EncodeStrategy;

public interface StrategyFileEncoder extends FileEncoder {
   EncodeStrategy getEncodeStrategy(Options options);
}
