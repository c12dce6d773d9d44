// Stand-in for the ads SDK's shrunk internal type um: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.MarkerInterfaceB;
import android.content.Context;

public class um {
    public final Context a;
    public final MarkerInterfaceB b;
    public final cn0 c;

    public um(Context context, MarkerInterfaceB marker, cn0 component) {
        this.a = context;
        this.b = marker;
        this.c = component;
    }
}
