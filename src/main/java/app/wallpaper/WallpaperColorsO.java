/*
 * Keeps the system wallpaper's primary colour as a WallpaperColorsState, read once at construction
 * and then refreshed by a WallpaperManager listener on the main thread. On each system-wallpaper
 * change it first replaces colors and only then notifies the listeners, so they see the new value
 * through getColors.
 */
package app.wallpaper;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * Wallpaper colors for O_MR1 up to R: follows system wallpaper changes itself. Color hints are not
 * public before S, so none are kept.
 */
public final class WallpaperColorsO extends WallpaperColorsProvider {

    public @Nullable WallpaperColorsState colors;

    public WallpaperColorsO(final Context context) {
        super(context);
        wallpaperManager.addOnColorsChangedListener((wallpaperColors, which) -> {
            if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
                updateColors(wallpaperColors);
                // Iterating over a copy lets a listener add or remove listeners while it is being
                // notified.
                for (final WallpaperColorsListener listener : listeners.toArray(new WallpaperColorsListener[0])) {
                    listener.onColorsChanged();
                }
            }
        }, new Handler(Looper.getMainLooper()));
        updateColors(wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM));
    }

    @Override
    public @Nullable WallpaperColorsState getColors() {
        return colors;
    }

    public void updateColors(final @Nullable WallpaperColors wallpaperColors) {
        // A null WallpaperColors gives a null state, and the hint flags are always 0.
        colors = wallpaperColors == null ? null : new WallpaperColorsState(wallpaperColors.getPrimaryColor().toArgb(), 0);
    }
}
