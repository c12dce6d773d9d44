/*
 * Interface field, implicitly public static final, holding one a_2 instance built with 27.
 */
package app.adapter.items;

public interface ConstantsHolder {
    org.bouncycastle.jcajce.util.a_2 table = new org.bouncycastle.jcajce.util.a_2(27);
}
