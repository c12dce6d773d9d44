/*
 * Declares a check that reports whether an int value is acceptable.
 */
package ads.bridge;

public interface EnumValidator {
    boolean isValid(int n);
}
