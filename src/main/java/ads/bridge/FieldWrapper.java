/*
 * Wraps a single final fz1 delegate as a LocationItemContent, with no methods.
 */
package ads.bridge;

import dramerex.fz1;

public final class FieldWrapper implements LocationItemContent {
    public final fz1 delegate;

    public FieldWrapper(fz1 delegate) {
        this.delegate = delegate;
    }
}
