/*
 * Holds three named integer constants for strings as mutable static fields.
 */
package nav.res;

public abstract class NavStringRes {
    public static int dest_title = 2132017450;
    public static int nav_app_bar_navigate_up_description = 2132018112;
    public static int nav_app_bar_open_drawer_description = 2132018113;
}
