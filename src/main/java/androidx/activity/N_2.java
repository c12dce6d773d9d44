/*
 * Holds two public static int fields; because they are not final, they can be reassigned at run
 * time.
 */
package androidx.activity;

public abstract class N_2 {
   public static int report_drawn = 2131362971;
   public static int view_tree_on_back_pressed_dispatcher_owner = 2131363216;
}
