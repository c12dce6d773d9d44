package com.ralvolia.news.launcher.welcome

import onboarding.BaseActivity

/**
 * Adds nothing to BaseActivity; it only gives this package its own activity class.
 */
class WelcomeActivity : BaseActivity()
