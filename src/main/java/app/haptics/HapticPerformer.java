/*
 * Single-method contract for requesting haptic feedback by an integer constant.
 */
package app.haptics;

public interface HapticPerformer {
    void performHapticFeedback(int i);
}
