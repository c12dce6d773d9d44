/*
 * Memberless final class; it holds no state and defines no behavior.
 */
package ads.bridge;

public final class EmptyHolderB {}
