/*
 * Holds one shared composable lambda that wraps AdBannerLambda.instance. It is created once, when
 * the class initializes, with tracking set to false.
 */
package app.news.compose;

public abstract class NavHeaderLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda NAV_HEADER_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(598888760, false, AdBannerLambda.instance);
}
