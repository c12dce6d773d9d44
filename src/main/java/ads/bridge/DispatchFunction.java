/*
 * One Guava Function whose behavior is fixed by the kind given at construction. Kinds 0 to 11 cast
 * the input to the type the helper expects and forward it to a static method. Kinds 12 and 13 test
 * a class list, and every other kind turns a Constructor into a list of its parameter types.
 */
package ads.bridge;

import dramerex.i93;
import dramerex.j93;
import dramerex.ka2;
import dramerex.l93;
import dramerex.la2;
import dramerex.ms2;
import dramerex.o01;
import dramerex.qs2;
import dramerex.v92;
import dramerex.ww2;

import com.google.common.base.Function;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

public final class DispatchFunction implements Function {
    /**
     * Chosen once in the constructor and read by apply on every call.
     */
    public final int kind;

    public DispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return l93.a((Throwable) obj);
            case 1:
                return l93.a(obj);
            case 2:
                return l93.a((i93) obj);
            case 3:
                return l93.a((j93) obj);
            case 4:
                return la2.a((ka2) obj);
            case 5:
                return ms2.a((Throwable) obj);
            case 6:
                return ms2.b((Boolean) obj);
            case 7:
                return o01.a((List) obj);
            case 8:
                return qs2.a((Throwable) obj);
            case 9:
                return v92.a((Throwable) obj);
            case 10:
                return v92.b((Throwable) obj);
            case 11:
                return ww2.a((Throwable) obj);
            // Kinds 12 and 13 take a list of classes, such as the one the default branch returns,
            // and report whether String or Throwable is in it.
            case 12:
                return Boolean.valueOf(((List) obj).contains(String.class));
            case 13:
                return Boolean.valueOf(((List) obj).contains(Throwable.class));
            // Any kind below 0 or above 13 lands here; the input must then be a Constructor, or
            // the cast throws ClassCastException.
            default:
                return Arrays.asList(((Constructor) obj).getParameterTypes());
        }
    }
}
