/*
 * Final class with no members, so instances carry no state.
 */
package ads.bridge;

public final class EmptyHolder {
}
