/*
 * Keeps the latest system wallpaper colors as a WallpaperColorsState. updateColors takes a
 * WallpaperColors value and stores its primary color together with the dark-text and dark-theme
 * hints. getColors returns whatever was stored last, which is null before the first update and
 * after a null update.
 */
package app.wallpaper;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;

import androidx.annotation.Nullable;

public final class LiveWallpaperColors extends WallpaperColorsProvider {

    public @Nullable WallpaperColorsState colors;

    public LiveWallpaperColors(final Context context) {
        super(context);
    }

    @Override
    public final @Nullable WallpaperColorsState getColors() {
        return colors;
    }

    public final void updateColors(final @Nullable WallpaperColors wallpaperColors) {
        if (wallpaperColors == null) {
            colors = null;
        } else {
            final @Nullable WallpaperColors wallpaperColors1 = wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
            // Hints come from a new query for the system wallpaper, not from the argument; if that
            // query returns null, the hints are 0.
            final int colorHints = wallpaperColors1 != null ? wallpaperColors1.getColorHints() : 0;
            // Bit 1 maps to HINT_SUPPORTS_DARK_TEXT and bit 2 to HINT_SUPPORTS_DARK_THEME, and
            // every other bit is dropped; for example, hints 3 give both flags, hints 2 give only
            // dark theme, and hints 4 give 0.
            colors =
                new WallpaperColorsState(
                    wallpaperColors.getPrimaryColor().toArgb(),
                    (colorHints & 1) != 0
                        ? (colorHints & 2) != 0
                            ? WallpaperColors.HINT_SUPPORTS_DARK_TEXT | WallpaperColors.HINT_SUPPORTS_DARK_THEME
                            : WallpaperColors.HINT_SUPPORTS_DARK_TEXT
                        : (colorHints & 2) != 0
                            ? WallpaperColors.HINT_SUPPORTS_DARK_THEME
                            : 0
                );
        }
    }
}
