/*
 * Holds one shared default MultiVersionMigration built from the values 2, 3 and 0.
 */
package app.config;

public abstract class ConfigHolder {

    public static final MultiVersionMigration DEFAULT_CONFIG = new MultiVersionMigration(2, 3, 0);
}
