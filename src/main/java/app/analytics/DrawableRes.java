/*
 * Holds two drawable resource IDs in static int fields, read from R when the class initializes.
 */
package app.analytics;

public abstract class DrawableRes {

    @androidx.annotation.DrawableRes
    public static int ic_stat_dot = R.drawable.ic_stat_dot;

    @androidx.annotation.DrawableRes
    public static int ic_stat_trans = R.drawable.ic_stat_trans;
}
