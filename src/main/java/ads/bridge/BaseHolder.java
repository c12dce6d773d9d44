/*
 * Abstract base class with no fields or methods.
 */
package ads.bridge;

public abstract class BaseHolder {
}
