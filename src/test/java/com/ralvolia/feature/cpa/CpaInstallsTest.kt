/*
 * Follows one offered app from click to install. A click recorded through CpaInstallsViewModel
 * creates a DAO row whose install time is 0. A package-added broadcast for that package then
 * queues a WorkManager check delayed by 10 s. When that check runs, it writes the install time
 * into the same row. Because of the delay, the test advances both the main looper and real time.
 * It then starts the queued work directly through WorkManager's processor, using the work's id and
 * generation. The DAO reads are polled off the main thread.
 */
package com.ralvolia.feature.cpa

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.cpa.installs.CpaInstallsDatabase
import com.ralvolia.feature.cpa.ui.vm.CpaInstallsViewModel
import com.ralvolia.news.launcher.startManifestProviders
import com.ralvolia.news.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/** Install tracking of the offered apps: CpaInstallsInitializer, PackageAddedReceiver, CpaInstallsWorker. */
@RunWith(RobolectricTestRunner::class)
class CpaInstallsTest {
    /**
     * A getter, so each use fetches the application context of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A package name plus a matching ApplicationInfo is what the shadow package manager is given
     * to treat the package as installed.
     */
    private fun installed(name: String) = PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().apply { packageName = name }
    }


    @Test
    fun installingAClickedOfferMarksItInstalled() {
        startManifestProviders(app)
        val koin = GlobalContext.get()
        val dao = koin.get<CpaInstallsDatabase>().cpaInstallDao()
        val offer = CpaOffer.EMPTY.copy(id = 7, appId = "com.example.offered", appName = "Offered")
        koin.get<CpaInstallsViewModel>().recordOfferClick(offer)
        val clicked = waitFor("the click record", offMainThread = true) { dao.getByPackageName("com.example.offered") }
        // 0 marks a click with no install yet; the later wait polls until this value turns
        // positive.
        assertEquals(0L, clicked.installMilliseconds)

        shadowOf(app.packageManager).installPackage(installed("com.example.offered"))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.offered")))
        // The package check is scheduled 10 s ahead; once that is past (on the device's clock and
        // WorkManager's), the job scheduler runs it.
        val check = waitFor("the package check", offMainThread = true) {
            // The 10 000 ms delay picks the check out from other enqueued work. singleOrNull
            // yields null while zero or several match, so waitFor keeps polling.
            WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().singleOrNull { it.initialDelayMillis == 10_000L }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Real time must pass as well, because idling the looper does not move the clock
        // WorkManager uses for the delay.
        Thread.sleep(11_000)
        // The token names the exact id and generation found above, so the processor starts that
        // request and no other.
        val token = StartStopToken(WorkGenerationalId(check.id.toString(), check.generation))
        // startWork is called on a separate thread, and get() blocks the test until that call
        // returns.
        Executors.newSingleThreadExecutor().submit { WorkManagerImpl.getInstance(app).processor.startWork(token) }.get()
        val installed = waitFor("the install mark", offMainThread = true) {
            dao.getByPackageName("com.example.offered")?.takeIf { it.installMilliseconds > 0 }
        }
        assertEquals(7L, installed.id)
        // The install time cannot be earlier than the click time recorded in the same row.
        assertTrue(installed.installMilliseconds >= installed.clickMilliseconds)
    }
}
