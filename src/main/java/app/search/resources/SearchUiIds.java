/*
 * Integer ids for a control and five variant search UI configs, numbered consecutively from
 * 2131951636. The fields are not final, so they can be reassigned.
 */
package app.search.resources;

public abstract class SearchUiIds {
    public static int search_ui_config_control = 2131951636;
    public static int search_ui_config_variant_a = 2131951637;
    public static int search_ui_config_variant_b = 2131951638;
    public static int search_ui_config_variant_c = 2131951639;
    public static int search_ui_config_variant_d = 2131951640;
    public static int search_ui_config_variant_e = 2131951641;
}
