package app.notes.res;

// --------------------------------------------------------------------------
// Notes print resource IDs.
// --------------------------------------------------------------------------
public abstract class NotesPrintIds {

    // Layout IDs
    public static int eet_notes_print_body = 0x7f0d01b9;
    /**
     * Not final, so these are read at runtime and never inlined into callers.
     */
    public static int eet_notes_print_footer = 0x7f0d01ba;
    public static int eet_notes_print_header = 0x7f0d01bb;

}
