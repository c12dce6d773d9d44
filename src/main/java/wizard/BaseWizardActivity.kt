package wizard

import com.ralvolia.news.launcher.welcome.NewsOnboardingActivity

/**
 * The onboarding wizard's base: in this version the wizard (the WELCOME_WIZARD action) is
 * [NewsOnboardingActivity], so the wizard classes of the other version extend it.
 */
typealias BaseWizardActivity = NewsOnboardingActivity
