/*
 * Supplier whose get() returns one of seventeen results, picked by the kind fixed at construction.
 * Most cases build a fresh instance on every call, while cases 2 and 9 return device build
 * strings, case 1 returns the shared ik0.a, and case 6 returns the boxed Integer 1.
 */
package ads.bridge;

import dramerex.ik0;
import dramerex.kf3;
import dramerex.ne0;
import dramerex.qd0;
import dramerex.qp2;
import dramerex.rj2;
import dramerex.si1;
import dramerex.sw2;
import dramerex.u42;
import dramerex.vi2;

import android.os.Build;

public final class ComponentSupplier implements Supplier {
    public final int kind;

    public ComponentSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        // Cases 0 to 15 are explicit; any other kind, negative or larger than 15, builds an sw2.
        switch (this.kind) {
            case 0:
                return new ne0();
            case 1:
                return ik0.a;
            case 2:
                // Cases 2 and 9 read android.os.Build.FINGERPRINT and Build.HOST and pass them
                // through ValidationUtils.checkNotNull before returning them.
                String str = Build.FINGERPRINT;
                ValidationUtils.checkNotNull(str);
                return str;
            case 3:
                return new qd0();
            case 4:
                return new qp2();
            case 5:
                return new ComponentA();
            case 6:
                // Autoboxed, so callers receive an Integer of value 1 rather than a new component.
                return 1;
            case 7:
                return new rj2();
            case 8:
                return new kf3();
            case 9:
                String str2 = Build.HOST;
                ValidationUtils.checkNotNull(str2);
                return str2;
            case 10:
                return new si1();
            case 11:
                return new EmptyWrapper();
            case 12:
                return new LifecycleMessageHandler();
            case 13:
                return new ComponentW();
            case 14:
                return new u42();
            case 15:
                return new vi2();
            default:
                return new sw2();
        }
    }
}
