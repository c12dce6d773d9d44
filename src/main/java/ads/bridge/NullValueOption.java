/*
 * An OptionType implementation with no members.
 */
package ads.bridge;

public final class NullValueOption implements OptionType {
}
