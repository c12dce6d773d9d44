/*
 * Gates the welcome flow on saved preferences. Once start is completed, it either forwards to the
 * welcome wizard or simply finishes. Otherwise it logs the screen and an onboarding config event,
 * installs a back-press handler and shows WelcomeContent.
 */
package com.ralvolia.news.launcher.welcome

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.welcome.WelcomeDispatcher
import com.ralvolia.welcome.AnalyticsEventLambda
import com.ralvolia.welcome.BackPressHandler
import com.ralvolia.welcome.WelcomeContent
import app.extensions.getDefaultPrefs
import app.extensions.toSnakeCase

class NewsWelcomeActivity : ComponentActivity() {
    val trendCallback = WelcomeDispatcher(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupContent calls super.onCreate itself, so edge-to-edge is enabled before it.
        enableEdgeToEdge()
        setupContent(savedInstanceState)
    }

    fun setupContent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getDefaultPrefs()

        // Missing flags read as false. With start.completed true and welcome.completed false, the
        // wizard opens, and this activity finishes either way.
        if (prefs.getBoolean("start.completed", false)) {
            if (!prefs.getBoolean("welcome.completed", false)) {
                launchWelcomeWizard(true)
            }
            finish()
            return
        }

        // For this class the strips give NewsWelcome before snake-casing.
        AnalyticsManager.logScreenSimple(
            javaClass.simpleName
                .removePrefix("Eet")
                .removeSuffix("Activity")
                .removeSuffix("Fragment")
                .removeSuffix("Screen")
                .toSnakeCase()
        )

        AnalyticsManager.logEventWith("onboarding_config_set", AnalyticsEventLambda(this, 0))

        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressHandler(1))

        setContent {
            WelcomeContent(this@NewsWelcomeActivity)
        }
    }

    fun launchWelcomeWizard(autoTriggerSad: Boolean) {
        // setPackage keeps the implicit action inside this app. The extra holds the negated
        // argument, so launchWelcomeWizard(true) sends false.
        startActivity(Intent("$packageName.intent.action.WELCOME_WIZARD")
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("extra_auto_trigger_sad", !autoTriggerSad))
    }
}
