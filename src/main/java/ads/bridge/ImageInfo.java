package ads.bridge;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Describes one image by pixel size, scale, URI and drawable.
 */
public interface ImageInfo {
    int getWidth();
    int getHeight();
    double getScale();
    Uri getUri();
    Drawable getDrawable();
}
