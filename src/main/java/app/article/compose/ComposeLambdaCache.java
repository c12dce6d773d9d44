package app.article.compose;

/**
 * Both lambdas are built once, when the class is first loaded, and every caller shares the same
 * two instances.
 */
public abstract class ComposeLambdaCache {
    public static final androidx.compose.runtime.internal.a_2 cachedLambdaOne;
    public static final androidx.compose.runtime.internal.a_2 cachedLambdaTwo;

    static {
        DialogButtonLambda continueButton = DialogButtonLambda.continueButton;
        cachedLambdaOne = new androidx.compose.runtime.internal.a_2(2081066995, continueButton, false);
        DialogButtonLambda cancelButton = DialogButtonLambda.cancelButton;
        cachedLambdaTwo = new androidx.compose.runtime.internal.a_2(1559814150, cancelButton, false);
    }
}
