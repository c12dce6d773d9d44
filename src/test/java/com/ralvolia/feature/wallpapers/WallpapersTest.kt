/*
 * Opens the wallpapers feature from its action card, with the media store replaced by an in-memory
 * provider. The test follows a tap from the category grid into the preview screen. nodes and
 * buttons walk the view tree recursively, collecting the semantics nodes of every Compose root and
 * every MaterialButton. descriptions reduces the nodes to their first content descriptions. Each
 * waitFor block returns null until what it names is there: the category's images, the preview
 * intent, the decoded image.
 */
package com.ralvolia.feature.wallpapers

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.ralvolia.feature.wallpapers.action.WallpapersActionCardProvider
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity
import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewActivity
import com.ralvolia.news.launcher.startManifestProviders
import com.ralvolia.news.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import java.io.File

/** Wallpapers, from its action card: the stand-in catalogue's images by category, download, preview. */
@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    /**
     * A getter, so each use fetches the application context at that moment.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Merged nodes are collected, so a clickable tile carries the content description of the image
     * inside it.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Stops at a MaterialButton without looking inside it, and lists buttons in view-tree order.
     */
    private fun buttons(view: View): List<MaterialButton> = when (view) {
        is MaterialButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }


    /**
     * Only the first content description of each node is kept, and nodes without one are dropped.
     */
    private fun descriptions(activity: Activity) =
        nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() }

    /** The device's media store, as far as DownloadService uses it: an inserted image's bytes are kept. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Maps each Uri handed out by insert to a temp file, so what is written through openFile
         * lands in that file.
         */
        private val files = mutableMapOf<Uri, File>()
        override fun onCreate() = true
        /**
         * Ids count up with the map's size, whatever uri is passed: the first insert gives uri/1
         * and the second uri/2.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, files.size + 1L).also { files[it] = File.createTempFile("media", ".jpg") }
        /**
         * getValue throws for a Uri that insert never returned. The mode string is parsed into
         * descriptor flags, for example "w" for writing.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files.getValue(uri), ParcelFileDescriptor.parseMode(mode))
        /**
         * No query is answered: the cursor is null. Updates report one row and deletes report
         * none.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 1
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun getType(uri: Uri): String = "image/jpeg"
    }

    @Test
    fun theCatalogueListsACategorysImagesAndATappedOneOpensInThePreview() {
        StandIns.startAll()
        // Registered under MediaStore.AUTHORITY before the app starts, so the app's media store
        // calls reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        startManifestProviders(app)
        WallpapersActionCardProvider().onCardClicked(app)
        val feature = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(TabbedWallpapersActivity::class.java, feature).setup().get()
        // Gives null while no description is shown, so polling goes on until the first category's
        // grid has loaded.
        val nature = waitFor("the first category's images") { descriptions(activity).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("forest, green", "lake, blue"), nature.take(2))
        val first = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == nature.first() }
        // The tile's click action is invoked directly, without any touch event.
        first.config[SemanticsActions.OnClick].action!!.invoke()
        val preview = waitFor("the preview") {
            // The sequence pops started-for-result intents until none is left, and takes the first
            // one addressed to the preview activity.
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className == WallpaperPreviewActivity::class.java.name }
        }
        assertEquals("Nature", preview.getStringExtra("wallpaper_category"))
        val shown = Robolectric.buildActivity(WallpaperPreviewActivity::class.java, preview).setup().get()
        // The preview counts as loaded once its loadRequest is null.
        waitFor("the loaded image") { shown.takeIf { it.loadRequest == null } }
        // The stand-in's large image (1080 wide, 9:16), downloaded and decoded.
        assertEquals(Point(1080, 1920), shown.cropView.getSourceDimensions())
        // The set-wallpaper choice (Robolectric 4.18's WallpaperManager shadow needs an SDK 36 class,
        // so the set itself is not run here).
        shown.showSetWallpaperDialog(shown.photoUri)
        // Only buttons with text are counted, so the dialog offers exactly three labelled choices.
        assertEquals(3, buttons(shown.dialog!!.window!!.decorView).count { it.text.isNotEmpty() })
    }
}
