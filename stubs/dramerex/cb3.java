// Stand-in for the ads SDK's shrunk internal type cb3: only the members the copied ads bridge code calls.
package dramerex;

import android.graphics.Rect;

/** A view's geometry as the SDK reports it: the reference area and two tracked areas with their flags. */
public class cb3 {
    public final Rect d = new Rect();
    public final Rect g = new Rect();
    public boolean h;
    public final Rect i = new Rect();
    public boolean j;
}
