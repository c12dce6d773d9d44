/*
 * A supplier-like interface whose get() returns Kotlin Unit.
 */
package ads.bridge;

import kotlin.Unit;

public interface UnitSupplier {
    Unit get();
}
