/*
 * Immutable pair of a primary color int and a hint bit mask with value semantics: equals, hashCode
 * and toString all use both fields.
 */
package app.wallpaper;

public final class WallpaperColorsState {
    public final int primaryColor;
    public final int colorHints;

    public WallpaperColorsState(final int primaryColor, final int colorHints) {
        this.primaryColor = primaryColor;
        this.colorHints = colorHints;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof WallpaperColorsState)) {
            return false;
        }

        WallpaperColorsState that = (WallpaperColorsState) obj;
        if (primaryColor != that.primaryColor) {
            return false;
        }

        return colorHints == that.colorHints;
    }

    @Override
    public final int hashCode() {
        // Works out to 31 * primaryColor + colorHints; for example, color 1 with hints 2 gives 33,
        // and equal states always hash alike.
        return Integer.hashCode(colorHints) + Integer.hashCode(primaryColor) * 31;
    }

    @Override
    public final String toString() {
        // The label reads WallpaperColorsCompat rather than the class name.
        return "WallpaperColorsCompat(primaryColor=" +
            primaryColor +
            ", colorHints=" +
            colorHints +
            ')';
    }
}
