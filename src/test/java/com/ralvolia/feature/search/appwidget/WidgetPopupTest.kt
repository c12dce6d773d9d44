package com.ralvolia.feature.search.appwidget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.microsoft.clarity.Clarity
import com.ralvolia.core.analytics.receiver.AppWidgetPinnedReceiver
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup.WidgetPopupActivity
import com.ralvolia.news.core.appwidget.searchinfo.SearchInfoAppWidgetReceiver
import com.ralvolia.news.launcher.welcome.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.koin.core.context.GlobalContext
import domain.WidgetPopupRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import widgets.isSearchWidgetAdded

/** Job 3: the search-widget prompt that ends the first run. */
@RunWith(RobolectricTestRunner::class)
class WidgetPopupTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The prompt as the wizard's last step opens it. */
    private fun openPrompt() = Robolectric.buildActivity(
        WidgetPopupActivity::class.java,
        Intent(app, WidgetPopupActivity::class.java)
            .putExtra("extra_widget_component", ComponentName(app, SearchInfoAppWidgetReceiver::class.java)),
    ).setup()

    @Test
    fun addWidgetPinsTheSearchWidgetAndItsReceiverLogsIt() {
        // Clarity (one of the analytics services) records what it is given when its config enables it.
        RemoteConfig.prefs(app).edit().putBoolean("clarity_enabled", true).commit()
        startApp(app)
        // The home screen here can pin widgets.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        // The wizard's last step offers the prompt only when it was not shown in the last two days.
        val popups = GlobalContext.get().get<WidgetPopupRepository>()
        assertTrue(popups.shouldShowWidgetPopup())
        val prompt = openPrompt()
        compose.waitForIdle()
        assertFalse(popups.shouldShowWidgetPopup())
        compose.onNode(hasText("Add widget") and hasClickAction()).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(isSearchWidgetAdded(app))
        val pinned = shadowOf(app).broadcastIntents.single { it.component?.className == AppWidgetPinnedReceiver::class.java.name }
        assertEquals(ComponentName(app, SearchInfoAppWidgetReceiver::class.java).flattenToString(), pinned.getStringExtra("component_name"))
        assertTrue(Clarity.recorded.contains("event:appwidget_added"))
        // Back from the home screen's pin dialog, the prompt closes.
        prompt.pause().resume()
        assertTrue(prompt.get().isFinishing)
    }

    @Test
    fun withoutAWidgetToPinOrPinSupportThePromptPinsNothing() {
        val bare = Robolectric.buildActivity(WidgetPopupActivity::class.java).setup().get()
        assertTrue(bare.isFinishing)

        startApp(app)
        val prompt = openPrompt()
        compose.onNode(hasText("Add widget") and hasClickAction()).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(isSearchWidgetAdded(app))
    }
}
