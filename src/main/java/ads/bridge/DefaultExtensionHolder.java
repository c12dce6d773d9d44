/*
 * Holds one static xf1 built at class load from ff3.d, ff3.MESSAGE and f7_2.p().
 */
package ads.bridge;

import dramerex.ff3;
import dramerex.xf1;

public abstract class DefaultExtensionHolder {
    public static final xf1 DEFAULT_EXTENSION = new xf1(ff3.d, ff3.MESSAGE, dramerex.f7_2.p());
}
