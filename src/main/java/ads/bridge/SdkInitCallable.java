/*
 * A Callable whose fixed int chooses what call() returns: 0 gives zz2.e(), and any other value
 * gives FacebookSdk.i().
 */
package ads.bridge;

import dramerex.zz2;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

public final class SdkInitCallable implements Callable {
    public final int switchingField;

    public SdkInitCallable(final int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final Object call() {
        // The int is final, so each instance always takes the same branch.
        switch (this.switchingField) {
            default: {
                return FacebookSdk.i();
            }
            case 0: {
                return zz2.e();
            }
        }
    }
}
