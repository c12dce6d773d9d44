/*
 * Passes haptic feedback requests to an Android View, handing the requested constant through
 * unchanged when it is one of twelve accepted values and doing nothing for any other value. The
 * type given at construction picks the target: 0 sends the request to the view returned by
 * ComposeViewCast.toComposeView, and any other value sends it to the stored view itself. The
 * boolean that performHapticFeedback returns is discarded.
 */
package app.haptics;

import android.view.View;

public final class ViewHapticPerformer implements HapticPerformer {
    /**
     * Kept as given; when type is 0 it is converted again on every call, not once at construction.
     */
    public final View view;
    public final int type;

    public ViewHapticPerformer(View view, int i) {
        this.type = i;
        this.view = view;
    }

    @Override
    public final void performHapticFeedback(int i) {
        // Both branches accept the same values: 0, 1, 6, 9, 13, 16, 17, 21, 22, 23, 26 and 27. For
        // example 6 reaches the view, while 2 or 30 returns without any call.
        switch (this.type) {
            case 0:
                View composeView = ComposeViewCast.toComposeView(this.view);
                if (i == 0) {
                    composeView.performHapticFeedback(0);
                    return;
                } else if (i == 1) {
                    composeView.performHapticFeedback(1);
                    return;
                } else if (i == 6) {
                    composeView.performHapticFeedback(6);
                    return;
                } else if (i == 9) {
                    composeView.performHapticFeedback(9);
                    return;
                } else if (i == 13) {
                    composeView.performHapticFeedback(13);
                    return;
                } else if (i == 16) {
                    composeView.performHapticFeedback(16);
                    return;
                } else if (i == 17) {
                    composeView.performHapticFeedback(17);
                    return;
                } else if (i == 21) {
                    composeView.performHapticFeedback(21);
                    return;
                } else if (i == 22) {
                    composeView.performHapticFeedback(22);
                    return;
                } else if (i == 23) {
                    composeView.performHapticFeedback(23);
                    return;
                } else if (i == 26) {
                    composeView.performHapticFeedback(26);
                    return;
                } else if (i == 27) {
                    composeView.performHapticFeedback(27);
                    return;
                } else {
                    // Unlisted values are dropped with no call and no error.
                    return;
                }
            default:
                // Any type other than 0, including negatives, uses the stored view directly
                // without conversion.
                View hostView = this.view;
                if (i == 0) {
                    hostView.performHapticFeedback(0);
                    return;
                } else if (i == 1) {
                    hostView.performHapticFeedback(1);
                    return;
                } else if (i == 6) {
                    hostView.performHapticFeedback(6);
                    return;
                } else if (i == 9) {
                    hostView.performHapticFeedback(9);
                    return;
                } else if (i == 13) {
                    hostView.performHapticFeedback(13);
                    return;
                } else if (i == 16) {
                    hostView.performHapticFeedback(16);
                    return;
                } else if (i == 17) {
                    hostView.performHapticFeedback(17);
                    return;
                } else if (i == 21) {
                    hostView.performHapticFeedback(21);
                    return;
                } else if (i == 22) {
                    hostView.performHapticFeedback(22);
                    return;
                } else if (i == 23) {
                    hostView.performHapticFeedback(23);
                    return;
                } else if (i == 26) {
                    hostView.performHapticFeedback(26);
                    return;
                } else if (i == 27) {
                    hostView.performHapticFeedback(27);
                    return;
                } else {
                    return;
                }
        }
    }
}
