package com.ralvolia.news.core.ui.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.news.launcher.startManifestProviders
import io.fentevan.repository.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandIns

/**
 * Drives the news screens as a user would, through the semantics of their Compose content: the
 * app is booted (stand-ins, manifest providers, Koin), an intent is sent, texts are read and
 * nodes clicked, waiting while the app loads from its stand-ins.
 */
class NewsScreen(val activity: Activity) {

    /** Every node of the activity's Compose content, unmerged. */
    fun nodes(): List<SemanticsNode> = roots(activity.window.decorView)
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // The clock moves on too, so animations and delays finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            layOut()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(40)
        }
        fail("timed out waiting for $what; shown: ${texts()}")
    }

    fun waitForText(text: String) = waitUntil("\"$text\"") { text in texts() }

    /** Clicks the nearest clickable node at or above the one showing [text] (or described so). */
    fun click(text: String) {
        waitForText(text)
        val node = nodes().first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        var current: SemanticsNode? = node
        while (current != null && current.config.getOrNull(SemanticsActions.OnClick) == null) current = current.parent
        val action = current?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: error("nothing clickable at \"$text\"")
        action()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clicks, near the node showing [text], the [index]th clickable node of the nearest enclosing
     * group that has one, counting only those described as [description] when it is given
     * (a card's share, bookmark and overflow buttons; a row's star).
     */
    fun clickNear(text: String, description: String? = null, index: Int = 0) {
        waitForText(text)
        var scope = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.parent
        while (scope != null) {
            val actions = descendants(scope).filter { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (description == null || (listOf(node) + descendants(node)).any {
                        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
                    })
            }
            if (actions.size > index) {
                actions[index].config[SemanticsActions.OnClick].action!!()
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            scope = scope.parent
        }
        error("nothing to click near \"$text\"")
    }

    /** Drags the row showing [text] with one finger from near its start edge to near its end edge. */
    fun swipe(text: String) {
        waitForText(text)
        val y = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .boundsInWindow.center.y
        val root = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, root.width * 0.1f)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, root.width * (0.1f + 0.8f * step / 20))
        send(MotionEvent.ACTION_UP, root.width * 0.9f)
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap { listOf(it) + descendants(it) }

    /** The back key, as NewsMainActivity's dispatcher handles it. */
    fun back() {
        (activity as NewsMainActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the focused-or-first text field and, if [submit], sends its IME action. */
    fun type(text: String, submit: Boolean = false) {
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
        if (submit) {
            nodes().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
                .config[SemanticsActions.OnImeAction].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Draws the window, as a frame on a phone would; Compose measures (and lazy lists compose) there. */
    private fun layOut() {
        activity.window.decorView.draw(Canvas(frame))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    private fun roots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
    /** Starts the activity the manifest resolves [link] to and returns the intents it starts. */
    fun follow(link: String): List<Intent> {
        val view = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, view).setup().get()
        val started = mutableListOf<Intent>()
        NewsScreen(activity).waitUntil("the link to be routed") {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.isNotEmpty()
        }
        return started
    }

        val app: Application get() = ApplicationProvider.getApplicationContext()

        /** Boots the app as a phone would, with its services answered by the stand-ins. */
        fun boot() {
            StandIns.startAll()
            startManifestProviders(app)
        }

        /** Registers the platform user, as PlatformUserRegistrationWorker does once analytics has an id. */
        fun registerUser(externalId: String = "reader-1") = runBlocking {
            GlobalContext.get().get<UserRepositoryImpl>().registerPlatformUser(externalId)
        }

        /** Starts the news app on [route] (NewsIntents' extra) or with [intent]. */
        fun open(intent: Intent = Intent(app, NewsMainActivity::class.java)): NewsScreen {
            val activity = Robolectric.buildActivity(NewsMainActivity::class.java, intent).setup().get()
            return NewsScreen(activity)
        }
    }
}
