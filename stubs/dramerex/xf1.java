// Stand-in for the ads SDK's shrunk internal type xf1: only the members the copied ads bridge code calls.
package dramerex;

/** Describes a map entry: the key's kind, the value's kind and the value's default. */
public final class xf1 {
    public final ff3 a;
    public final ff3 b;
    public final Object c;

    public xf1(ff3 keyKind, ff3 valueKind, Object defaultValue) {
        this.a = keyKind;
        this.b = valueKind;
        this.c = defaultValue;
    }
}
