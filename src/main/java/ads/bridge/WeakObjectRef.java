/*
 * A WeakReference subclass that only forwards its referent to the superclass.
 */
package ads.bridge;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference {

    public WeakObjectRef(Object obj) {
        super(obj);
    }
}
