/*
 * Holds four named integer constants for default navigation animations as mutable static fields of
 * an abstract holder.
 */
package nav.res;

public abstract class NavAnimAttrs {
    public static int nav_default_enter_anim = 2130772049;
    public static int nav_default_exit_anim = 2130772050;
    public static int nav_default_pop_enter_anim = 2130772051;
    public static int nav_default_pop_exit_anim = 2130772052;
}
