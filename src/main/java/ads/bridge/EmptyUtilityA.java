/*
 * Final class that declares nothing beyond the implicit default constructor.
 */
package ads.bridge;

public final class EmptyUtilityA {}
