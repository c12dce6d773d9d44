/*
 * Final nm subclass implementing AdServiceInterfaceV2; its constructor only forwards the IBinder
 * and descriptor.
 */
package ads.bridge;

import dramerex.nm;

import android.os.IBinder;

public final class ServiceProxy extends nm implements AdServiceInterfaceV2 {
    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
