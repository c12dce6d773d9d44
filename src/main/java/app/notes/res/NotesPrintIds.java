/*
 * Resource IDs for the three print layouts and for the views inside them.
 */
package app.notes.res;

// --------------------------------------------------------------------------
// Notes print resource IDs.
// --------------------------------------------------------------------------
public abstract class NotesPrintIds {

    // Layout IDs
    public static int eet_notes_print_body = 0x7f0d01b9;
    public static int eet_notes_print_footer = 0x7f0d01ba;
    public static int eet_notes_print_header = 0x7f0d01bb;

    // View IDs of the print layouts
    public static int text = com.ralvolia.news.launcher.R.id.text;
    /**
     * These view IDs are copied from the launcher R class when this class initializes, unlike the
     * layout IDs above, which are literals.
     */
    public static int app_icon = com.ralvolia.news.launcher.R.id.app_icon;
    public static int app_name = com.ralvolia.news.launcher.R.id.app_name;
    public static int app_link = com.ralvolia.news.launcher.R.id.app_link;

}
