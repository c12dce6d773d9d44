/*
 * Binder interface type that adds no methods to IInterface.
 */
package ads.bridge;

import android.os.IInterface;

public interface AdServiceInterfaceV2 extends IInterface {
}
