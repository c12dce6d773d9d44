/*
 * Weak reference with no queue; the referent can be collected once no strong reference remains.
 */
package app.ref;

import java.lang.ref.WeakReference;

public final class WeakHolder extends WeakReference {
    public WeakHolder(Object referent) {
        super(referent);
    }
}
