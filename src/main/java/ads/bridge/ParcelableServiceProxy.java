/*
 * Final nm subclass implementing ParcelableService; the constructor passes the IBinder and
 * descriptor to nm and adds nothing else.
 */
package ads.bridge;

import dramerex.nm;

import android.os.IBinder;

public final class ParcelableServiceProxy extends nm implements ParcelableService {
    public ParcelableServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
