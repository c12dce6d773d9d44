/*
 * Exposes the very same composable lambda instance as NavHeaderLambdas.NAV_HEADER_LAMBDA under
 * another name.
 */
package app.news.compose;

public abstract class NavBarLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda NAV_CONTENT_LAMBDA = NavHeaderLambdas.NAV_HEADER_LAMBDA;
}
