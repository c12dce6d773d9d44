package com.ralvolia.feature.weather

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.util.concurrent.TimeUnit
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import androidx.startup.AppInitializer
import org.koin.core.context.stopKoin
import com.ralvolia.news.launcher.startManifestProviders
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns

val app: Application get() = ApplicationProvider.getApplicationContext()

/** The app as a phone starts it, with the services it calls answered by their stand-ins. */
fun startApp() {
    // Each test is a new process start: Koin, androidx.startup and WorkManager begin afresh.
    stopKoin()
    listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDefaultInstance",
        WorkManagerImpl::class.java to "sDelegatedInstance").forEach { (owner, field) ->
        owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
    // A phone is used by touch, so no field takes the focus of its own.
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    // A phone names the main process after the package; WorkManager runs work only there.
    app.applicationInfo.processName = app.packageName
    StandIns.startAll()
    startManifestProviders(app)
}

/** Location permission granted and the platform's location service reporting [lat], [lon]. */
fun setDeviceLocation(lat: Double, lon: Double) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = app.getSystemService(LocationManager::class.java)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        time = System.currentTimeMillis()
    })
}

/** Runs [worker] once through the app's WorkManager (its Koin worker factory) and gives its end state. */
fun runWork(worker: Class<out ListenableWorker>): WorkInfo.State {
    val request = OneTimeWorkRequest.from(worker)
    val workManager = WorkManager.getInstance(app)
    // The work the app's start runs at once ends first: WorkManager starts what is due again
    // whenever a work ends, and a second start while it runs would put it back in the queue.
    fun settled() = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get().isEmpty() &&
        workManager.getWorkInfosForUniqueWork("DatabaseCleanupWorker").get().all { it.state.isFinished }
    for (i in 0 until 400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (settled()) break
        Thread.sleep(25)
    }
    workManager.enqueue(request)
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        val state = workManager.getWorkInfoById(request.id).get()?.state
        if (state != null && state.isFinished) return state
        if (state == WorkInfo.State.ENQUEUED && it > 100) return state
        Thread.sleep(25)
    }
    error("$worker did not finish")
}

/** The Compose semantics nodes [activity] shows. */
fun nodes(activity: Activity): List<SemanticsNode> {
    fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return find(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
}

/** The semantics nodes of the dialog [activity] shows last. */
fun dialogNodes(): List<SemanticsNode> {
    fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return find(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
}

/** Taps the first of [nodes] that shows [text] (or its nearest clickable parent). */
fun click(nodes: List<SemanticsNode>, text: String) {
    var node: SemanticsNode? = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Every text [activity] shows. */
fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

/** Runs the main looper (and its clock) until [done] holds for [activity]'s texts. */
fun waitForTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        val shown = texts(activity)
        if (done(shown)) return shown
        Thread.sleep(20)
    }
    error("not shown: " + texts(activity))
}

/** Taps the node [activity] shows with [text] (or its nearest clickable parent). */
fun click(activity: Activity, text: String) = click(nodes(activity), text)

/** Taps the text field [activity] shows, then types [text] into it. */
fun type(activity: Activity, text: String) {
    fun field() = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field().config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
    field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
