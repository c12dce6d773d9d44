/*
 * Interface declaring no methods; implementing it adds no obligations.
 */
package com.ralvolia.core.network.lifecycle;

public interface NetworkLifecycleListener {
}
