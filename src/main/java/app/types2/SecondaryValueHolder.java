/*
 * ValueHolder subtype whose constructor only forwards value and kind to ValueHolder.
 */
package app.types2;

import holders.ValueHolder;

public final class SecondaryValueHolder extends ValueHolder {
    public SecondaryValueHolder(Object value, int kind) {
        super(value, kind);
    }
}
