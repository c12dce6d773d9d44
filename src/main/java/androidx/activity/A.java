/*
 * Empty abstract base class; B in this package is its only subclass shown.
 */
package androidx.activity;

public abstract class A {
}
