/*
 * Holds the string resource id that AppInitializer compares metadata values against.
 */
package app.startup;

public abstract class StartupResIds {
    public static int androidx_startup = 2132017299;
}
