package com.ralvolia.search

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.core.config.RemoteConfigManager
import com.ralvolia.news.launcher.startManifestProviders
import com.ralvolia.search.ui.screens.search.EetSearchActivity
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandIns

/**
 * The app as a phone starts it, with the stand-ins of the services that can't be had here. A phone
 * starts each run in a new process, so what an earlier test's app left in this JVM's statics
 * (Koin, androidx.startup, the remote-config extensions and served values) goes first.
 */
fun bootApp(): Application {
    stopKoin()
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    RemoteConfigManager.extensions.clear()
    System.getProperties().stringPropertyNames().filter { it.startsWith("remote.config.") }.forEach(System::clearProperty)
    val app = ApplicationProvider.getApplicationContext<Application>()
    StandIns.startAll()
    startManifestProviders(app)
    return app
}

/** Lets the main looper and the app's background work run for [millis]. */
fun settle(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A served remote-config value for [key], handed to the registered extensions as a sync does. */
fun serveRemoteConfig(key: String, value: String) {
    System.setProperty("remote.config.$key", value)
    RemoteConfigManager.extensions.forEach { it.onRemoteConfigUpdate(RemoteConfigManager()) }
}

/** Sends [intent] to the search dispatcher and starts the screen it forwards to. */
fun openSearch(app: Application, intent: Intent): Activity {
    val dispatcher = Robolectric.buildActivity(EetSearchActivity::class.java, intent).setup().get()
    val forwarded = shadowOf(dispatcher).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(forwarded.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(screen, forwarded).setup().get().also { settle(300) }
}

/** The search home's list of components: the vertical list inside the tab pager. */
val homeList = hasScrollAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

/** The visible texts under [view], in layout order, of views and of Compose content. */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The TextView under [view] that shows [text]. */
fun textView(view: View, text: String): TextView? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
    else -> null
}
