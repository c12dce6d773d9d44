package callbacks

/**
 * The callbacks a games screen holds; the screens only create it.
 */
class Callbacks
