/*
 * Final class with no fields or methods; instances carry no state.
 */
package ads.bridge;

public final class EmptyHolder2 {}
