package app.dispatch

/**
 * A color option the launcher theme can follow; subclasses name themselves through toString.
 */
abstract class ReloadBehavior
