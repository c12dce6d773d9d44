/*
 * Single-method interface that yields a Guava ListenableFuture.
 */
package ads.bridge;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSupplier {
    ListenableFuture getFuture();
}
