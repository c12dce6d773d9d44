/*
 * Builds six shared composable lambdas, an icon and a label for each of the local, trending and
 * following news tabs, by wrapping the matching NewsNavLambda singletons.
 */
package app.news.compose;

public abstract class NavTabLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda LOCAL_TAB_ICON_LAMBDA;
    public static final androidx.compose.runtime.internal.ComposableLambda LOCAL_TAB_LABEL_LAMBDA;
    public static final androidx.compose.runtime.internal.ComposableLambda TRENDING_TAB_ICON_LAMBDA;
    public static final androidx.compose.runtime.internal.ComposableLambda TRENDING_TAB_LABEL_LAMBDA;
    public static final androidx.compose.runtime.internal.ComposableLambda FOLLOWING_TAB_ICON_LAMBDA;
    public static final androidx.compose.runtime.internal.ComposableLambda FOLLOWING_TAB_LABEL_LAMBDA;

    static {
        final boolean b = false;
        // Each constant is paired with the NewsNavLambda of the same tab and role, so swapping a
        // NAV_* argument would show the wrong icon or label.
        LOCAL_TAB_ICON_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2122038556, b, NewsNavLambda.NAV_LOCAL_ICON);
        LOCAL_TAB_LABEL_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1391587457, b, NewsNavLambda.NAV_LOCAL_LABEL);
        TRENDING_TAB_ICON_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(24527909, b, NewsNavLambda.NAV_TRENDING_ICON);
        TRENDING_TAB_LABEL_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-756813374, b, NewsNavLambda.NAV_TRENDING_LABEL);
        FOLLOWING_TAB_ICON_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2123872922, b, NewsNavLambda.NAV_FOLLOWING_ICON);
        FOLLOWING_TAB_LABEL_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1389753091, b, NewsNavLambda.NAV_FOLLOWING_LABEL);
    }
}
