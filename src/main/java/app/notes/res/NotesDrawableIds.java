/*
 * Static int fields holding drawable resource IDs named for the notes action card and the launcher
 * icon foreground; the values are fixed literals, not looked up at run time.
 */
package app.notes.res;

// --------------------------------------------------------------------------
// Notes feature drawable resource IDs.
// --------------------------------------------------------------------------
public abstract class NotesDrawableIds {

    // Resource IDs for drawables
    public static int feature_notes_bg_action_card = 0x7f080163;
    public static int feature_notes_bg_action_card_sq = 0x7f080164;
    public static int feature_notes_ic_action_card = 0x7f080165;
    public static int ic_launcher_feature_notes_foreground = 0x7f08022b;

}
