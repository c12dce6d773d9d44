// Stand-in for the ads SDK's shrunk internal type nm: only the members the copied ads bridge code calls.
package dramerex;

import android.os.IBinder;
import android.os.IInterface;

/** Client side of a remote binder interface: the binder and its interface descriptor. */
public class nm implements IInterface {
    public final IBinder a;
    public final String b_4;

    public nm(IBinder binder, String descriptor) {
        this.a = binder;
        this.b_4 = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
