/*
 * Exposes card view attribute resource ids from the same package's R.attr as public static ints.
 * The fields are not final, so they are copied from R when the class initializes and can be
 * reassigned at run time.
 */
package app.ui.cardview;

public abstract class CardViewAttrs {

    public static int cardBackgroundColor = R.attr.cardBackgroundColor;
    public static int cardCornerRadius = R.attr.cardCornerRadius;
    public static int cardElevation = R.attr.cardElevation;
    public static int cardMaxElevation = R.attr.cardMaxElevation;
    public static int cardPreventCornerOverlap = R.attr.cardPreventCornerOverlap;
    public static int cardUseCompatPadding = R.attr.cardUseCompatPadding;
    public static int cardViewStyle = R.attr.cardViewStyle;
    public static int contentPadding = R.attr.contentPadding;
    public static int contentPaddingBottom = R.attr.contentPaddingBottom;
    public static int contentPaddingLeft = R.attr.contentPaddingLeft;
    public static int contentPaddingRight = R.attr.contentPaddingRight;
    public static int contentPaddingTop = R.attr.contentPaddingTop;

}
