package app.news.compose;

public abstract class NavHeaderLambdas {
    /**
     * NavBarLambdaHolder reuses this same instance instead of making its own.
     */
    public static final androidx.compose.runtime.internal.a_2 NAV_HEADER_LAMBDA = new androidx.compose.runtime.internal.a_2(598888760, AdBannerLambda.instance, false);
}
