/*
 * Holds a static immutable Guava list of three ia2 values, in the order r, n, p.
 */
package ads.bridge;

import dramerex.ia2;

import com.google.common.collect.ImmutableList;

public abstract class SupportedFormats {
    public static final ImmutableList formats = ImmutableList.of(ia2.r, ia2.n, ia2.p);
}
