/*
 * Adapts an AsyncFunction call to one of two zz2.a overloads, chosen by a fixed int. Mode 0 treats
 * the input as a List; any other value treats it as a Void. Both overloads receive the stored sa2
 * argument first.
 */
package ads.bridge;

import dramerex.sa2;
import dramerex.zz2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class CompositeFunction implements AsyncFunction {
    public final int switchingField;
    public final sa2 argument;
    public final zz2 fallbackClass;

    public CompositeFunction(zz2 fallbackClass, sa2 argument, int switchingField) {
        this.switchingField = switchingField;
        this.fallbackClass = fallbackClass;
        this.argument = argument;
    }

    @Override
    public final ListenableFuture apply(final Object o) {
        // The input is cast inside each case, so an input of the wrong type for the chosen mode
        // throws ClassCastException; the only value a Void can hold is null.
        switch (this.switchingField) {
            default: {
                final sa2 arg = this.argument;
                final Void void1 = (Void)o;
                return this.fallbackClass.a(arg, void1);
            }
            case 0: {
                final sa2 arg = this.argument;
                final List list = (List)o;
                return this.fallbackClass.a(arg, list);
            }
        }
    }
}
