/*
 * Guava Function that tests its input with one of two ms2.a overloads, chosen by the kind fixed at
 * construction, and returns the boolean result boxed.
 */
package ads.bridge;

import dramerex.ga2;
import dramerex.ms2;
import dramerex.sa2;

import com.google.common.base.Function;

public final class PredicateMapper implements Function {
    public final int kind;
    public final ms2 target;

    public PredicateMapper(ms2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        boolean result;
        // Kind 0 casts the input to sa2; any other kind casts it to ga2, so a mismatched input
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                result = this.target.a((sa2) input);
                break;
            default:
                result = this.target.a((ga2) input);
                break;
        }
        return Boolean.valueOf(result);
    }
}
