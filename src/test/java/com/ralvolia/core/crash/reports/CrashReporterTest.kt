/*
 * Tests the crash reporter from start to end. CrashExceptionHandler writes a crash log under
 * filesDir/crashReports, and CrashReporterActivity lists that file by name on its crashes page. A
 * click on the row opens LogMessageActivity with the log text. From that screen the share action
 * sends the file through the app's FileProvider, and the delete action removes the file and closes
 * the screen.
 */
package com.ralvolia.core.crash.reports

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.android.launcher3.R
import com.ralvolia.core.crash.reports.ui.CrashReporterActivity
import com.ralvolia.core.crash.reports.ui.LogMessageActivity
import com.ralvolia.core.crash.reports.utils.CrashExceptionHandler
import com.ralvolia.news.launcher.startManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File

/** The crash reporter lists the crash logs the app's crash handler wrote and opens, shares and deletes one. */
@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun storedCrashLogIsListedOpenedSharedAndDeleted() {
        startManifestProviders(app)
        // Calling the handler directly writes exactly one log; single() fails if any other file is
        // already in the folder.
        CrashExceptionHandler().uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val log = File(app.filesDir, "crashReports").listFiles()!!.single()

        val reporter = Robolectric.buildActivity(CrashReporterActivity::class.java).setup().get()
        val pager = reporter.findViewById<ViewPager>(R.id.viewpager)!!
        pager.currentItem = 0
        // Idling lets the pager create the crashes page's fragment, so requireView does not throw.
        shadowOf(Looper.getMainLooper()).idle()
        val list = reporter.pagerAdapter.crashesPage.requireView() as RecyclerView
        // A RecyclerView binds its rows only during layout, so it is measured and laid out before
        // the first holder is read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals(log.name, row.text)
        // The exceptions page holds no crash log.
        assertEquals(0, reporter.pagerAdapter.exceptionsPage.adapter!!.itemCount)

        row.performClick()
        val open = shadowOf(reporter).nextStartedActivity
        assertEquals(LogMessageActivity::class.java.name, open.component?.className)
        val message = Robolectric.buildActivity(LogMessageActivity::class.java, open).setup().get()
        assertTrue(message.findViewById<TextView>(R.id.logMessage)!!.text.contains("IllegalStateException: boom"))

        message.onOptionsItemSelected(RoboMenuItem(R.id.share_crash_log))
        // The started intent is a chooser, which carries the share intent in EXTRA_INTENT.
        val share = shadowOf(message).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${app.packageName}.crash.fileprovider", uri.authority)
        // Reading the shared URI through the content resolver must give back the file's exact
        // text.
        assertEquals(log.readText(), app.contentResolver.openInputStream(uri)!!.bufferedReader().readText())

        message.onOptionsItemSelected(RoboMenuItem(R.id.delete_log))
        // The delete action removes the file and finishes the activity.
        assertFalse(log.exists())
        assertTrue(message.isFinishing)
    }
}
