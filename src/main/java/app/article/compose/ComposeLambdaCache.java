/*
 * Builds two shared composable lambda instances when the class is first loaded, from the content
 * of the continue and cancel dialog buttons, so callers reuse them instead of creating new ones on
 * each composition.
 */
package app.article.compose;

public abstract class ComposeLambdaCache {
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaOne;
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaTwo;

    static {
        DialogButtonLambda continueButton = DialogButtonLambda.continueButton;
        cachedLambdaOne = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2081066995, false, continueButton.getContent());
        DialogButtonLambda cancelButton = DialogButtonLambda.cancelButton;
        cachedLambdaTwo = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1559814150, false, cancelButton.getContent());
    }
}
