/*
 * Provides named integer constants for attributes, which other code reads by field name; nothing
 * here computes, checks or looks up a value.
 */
package app.res2;

/**
 * The class is abstract but has no abstract members, so it only holds static fields; none of them
 * are final, so any code can reassign them at run time.
 */
public abstract class AttrIds {
    public static int alpha = 2130968683;
    public static int font = 2130969293;
    public static int fontProviderAuthority = 2130969295;
    public static int fontProviderCerts = 2130969296;
    public static int fontProviderFallbackQuery = 2130969297;
    public static int fontProviderFetchStrategy = 2130969298;
    public static int fontProviderFetchTimeout = 2130969299;
    public static int fontProviderPackage = 2130969300;
    public static int fontProviderQuery = 2130969301;
    public static int fontProviderSystemFontFamily = 2130969302;
    public static int fontStyle = 2130969303;
    public static int fontVariationSettings = 2130969304;
    public static int fontWeight = 2130969305;
    public static int lStar = 2130969486;
    public static int nestedScrollViewStyle = 2130969824;
    public static int queryPatterns = 2130969931;
    public static int shortcutMatchRequired = 2130970000;
    public static int ttcIndex = 2130970300;
}
