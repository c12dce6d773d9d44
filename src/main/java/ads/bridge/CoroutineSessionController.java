/*
 * Final wd1 subclass with no behavior of its own; its constructor passes a bm2, z43, es0, Kotlin
 * CoroutineScope and cn0 to the superclass in that order.
 */
package ads.bridge;

import dramerex.bm2;
import dramerex.cn0;
import dramerex.es0;
import dramerex.wd1;
import dramerex.z43;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineSessionController extends wd1 {
    public CoroutineSessionController(bm2 bm, z43 z, es0 es, CoroutineScope scope, cn0 cn) {
        super(bm, z, es, scope, cn);
    }
}
