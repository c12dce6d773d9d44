/*
 * Holds the integer view id for the view tree lifecycle owner tag in a mutable static field.
 */
package app.lifecycle.ids;

public abstract class LifecycleOwnerIds {
   public static int view_tree_lifecycle_owner = 2131363215;
}
