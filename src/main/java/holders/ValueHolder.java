package holders;

/** A value paired with its kind; PrimaryValueHolder and SecondaryValueHolder give it distinct types. */
public abstract class ValueHolder {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
