/*
 * Holds one static xf1, built at class load from ff3.d, ff3.MESSAGE and the result of an.o().
 */
package ads.bridge;

import dramerex.an;
import dramerex.ff3;
import dramerex.xf1;

public abstract class DefaultDescriptorHolderB {
    public static final xf1 DEFAULT_DESCRIPTOR_VALUE;

    static {
        DEFAULT_DESCRIPTOR_VALUE = new xf1(ff3.d, ff3.MESSAGE, an.o());
    }
}
