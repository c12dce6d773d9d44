/*
 * Declares an empty abstract type with no members or state.
 */
package ads.bridge;

public abstract class AbstractBase {
}
