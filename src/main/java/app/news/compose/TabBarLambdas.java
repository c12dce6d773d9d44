/*
 * Holds one shared composable lambda that wraps ContentLambda.instance. It is created once, when
 * the class initializes, with tracking set to false.
 */
package app.news.compose;

public abstract class TabBarLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda TAB_BAR_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(385193224, false, ContentLambda.instance);
}
