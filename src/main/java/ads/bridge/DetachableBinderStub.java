/*
 * Binder stub that handles only transaction code 1. For that code it reads an optional Bundle,
 * requires the parcel to be fully consumed, and, if the owning u92 holds a session, calls u92.c.a
 * with "detach" and then passes that session a vp2 built from it. It casts itself to t92 to reach
 * the owner, so a subclass that is not a t92 throws ClassCastException.
 */
package ads.bridge;

import dramerex.aq2;
import dramerex.t92;
import dramerex.u92;
import dramerex.vp2;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class DetachableBinderStub extends RemoteBinderStub {
    public DetachableBinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Any other code returns false without reading the parcel.
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        int mode = ClassLoaderHolder.defaultMode;
        // A leading int of 0 means no Bundle was written; any other value makes Bundle.CREATOR
        // read one.
        Bundle bundle = (Bundle) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data));
        int dataAvail = data.dataAvail();
        // Leftover bytes mean the sender wrote more than this transaction expects, so it throws
        // with the unread byte count.
        if (dataAvail > 0) {
            throw new BadParcelableException(InternalUtils.concat("Parcel data not fully consumed, unread size: ", dataAvail));
        }
        u92 owner = ((t92) this).a;
        if (owner.a != null) {
            u92.c.a("detach");
            aq2 session = owner.a;
            session.b(new vp2(session));
        }
        return true;
    }
}
