/*
 * Holds the card view background and shadow color resource ids from R.color in non-final static
 * ints, copied when the class initializes.
 */
package app.ui.cardview;

public abstract class CardViewColors {
    public static int cardview_dark_background = R.color.cardview_dark_background;
    public static int cardview_light_background = R.color.cardview_light_background;
    public static int cardview_shadow_end_color = R.color.cardview_shadow_end_color;
    public static int cardview_shadow_start_color = R.color.cardview_shadow_start_color;
}
