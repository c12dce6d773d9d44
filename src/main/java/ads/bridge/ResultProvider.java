package ads.bridge;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A CacheStore that also exposes its result as a ListenableFuture.
 */
public interface ResultProvider extends CacheStore {
    ListenableFuture getFuture();
}
