/*
 * Holds one shared e51, built once from an empty Optional.
 */
package ads.bridge;

import dramerex.e51;

import java.util.Optional;

public abstract class OptionalHolder {
    public static final e51 EMPTY = e51.a(Optional.empty());
}
