/*
 * Holds two keyed composable lambda wrappers created at class load; iconLambda wraps the id-0
 * body, which draws nothing.
 */
package app.search.widget;

public abstract class ComposableLambdasA {
    public static final androidx.compose.runtime.internal.a_2 previewLambda = new androidx.compose.runtime.internal.a_2(-129832441, ContentLambda.instance, false);
    public static final androidx.compose.runtime.internal.a_2 iconLambda = new androidx.compose.runtime.internal.a_2(-1942967799, PreviewContentLambda.noopContent, false);
}
