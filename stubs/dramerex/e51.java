// Stand-in for the ads SDK's shrunk internal type e51: only the members the copied ads bridge code calls.
package dramerex;

/** Holds one value. */
public final class e51 {
    public final Object b;

    private e51(Object value) {
        this.b = value;
    }

    public static e51 a(Object value) {
        return new e51(value);
    }
}
