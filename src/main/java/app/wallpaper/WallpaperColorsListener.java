/*
 * Notified with no arguments after a wallpaper colors provider has stored new colors.
 */
package app.wallpaper;

public interface WallpaperColorsListener {
    void onColorsChanged();
}
