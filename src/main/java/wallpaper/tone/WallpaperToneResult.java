/*
 * Mutable pair of flags for dark-text and dark-theme support. The no-argument constructor leaves
 * both false until they are set.
 */
package wallpaper.tone;

public final class WallpaperToneResult {
    public boolean supportsDarkText;
    public boolean supportsDarkTheme;

    public WallpaperToneResult(boolean supportsDarkText, boolean supportsDarkTheme) {
        this.supportsDarkText = supportsDarkText;
        this.supportsDarkTheme = supportsDarkTheme;
    }

    public WallpaperToneResult() {
    }
}
