/*
 * A Runnable whose fixed int picks which if1 method runs: 0 calls c(), and any other value calls
 * b().
 */
package ads.bridge;

import dramerex.if1;

public final class SwitchRunnable implements Runnable {
    public final int switchingField;
    public final if1 obj;

    public SwitchRunnable(final if1 obj, final int switchingField) {
        this.switchingField = switchingField;
        this.obj = obj;
    }

    @Override
    public final void run() {
        // Both fields are final, so every run of a given instance calls the same method on the
        // same object.
        switch (this.switchingField) {
            case 0: {
                this.obj.c();
                return;
            }
            default: {
                this.obj.b();
                return;
            }
        }
    }
}
