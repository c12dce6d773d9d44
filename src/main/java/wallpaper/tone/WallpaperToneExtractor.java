/*
 * Turns WallpaperColors into a WallpaperToneResult by running Android's internal Tonal extractor.
 * Whether dark text fits comes from the extracted gradient, and whether a dark theme fits comes
 * from the colours' hint bits.
 */
package wallpaper.tone;

import android.app.WallpaperColors;
import android.content.Context;

import com.android.internal.colorextraction.ColorExtractor.GradientColors;
import com.android.internal.colorextraction.types.Tonal;

public final class WallpaperToneExtractor {
    public final Tonal tonal;

    public WallpaperToneExtractor(Context context) {
        tonal = new Tonal(context);
    }

    public final WallpaperToneResult extract(WallpaperColors colors) {
        GradientColors gradientColors = new GradientColors();
        // Tonal fills three gradient sets, and only the second, held in gradientColors, is read
        // afterwards.
        tonal.extractInto(colors, new GradientColors(), gradientColors, new GradientColors());

        var result = new WallpaperToneResult();

        gradientColors.getMainColor();
        gradientColors.getSecondaryColor();
        boolean lightBg;

        lightBg = gradientColors.supportsDarkText();

        result.supportsDarkText = lightBg;
        // With null colors no hints are read, and supportsDarkTheme keeps its default false.
        if (colors != null) {
            result.supportsDarkTheme = (colors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_THEME) != 0;
        }

        return result;
    }
}
