/*
 * Single no-argument callback that ColorsChangedNotifier calls on each listener it notifies.
 */
package app.color;

public interface ColorSchemeListener {
    void onColorSchemeChanged();
}
