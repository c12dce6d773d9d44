package com.ralvolia.news.launcher

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandIns
import java.io.File

/**
 * Starts the app as a phone would (README): the manifest's Application boots, one intent is sent
 * (by default the launcher-icon intent), the main looper runs, and every activity the app starts in
 * turn is launched. What the top activity shows is written under build/app/target/start/.
 * Not part of `mvn test` (its name matches no test pattern); run with -Dtest=PhoneStart.
 * Properties: start.action, start.component (pkg/cls or cls), start.data, start.extras (k=v,k=v).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneStart {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The services that can't be had here answer from their stand-ins on this machine (README).
        StandIns.startAll()
        // A phone runs androidx.startup's provider at process start; Robolectric creates no providers.
        startManifestProviders(app)
        val intent = Intent(System.getProperty("start.action") ?: Intent.ACTION_MAIN)
        System.getProperty("start.component")?.let {
            intent.component = if ('/' in it) ComponentName.unflattenFromString(it)
            else ComponentName(app.packageName, it)
        }
        if (intent.action == Intent.ACTION_MAIN && intent.component == null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        }
        System.getProperty("start.data")?.let { intent.data = Uri.parse(it) }
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        var top: Activity? = null
        var next: Intent? = intent
        var hops = 0
        while (next != null && hops++ < 10) {
            val target = next.component?.className
                ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.name
                ?: if (next.`package` != app.packageName) break // a system screen (a permission prompt) over the app
                else error("no activity resolves $next")
            println("start: $target <- $next")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(target) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            top = activity
            next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        val out = File("target/start").apply { mkdirs() }
        val root = top!!.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(out, "activity.txt").writeText(top.javaClass.name + "\n")
        File(out, "texts.txt").writeText(texts.joinToString("\n") + "\n")
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("top activity: ${top.javaClass.name}\n" + texts.joinToString("\n"))
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewRootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { into += it.text }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
