/*
 * Class with no state of its own, exposing one eagerly created instance as INSTANCE.
 */
package app.delegates;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
