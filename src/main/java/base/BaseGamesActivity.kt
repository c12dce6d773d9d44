package base

/**
 * Base of the games screens, which host Compose content like the other feature activities.
 */
open class BaseGamesActivity : BaseActivity()
