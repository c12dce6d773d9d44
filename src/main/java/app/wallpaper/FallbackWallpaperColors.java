/*
 * Wallpaper colors provider that has no colors: getColors always returns null, so callers must
 * handle null.
 */
package app.wallpaper;

import android.content.Context;

public final class FallbackWallpaperColors extends WallpaperColorsProvider {

    public FallbackWallpaperColors(final Context context) {
        super(context);
    }

    @Override
    public final WallpaperColorsState getColors() {
        return null;
    }
}
