package app.news.compose;

/**
 * Each field wraps the NewsNavLambda constant for the same tab and role. Changing a kind in
 * NewsNavLambda therefore changes what these fields draw.
 */
public abstract class NavTabLambdas {
    public static final androidx.compose.runtime.internal.a_2 LOCAL_TAB_ICON_LAMBDA;
    public static final androidx.compose.runtime.internal.a_2 LOCAL_TAB_LABEL_LAMBDA;
    public static final androidx.compose.runtime.internal.a_2 TRENDING_TAB_ICON_LAMBDA;
    public static final androidx.compose.runtime.internal.a_2 TRENDING_TAB_LABEL_LAMBDA;
    public static final androidx.compose.runtime.internal.a_2 FOLLOWING_TAB_ICON_LAMBDA;
    public static final androidx.compose.runtime.internal.a_2 FOLLOWING_TAB_LABEL_LAMBDA;

    static {
        // All six wrappers are built with the same false flag.
        final boolean b = false;
        LOCAL_TAB_ICON_LAMBDA = new androidx.compose.runtime.internal.a_2(-2122038556, NewsNavLambda.NAV_LOCAL_ICON, b);
        LOCAL_TAB_LABEL_LAMBDA = new androidx.compose.runtime.internal.a_2(1391587457, NewsNavLambda.NAV_LOCAL_LABEL, b);
        TRENDING_TAB_ICON_LAMBDA = new androidx.compose.runtime.internal.a_2(24527909, NewsNavLambda.NAV_TRENDING_ICON, b);
        TRENDING_TAB_LABEL_LAMBDA = new androidx.compose.runtime.internal.a_2(-756813374, NewsNavLambda.NAV_TRENDING_LABEL, b);
        FOLLOWING_TAB_ICON_LAMBDA = new androidx.compose.runtime.internal.a_2(-2123872922, NewsNavLambda.NAV_FOLLOWING_ICON, b);
        FOLLOWING_TAB_LABEL_LAMBDA = new androidx.compose.runtime.internal.a_2(1389753091, NewsNavLambda.NAV_FOLLOWING_LABEL, b);
    }
}
