/*
 * Passes each wallpaper colors change on as a color scheme change to the listeners held by the
 * LauncherCompatManager given at construction.
 */
package app.color;

import java.util.ArrayList;
import java.util.Iterator;

import app.wallpaper.WallpaperColorsListener;

public final class ColorsChangedNotifier implements WallpaperColorsListener {
    public final LauncherCompatManager owner;

    public ColorsChangedNotifier(LauncherCompatManager launcherCompatManager) {
        this.owner = launcherCompatManager;
    }

    @Override // app.wallpaper.WallpaperColorsListener
    public final void onColorsChanged() {
        // Iterate over a copy so listeners may unregister while being notified
        Iterator it = new ArrayList(this.owner.getListeners()).iterator();
        // Listeners are called in list order, and each element is cast to ColorSchemeListener; if
        // one throws, the rest of the snapshot is skipped.
        while (it.hasNext()) {
            ((ColorSchemeListener) it.next()).onColorSchemeChanged();
        }
    }
}
