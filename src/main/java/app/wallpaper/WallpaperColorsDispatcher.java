/*
 * Forwards wallpaper color-change callbacks to a single owner. When the changed-wallpaper flags
 * include the system bit, it stores the new colors in the owner and then notifies each of the
 * owner's listeners. The kind is fixed at construction and decides which owner type the cast
 * expects.
 */
package app.wallpaper;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

/**
 * Routes wallpaper color changes to the owner. Kind 0 expects a WallpaperColorsO and any other
 * kind a LiveWallpaperColors; a mismatch fails the cast.
 */
public final class WallpaperColorsDispatcher implements WallpaperManager.OnColorsChangedListener {

    public final WallpaperColorsProvider owner;
    public final int kind;

    public WallpaperColorsDispatcher(final WallpaperColorsProvider owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onColorsChanged(WallpaperColors wallpaperColors, int i) {
        switch (kind) {
            case 0: {
                final WallpaperColorsO followToggleHandler = (WallpaperColorsO) owner;
                // This tests bit 1 directly, the same system-wallpaper bit that the other branch
                // names WallpaperManager.FLAG_SYSTEM.
                if ((i & 1) != 0) {
                    // Colors are stored before any listener runs, so a listener that reads the
                    // owner sees the new value.
                    followToggleHandler.updateColors(wallpaperColors);
                    // Listeners are copied to an array first, so a listener that adds or removes
                    // listeners while being notified does not disturb this loop.
                    for (final WallpaperColorsListener listener : followToggleHandler.listeners.toArray(new WallpaperColorsListener[0])) {
                        listener.onColorsChanged();
                    }
                }
                break;
            }
            default: {
                final LiveWallpaperColors liveWallpaperColors = (LiveWallpaperColors) owner;
                // A change that affects only the lock screen, such as i equal to
                // WallpaperManager.FLAG_LOCK alone, skips both the update and the listeners.
                if ((i & WallpaperManager.FLAG_SYSTEM) != 0) {
                    liveWallpaperColors.updateColors(wallpaperColors);
                    for (final WallpaperColorsListener listener : liveWallpaperColors.listeners.toArray(new WallpaperColorsListener[0])) {
                        listener.onColorsChanged();
                    }
                }
            }
        }
    }
}
