/*
 * Stateless shared MapProvider, reached through the single INSTANCE field.
 */
package app.state;

public final class EmptyMapHolder implements MapProvider {
    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();
}
