package app.ui.cardview;

/**
 * Style resource IDs copied from R. The fields are not final, so they are read at runtime.
 */
public abstract class CardViewStyles {
    public static int Base_CardView = R.style.Base_CardView;
    public static int CardView = R.style.CardView;
    // CardView_Dark : Dark style for {@link CardView}.
    public static int CardView_Dark = R.style.CardView_Dark;
    // CardView_Light : Light style for {@link CardView}.
    public static int CardView_Light = R.style.CardView_Light;
}
