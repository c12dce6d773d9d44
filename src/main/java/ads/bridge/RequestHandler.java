/*
 * Final wd1 subclass that forwards its five collaborators, including a CoroutineScope, unchanged
 * to wd1's constructor.
 */
package ads.bridge;

import dramerex.bm2;
import dramerex.cn0;
import dramerex.es0;
import dramerex.wd1;
import dramerex.z43;

import kotlinx.coroutines.CoroutineScope;

public final class RequestHandler extends wd1 {
  public RequestHandler(bm2 bridge, z43 setter, es0 executorService, CoroutineScope coroutines, cn0 client) {
    super(bridge, setter, executorService, coroutines, client);
  }
}
