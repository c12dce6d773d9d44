/*
 * Holds one shared xf1 built from ff3.d, ff3.MESSAGE and tr2.p().
 */
package ads.bridge;

import dramerex.ff3;
import dramerex.tr2;
import dramerex.xf1;

public abstract class DefaultRequestConfig {
    public static final xf1 defaultConfig = new xf1(ff3.d, ff3.MESSAGE, tr2.p());
}
