/*
 * Maps 72 view id names to int values in public static, non-final fields of an abstract class. The
 * values increase strictly down the list but with gaps, so unlike the layout and color classes a
 * field's value cannot be worked out from its neighbour.
 */
package app.search.res;

public abstract class FeatureSearchViewIds {
    /**
     * The seven action_card and action_cards entries are consecutive, 2131361874 to 2131361880;
     * the next field, actions_recycler_view, jumps 29 to 2131361909.
     */
    public static int action_card_bg = 2131361874;
    public static int action_card_icon = 2131361875;
    public static int action_card_name = 2131361876;
    public static int action_card_subtitle = 2131361877;
    public static int action_card_temp = 2131361878;
    public static int action_card_title = 2131361879;
    public static int action_cards_row = 2131361880;
    public static int actions_recycler_view = 2131361909;
    public static int ad_disclaimer = 2131361916;
    public static int ad_frame = 2131361917;
    public static int affiliate = 2131361930;
    /**
     * app_bar, app_bar_layout and appbar are three separate fields with three values, 2131361950,
     * 2131361951 and 2131361957, so a near-miss spelling reads a different id without any compile
     * error.
     */
    public static int app_bar = 2131361950;
    public static int app_bar_layout = 2131361951;
    public static int appbar = 2131361957;
    public static int back_icon = 2131361991;
    public static int bottom_actions_bar = 2131362015;
    public static int button_frame = 2131362046;
    public static int card_group_middle = 2131362054;
    /**
     * chip, chip_group and chip_group_container take three consecutive values, 2131362179 to
     * 2131362181, but a shared prefix does not guarantee this: the native_ entries skip values,
     * e.g. 2131362826 to 2131362834.
     */
    public static int chip = 2131362179;
    public static int chip_group = 2131362180;
    public static int chip_group_container = 2131362181;
    public static int container = 2131362316;
    public static int content_recycler_view = 2131362321;
    public static int featured_image = 2131362421;
    public static int fragment_container = 2131362448;
    public static int headline = 2131362470;
    public static int icon = 2131362484;
    public static int image = 2131362494;
    public static int menu = 2131362779;
    public static int message = 2131362782;
    public static int more_button = 2131362794;
    public static int more_icon = 2131362795;
    public static int more_text = 2131362796;
    public static int native_ad_content_linear_layout = 2131362826;
    public static int native_advertiser_text_view = 2131362834;
    public static int native_body_text_view = 2131362836;
    public static int native_cta_button = 2131362837;
    public static int native_icon_image_view = 2131362838;
    public static int native_icon_view = 2131362839;
    public static int native_media_content_view = 2131362840;
    public static int native_options_view = 2131362841;
    public static int native_title_text_view = 2131362845;
    public static int other_topics_chip_group = 2131362893;
    public static int other_topics_title = 2131362894;
    public static int progress_bar = 2131362941;
    public static int publish_date = 2131362944;
    public static int reactions = 2131362956;
    public static int reactions_button = 2131362957;
    public static int reactions_icon = 2131362958;
    public static int reactions_text = 2131362959;
    public static int read_time = 2131362960;
    public static int recycler_switcher = 2131362964;
    /**
     * recycler_view is the bare name among four fields ending in recycler_view; the actions_,
     * content_ and suggest_ prefixes give each of the others its own value.
     */
    public static int recycler_view = 2131362965;
    public static int save_selection_button = 2131362994;
    public static int search_bar = 2131363009;
    public static int search_clear_icon = 2131363012;
    public static int search_edit_text = 2131363018;
    public static int search_history_chips_group = 2131363020;
    public static int search_mag_icon = 2131363021;
    public static int search_mic_icon = 2131363023;
    /**
     * share_button, share_icon and share_text are not consecutive: their values are 2131363045,
     * 2131363047 and 2131363048.
     */
    public static int share_button = 2131363045;
    public static int share_icon = 2131363047;
    public static int share_text = 2131363048;
    public static int source_icon = 2131363070;
    public static int source_name = 2131363071;
    public static int sponsored_tag = 2131363082;
    public static int suggest_recycler_view = 2131363109;
    public static int text = 2131363141;
    public static int toolbar = 2131363174;
    public static int toolbar_title = 2131363175;
    public static int your_topics_chip_group = 2131363274;
    public static int your_topics_title = 2131363275;
}
