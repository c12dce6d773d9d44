/*
 * Holds three named int identifiers as mutable public static fields.
 */
package app.ids.extra;

public abstract class ExtraIds {
    public static int onAttachStateChangeListener = 2131362874;
    public static int onDateChanged = 2131362875;
    public static int textWatcher = 2131363154;
}
