/*
 * Uses the same four field names as NavAnimAttrs but with different values, so the class qualifier
 * decides which number code reads.
 */
package nav.res;

public abstract class NavAnimRes {
    public static int nav_default_enter_anim = 2130837540;
    public static int nav_default_exit_anim = 2130837541;
    public static int nav_default_pop_enter_anim = 2130837542;
    public static int nav_default_pop_exit_anim = 2130837543;
}
