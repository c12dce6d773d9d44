/*
 * Maps color names for the search feature to int values held in public static fields, which other
 * code reads by class and field name. The class is abstract and declares nothing but these fields,
 * so callers never need an instance. None of the 57 fields is final, so a reassignment anywhere is
 * seen by every later read.
 */
package app.search.res;

public abstract class FeatureSearchColors {
    /**
     * The values rise by exactly one per field down the whole list, from 2131100045 here to
     * 2131100101 at the end, so 56 steps separate the first and last entries.
     */
    public static int feature_search2_alt_background = 2131100045;
    public static int feature_search2_alt_error = 2131100046;
    public static int feature_search2_alt_errorContainer = 2131100047;
    public static int feature_search2_alt_inverseOnSurface = 2131100048;
    public static int feature_search2_alt_inversePrimary = 2131100049;
    public static int feature_search2_alt_inverseSurface = 2131100050;
    public static int feature_search2_alt_onBackground = 2131100051;
    public static int feature_search2_alt_onError = 2131100052;
    public static int feature_search2_alt_onErrorContainer = 2131100053;
    public static int feature_search2_alt_onPrimary = 2131100054;
    public static int feature_search2_alt_onPrimaryContainer = 2131100055;
    public static int feature_search2_alt_onPrimaryFixed = 2131100056;
    public static int feature_search2_alt_onPrimaryFixedVariant = 2131100057;
    public static int feature_search2_alt_onSecondary = 2131100058;
    public static int feature_search2_alt_onSecondaryContainer = 2131100059;
    public static int feature_search2_alt_onSecondaryFixed = 2131100060;
    public static int feature_search2_alt_onSecondaryFixedVariant = 2131100061;
    public static int feature_search2_alt_onSurface = 2131100062;
    public static int feature_search2_alt_onSurfaceVariant = 2131100063;
    public static int feature_search2_alt_onTertiary = 2131100064;
    public static int feature_search2_alt_onTertiaryContainer = 2131100065;
    public static int feature_search2_alt_onTertiaryFixed = 2131100066;
    public static int feature_search2_alt_onTertiaryFixedVariant = 2131100067;
    public static int feature_search2_alt_outline = 2131100068;
    public static int feature_search2_alt_outlineVariant = 2131100069;
    public static int feature_search2_alt_primary = 2131100070;
    public static int feature_search2_alt_primaryContainer = 2131100071;
    public static int feature_search2_alt_primaryFixed = 2131100072;
    public static int feature_search2_alt_primaryFixedDim = 2131100073;
    public static int feature_search2_alt_scrim = 2131100074;
    public static int feature_search2_alt_secondary = 2131100075;
    public static int feature_search2_alt_secondaryContainer = 2131100076;
    public static int feature_search2_alt_secondaryFixed = 2131100077;
    public static int feature_search2_alt_secondaryFixedDim = 2131100078;
    public static int feature_search2_alt_surface = 2131100079;
    public static int feature_search2_alt_surfaceBright = 2131100080;
    /**
     * The five surfaceContainer fields are declared in name order, not tier order, so High and
     * Highest come before Low and Lowest.
     */
    public static int feature_search2_alt_surfaceContainer = 2131100081;
    public static int feature_search2_alt_surfaceContainerHigh = 2131100082;
    public static int feature_search2_alt_surfaceContainerHighest = 2131100083;
    public static int feature_search2_alt_surfaceContainerLow = 2131100084;
    public static int feature_search2_alt_surfaceContainerLowest = 2131100085;
    public static int feature_search2_alt_surfaceDim = 2131100086;
    public static int feature_search2_alt_surfaceVariant = 2131100087;
    public static int feature_search2_alt_tertiary = 2131100088;
    public static int feature_search2_alt_tertiaryContainer = 2131100089;
    public static int feature_search2_alt_tertiaryFixed = 2131100090;
    public static int feature_search2_alt_tertiaryFixedDim = 2131100091;
    /**
     * The alt_ block above holds 47 fields, from background through tertiaryFixedDim; the entries
     * from here on have no alt_ part.
     */
    public static int feature_search2_balloon_background = 2131100092;
    public static int feature_search2_balloon_text = 2131100093;
    /**
     * Chip colors come as a two-by-two set, background and text, each in normal and selected
     * forms, at four consecutive values from 2131100094 to 2131100097.
     */
    public static int feature_search2_chip_bg_normal = 2131100094;
    public static int feature_search2_chip_bg_selected = 2131100095;
    public static int feature_search2_chip_text_normal = 2131100096;
    public static int feature_search2_chip_text_selected = 2131100097;
    public static int feature_search2_link_text = 2131100098;
    public static int feature_search2_rating_bar = 2131100099;
    /**
     * A field named feature_search2_text_chip_bg also exists in FeatureSearchDrawables with value
     * 2131231097, so the class name, not the field name alone, decides which of the two values a
     * caller gets.
     */
    public static int feature_search2_text_chip_bg = 2131100100;
    public static int feature_search2_text_chip_text = 2131100101;
}
