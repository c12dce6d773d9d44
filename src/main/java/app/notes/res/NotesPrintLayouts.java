package app.notes.res;

// --------------------------------------------------------------------------
// Notes print layout IDs: the layouts app.print.PrintSection inflates, under the values
// NotesPrintIds holds.
// --------------------------------------------------------------------------
public abstract class NotesPrintLayouts {

    public static int eet_notes_print_body = NotesPrintIds.eet_notes_print_body;
    public static int eet_notes_print_footer = NotesPrintIds.eet_notes_print_footer;
    public static int eet_notes_print_header = NotesPrintIds.eet_notes_print_header;
}
