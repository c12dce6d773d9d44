/*
 * Asynchronous store of byte arrays keyed by sa2, with clear and flush, each returning a
 * ListenableFuture.
 */
package ads.bridge;

import dramerex.sa2;

import com.google.common.util.concurrent.ListenableFuture;

public interface CacheStore {
    public ListenableFuture put(sa2 key, byte[] value);
    public ListenableFuture put(sa2 key, byte[] value, byte[] extra);
    public ListenableFuture clear();
    public ListenableFuture flush();
}
