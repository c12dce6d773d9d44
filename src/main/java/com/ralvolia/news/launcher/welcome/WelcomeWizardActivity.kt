/*
 * Declares the welcome wizard activity, which takes all of its behaviour from BaseWizardActivity.
 */
package com.ralvolia.news.launcher.welcome

import wizard.BaseWizardActivity

class WelcomeWizardActivity : BaseWizardActivity()
