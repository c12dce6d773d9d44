/*
 * Client-side proxy for one remote call: writeData marshals a request and a callback binder into a
 * Parcel and issues transaction 8 over the IBinder held in field a.
 */
package ads.bridge;

import dramerex.l63;
import dramerex.nd0;
import dramerex.nm;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteAdServiceProxy extends nm implements AdServiceInterface {
    public RemoteAdServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final void writeData(nd0 request, l63 callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b_4);
        int mode = ClassLoaderHolder.defaultMode;
        // The leading 1 marks the request as present; a null request throws NullPointerException
        // at writeToParcel.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder(callback != null ? callback : null);
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a blocking call, and readException rethrows any exception reported in
            // the reply.
            a.transact(8, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
