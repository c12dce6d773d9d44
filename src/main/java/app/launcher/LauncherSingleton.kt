package app.launcher

/**
 * Process-wide launcher object registered as a singleton in the launcher module.
 */
class LauncherSingleton
