/*
 * Declares a transform that takes an object and an md1 callback.
 */
package ads.bridge;

import dramerex.md1;

public interface Transformer {
    Object transform(Object obj, md1 callback);
}
