package outlines;

/**
 * Shared helpers for generated equals/hashCode code.
 */
public final class CodeOutlines {
    private CodeOutlines() {
    }

    /** Adds the hash of {@code flag} to {@code hash} and multiplies by {@code multiplier}. */
    public static int combineHash(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
