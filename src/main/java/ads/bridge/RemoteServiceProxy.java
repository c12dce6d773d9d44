package ads.bridge;

import dramerex.nm;

import android.os.IBinder;

/**
 * A RemoteService backed by nm, which passes the IBinder and the string straight to nm.
 */
public final class RemoteServiceProxy extends nm implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
