/*
 * Holds the keyed wrapper around the id-2 body, which draws nothing; ColoredContainerContent
 * passes it on.
 */
package app.search.widget;

public abstract class ComposableLambdasC {
    public static final androidx.compose.runtime.internal.a_2 surfaceLambda = new androidx.compose.runtime.internal.a_2(490722980, PreviewContentLambda.defaultContent, false);
}
