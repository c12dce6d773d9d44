/*
 * Static int fields holding string resource IDs for the notes feature; each value is one greater
 * than the field before it, so declaration order matches ID order.
 */
package app.notes.res;

// --------------------------------------------------------------------------
// Notes feature string resource IDs.
// --------------------------------------------------------------------------
public abstract class NotesStringIds {

    // String IDs
    public static int feature_notes_activity_description = 0x7f140182;
    /**
     * Like every field here, this one is not final, so its value is read from the field at each
     * use and can be reassigned at run time.
     */
    public static int feature_notes_activity_label = 0x7f140183;
    public static int feature_notes_create_note = 0x7f140184;
    public static int feature_notes_dialog_delete_note = 0x7f140185;
    public static int feature_notes_dialog_discard_changes = 0x7f140186;
    public static int feature_notes_edit_note = 0x7f140187;
    public static int feature_notes_empty_list = 0x7f140188;
    public static int feature_notes_error_content = 0x7f140189;
    public static int feature_notes_error_title = 0x7f14018a;
    public static int feature_notes_input_note_details = 0x7f14018b;
    public static int feature_notes_input_note_title = 0x7f14018c;
    public static int feature_notes_item_delete = 0x7f14018d;
    public static int feature_notes_item_event = 0x7f14018e;
    public static int feature_notes_item_note = 0x7f14018f;
    public static int feature_notes_item_pin = 0x7f140190;
    public static int feature_notes_item_print = 0x7f140191;
    public static int feature_notes_item_unpin = 0x7f140192;
    public static int feature_notes_item_view = 0x7f140193;
    public static int feature_notes_new_note = 0x7f140194;
    public static int feature_notes_section_all_notes = 0x7f140195;
    public static int feature_notes_section_pinned = 0x7f140196;
    public static int feature_notes_section_unpinned = 0x7f140197;
    public static int feature_notes_snack_note_deleted = 0x7f140198;
    public static int feature_notes_sort_option = 0x7f140199;
    /**
     * The three sort option values follow the sort_option ID directly, at one, two and three above
     * it.
     */
    public static int feature_notes_sort_option_created_at = 0x7f14019a;
    public static int feature_notes_sort_option_last_modified = 0x7f14019b;
    public static int feature_notes_sort_option_title = 0x7f14019c;
    public static int feature_notes_toast_empty_note = 0x7f14019d;

}
