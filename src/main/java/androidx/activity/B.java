/*
 * Provides one shared instance of A's empty final subclass, created when the class loads.
 */
package androidx.activity;

public final class B extends A {

    public static final B a = new B();
}
