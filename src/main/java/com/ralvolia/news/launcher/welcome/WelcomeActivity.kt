package com.ralvolia.news.launcher.welcome

import com.ralvolia.welcome.BaseWelcomeActivity

/**
 * Adds nothing to BaseWelcomeActivity; it only gives this package its own activity class.
 */
abstract class WelcomeActivity : BaseWelcomeActivity()
