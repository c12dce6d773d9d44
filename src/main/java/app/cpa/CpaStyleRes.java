/*
 * Holds the cpa feature's activity theme and four widget style IDs (button, chip, collapsing
 * toolbar and rating bar) in static fields read from R when the class initializes.
 */
package app.cpa;

import androidx.annotation.StyleRes;

public abstract class CpaStyleRes {

    @StyleRes
    public static int Theme_EET_Activity_Cpa = R.style.Theme_EET_Activity_Cpa;

    @StyleRes
    public static int Widget_EET_Button_Cpa = R.style.Widget_EET_Button_Cpa;

    @StyleRes
    public static int Widget_EET_Chip_Cpa = R.style.Widget_EET_Chip_Cpa;

    @StyleRes
    public static int Widget_EET_CollapsingToolbar_Cpa = R.style.Widget_EET_CollapsingToolbar_Cpa;

    @StyleRes
    public static int Widget_EET_RatingBar_Cpa = R.style.Widget_EET_RatingBar_Cpa;
}
