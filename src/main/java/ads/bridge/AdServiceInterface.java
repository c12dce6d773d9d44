/*
 * Binder interface type that adds no methods to IInterface.
 */
package ads.bridge;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
}
