/*
 * Holds one keyed composable lambda wrapping the id-1 body, which draws the search icon.
 */
package app.search.widget;

public abstract class ComposableLambdasB {
    public static final androidx.compose.runtime.internal.a_2 contentLambda = new androidx.compose.runtime.internal.a_2(-21733424, PreviewContentLambda.iconContent, false);
}
