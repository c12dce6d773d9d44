/*
 * Single-method contract that produces a Guava ListenableFuture on demand, taking no arguments.
 */
package ads.bridge;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSupplier2 {
    ListenableFuture buildFuture();
}
