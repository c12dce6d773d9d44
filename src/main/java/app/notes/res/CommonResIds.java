/*
 * Static int fields holding view resource IDs; they are not final, so they are read at run time
 * rather than inlined as constants.
 */
package app.notes.res;

// --------------------------------------------------------------------------
// View resource IDs.
// --------------------------------------------------------------------------
public abstract class CommonResIds {

    // View IDs
    public static int app_icon = 0x7f0a00a0;
    public static int app_link = 0x7f0a00a1;
    public static int app_name = 0x7f0a00a2;
    public static int text = 0x7f0a0545;

}
