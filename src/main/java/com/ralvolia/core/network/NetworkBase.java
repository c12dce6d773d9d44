/*
 * Abstract base with no members, so it cannot be instantiated directly.
 */
package com.ralvolia.core.network;

public abstract class NetworkBase {
}
