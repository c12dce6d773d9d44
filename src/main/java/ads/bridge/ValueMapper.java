/*
 * Function whose kind picks which la2.a overload receives the input. With 0 the input is cast to
 * fi; with any other kind it is cast to sa2.
 */
package ads.bridge;

import dramerex.fi;
import dramerex.la2;
import dramerex.sa2;

import com.google.common.base.Function;

public final class ValueMapper implements Function {
    public final int kind;
    public final la2 delegate;

    public ValueMapper(la2 source, int i) {
        this.kind = i;
        this.delegate = source;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.delegate.a((fi) obj);
            // When the input is not an sa2, the cast throws ClassCastException.
            default:
                return this.delegate.a((sa2) obj);
        }
    }
}
