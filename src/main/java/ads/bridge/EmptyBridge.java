/*
 * Final implementation of DefaultRequestHandler that declares no members of its own.
 */
package ads.bridge;

public final class EmptyBridge implements DefaultRequestHandler {}
