package app.haptics;

import android.view.View;

/**
 * The cast ViewHapticPerformer makes to compose's AndroidComposeView, done by name: javac cannot read that
 * class file (its signature names an undeclared type variable), and Kotlin may not name it (it is internal).
 */
final class ComposeViewCast {
    private ComposeViewCast() {
    }

    static View toComposeView(View view) {
        try {
            return (View) Class.forName("androidx.compose.ui.platform.AndroidComposeView").cast(view);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
