/*
 * Holds one shared CustomColor created when this class is first initialized.
 */
package app.dispatch;

public abstract class ColorSchemeHolder {
    public static final CustomColor defaultScheme = new CustomColor();
}
