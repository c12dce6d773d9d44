package app.news.compose;

public abstract class TabBarLambdas {
    /**
     * Built once, so every reader shares one instance of ContentLambda.
     */
    public static final androidx.compose.runtime.internal.a_2 TAB_BAR_LAMBDA = new androidx.compose.runtime.internal.a_2(385193224, ContentLambda.instance, false);
}
