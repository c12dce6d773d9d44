/*
 * Gives each id resource name a fixed integer. The fields are static but not final, so callers
 * read them at run time instead of having them folded in as constants, and any code may reassign
 * them.
 */
package app.resources;

/**
 * Resource ids (id) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class MenuItemIds {
    public static int appwidget_button_more = 2131361962;
    public static int appwidget_button_next = 2131361963;
    public static int appwidget_button_previous = 2131361964;
    public static int appwidget_button_refresh = 2131361965;
    public static int appwidget_clock_container = 2131361966;
    /**
     * The values rise with the names but skip numbers here and further down, so no id can be
     * worked out from a neighbour.
     */
    public static int appwidget_icon = 2131361971;
    public static int appwidget_list = 2131361972;
    public static int appwidget_setup = 2131361974;
    public static int appwidget_temp = 2131361975;
    public static int appwidget_temp_container = 2131361976;
    public static int appwidget_temp_degree = 2131361977;
    public static int item_browse_source = 2131362514;
    public static int item_goto_source = 2131362517;
    public static int item_hide_source = 2131362518;
    public static int item_share_article = 2131362519;
    public static int search_text = 2131363030;
}
