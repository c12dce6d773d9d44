/*
 * Runs one deferred task chosen by kind, casting the three captured values to the types that task
 * needs. Kinds 0, 1, 5 and 18 carry their own logic: WebView startup, emoji font loading,
 * finishing a work item, and swapping a wallpaper preview's tile source. The remaining kinds use
 * the values briefly or forward them to one static helper, and any kind not matched, negatives
 * included, goes to AsyncQueue.b. A value of the wrong type makes its cast throw when run
 * executes, not when the runnable is built.
 */
package app.dispatch2

import dramerex.qs2
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ListView
import androidx.fragment.app.C0_2
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.K0_2
import androidx.work.impl.B
import androidx.work.impl.model.z_2
import androidx.work.y_2
import app.emoji.EmojiFontLoader
import app.emoji.ExecutorLoaderCallback
import app.emoji.FontMetadataLoader
import app.emoji.provider.FontProviderConfigs
import app.loading.LoadCallback
import app.webview.StartupConfig
import app.webview.callbacks.StartupCallbackAdapter
import app.webview.callbacks.StartupCallbackRunnable
import app.webview.support.ProviderAdapter
import app.webview.support.StartupFeatures
import com.android.launcher3.CellLayout
import com.android.launcher3.DeleteDropTarget
import com.android.launcher3.SecondaryDropTarget
import com.android.launcher3.Workspace
import com.android.launcher3.folder.FolderIcon
import com.android.launcher3.folder.FolderNameInfos
import com.android.launcher3.logging.InstanceId
import com.android.launcher3.model.ModelWriter
import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.search.SearchCallback
import com.android.launcher3.secondarydisplay.PinnedAppsAdapter
import com.android.launcher3.util.IntSet
import com.android.launcher3.views.FloatingIconView
import com.android.launcher3.widget.LauncherAppWidgetHostView
import com.android.launcher3.widget.picker.search.SimpleWidgetsSearchAlgorithm
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.ralvolia.feature.wallpapers.ui.TileLoadRequest
import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewActivity
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.PipelineResultObserver
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firestore.v1.ExecutePipelineRequest
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref

/** Runs one of several deferred tasks, selected by [kind], with up to three captured arguments. */
class DispatchRunnable(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val config = first as StartupConfig
                val callback = second as StartupCallback
                val context = third as Context
                // Called before startup; the returned class loader is not kept, so only the call's
                // side effects matter.
                WebView.getWebViewClassLoader()
                // When the provider supports async startup, it does the work and reports through
                // an adapter of kind 1; otherwise the fallback below runs here.
                if (StartupFeatures.ASYNC_STARTUP.isSupported()) {
                    ProviderAdapter.current.startUp(config, StartupCallbackAdapter(callback, 1))
                } else {
                    // The default user agent is fetched only when the config asks for it, using
                    // the application context, and its value is dropped.
                    if (config.loadUserAgent) {
                        WebSettings.getDefaultUserAgent(context.applicationContext)
                    }
                    // The callback is posted to the main looper, so it runs later on the main
                    // thread rather than inline.
                    Handler(Looper.getMainLooper()).post(StartupCallbackRunnable(callback, 2))
                }
            }
            1 -> {
                val loader = first as EmojiFontLoader
                val callback = second as LoadCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // A missing provider config is turned into an exception so it takes the same
                    // failure path as any other error below.
                    val config = FontProviderConfigs.findProviderConfig(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is set on the loader under its lock, so it is in place before
                    // load is called.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    config.metadataLoader.load(ExecutorLoaderCallback(callback, executor))
                } catch (e: Throwable) {
                    // On any failure the callback is told once and the executor is shut down.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            2 -> {
                val container = first as ViewGroup
                val view = second as View?
                val effect = third as androidx.fragment.app.e_2
                // The container's transition for the view ends before the effect is passed on.
                container.endViewTransition(view)
                effect.c.a.c(effect)
            }
            3 -> {
                val firstInfo = first as K0_2
                val lastInfo = second as K0_2
                val controller = third as androidx.fragment.app.o_2
                // The last argument, false, makes this the end rather than the start call of the
                // shared-element callback.
                FragmentTransition.callSharedElementStartEnd(firstInfo.c, lastInfo.c, controller.o, controller.n, false)
            }
            4 -> {
                val view = second as View?
                val epicenterRect = third as Rect
                // The first captured value is unused here; only the rectangle and the view are
                // passed on.
                C0_2.j(epicenterRect, view)
            }
            5 -> {
                val processor = first as androidx.work.impl.e_2
                val future = second as androidx.concurrent.futures.m_2
                val worker = third as B
                var reschedule = true
                try {
                    // get() blocks this thread until the future completes.
                    reschedule = future.b.get() as Boolean
                } catch (e: InterruptedException) {
                    // Falls back to rescheduling when the result can't be read.
                } catch (e: ExecutionException) {
                    // Falls back to rescheduling when the result can't be read.
                }
                // Lookup, removal, logging and listener calls all happen while holding
                // processor.k, so other code holding that lock sees them as one step.
                synchronized(processor.k) {
                    val id = androidx.credentials.n_2.A(worker.a)
                    val workSpecId = id.a
                    // The second call runs only when the lookup for that id gives back this same
                    // worker.
                    if (processor.c(workSpecId) == worker) {
                        processor.b(workSpecId)
                    }
                    // Logs, for example, the class's simple name followed by "abc executed;
                    // reschedule = true" for id abc.
                    y_2.d().a(
                        androidx.work.impl.e_2.l,
                        androidx.work.impl.e_2::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    // Each listener gets the same id and reschedule flag, in list order.
                    for (listener in processor.j as ArrayList<androidx.work.impl.a_2>) {
                        listener.c(id, reschedule)
                    }
                }
            }
            6 -> {
                val launcher = first as androidx.work.impl.model.m_2
                val token = second as androidx.work.impl.j_2
                // The runtime extras may be null and are passed on as they are.
                val runtimeExtras = third as z_2?
                (launcher.a as androidx.work.impl.e_2).h(token, runtimeExtras)
            }
            // Kinds 7 to 17 and 19 to 28 only cast and forward the captured values; a null value
            // fails any cast to a type without a question mark.
            7 -> (first as qs2).a(second as HashMap<Any?, Any?>?, third as Context?)
            8 -> DeleteDropTarget.b(first as DeleteDropTarget, second as IntSet?, third as ModelWriter?)
            9 -> SecondaryDropTarget.b(first as SecondaryDropTarget, second as InstanceId?, third as ItemInfo?)
            10 -> Workspace.k(first as Workspace, second as LauncherAppWidgetHostView?, third as CellLayout?)
            11 -> FolderIcon.e(first as FolderIcon, second as FolderNameInfos?, third as InstanceId?)
            12 -> PinnedAppsAdapter.d(first as PinnedAppsAdapter, second as SharedPreferences?, third as String?)
            13 -> FloatingIconView.b(first as FloatingIconView, second as CancellationSignal?, third as View?)
            // Here the first value is a callback, not the receiver, and it may be null.
            14 -> SimpleWidgetsSearchAlgorithm.b(first as SearchCallback<Any?>?, second as String?, third as ArrayList<Any?>?)
            15 -> {
                // This helper takes its arguments in reverse order: the list view, then the event,
                // then the fragment.
                val fragment = first as BrazeFeedFragment?
                val event = second as FeedUpdatedEvent?
                BrazeFeedFragment.s(third as ListView?, event, fragment)
            }
            16 -> {
                // Same reversed argument order as kind 15.
                val fragment = first as BrazeXamarinFormsFeedFragment?
                val event = second as FeedUpdatedEvent?
                BrazeXamarinFormsFeedFragment.e(third as ListView?, event, fragment)
            }
            17 -> InAppMessageImmersiveBaseView.a(first as View?, second as InAppMessageImmersiveBaseView?, third as ViewParent?)
            18 -> {
                val request = first as TileLoadRequest
                val activity = second as WallpaperPreviewActivity
                val loaded = third as Ref.BooleanRef
                // Only the request still pending on the activity is applied; a stale request just
                // has its tile source discarded.
                if (request == activity.pendingLoadRequest) {
                    val succeeded = loaded.element
                    // Pending is cleared whether or not loading worked, so a second run with this
                    // request falls to the stale branch.
                    activity.pendingLoadRequest = null
                    if (succeeded) {
                        // Kept before the swap so the old source can be released once the new one
                        // is in place.
                        val previousSource = activity.cropView.getTileSource()
                        val cropView = activity.cropView
                        val newSource = request.tileSource
                        // Swap in the new tile source and recenter the view on it.
                        synchronized(cropView.lock) {
                            val state = cropView.rendererState
                            state.source = newSource
                            // The centre is half the image size using integer division, so 4001 by
                            // 3000 gives 2000 and 1500; with no source it is 0.
                            state.centerX = if (newSource != null) newSource.getImageWidth() / 2 else 0
                            cropView.rendererState.centerY = if (newSource != null) newSource.getImageHeight() / 2 else 0
                            cropView.rendererState.rotation = newSource?.getRotation() ?: 0
                            val updatedState = cropView.rendererState
                            // Scale 0 is stored before the state is applied; the scale-bounds
                            // update after the lock works from the view's size.
                            updatedState.scale = 0.0f
                            cropView.applyRendererState(updatedState)
                        }
                        cropView.invalidate()
                        val state = cropView.rendererState
                        cropView.centerX = state.centerX
                        cropView.centerY = state.centerY
                        // Both matrices are rebuilt from the stored rotation: 90 degrees gives a
                        // rotation of 90 and an inverse of -90.
                        cropView.rotateMatrix.reset()
                        cropView.rotateMatrix.setRotate(cropView.rendererState.rotation.toFloat())
                        cropView.inverseRotateMatrix.reset()
                        cropView.inverseRotateMatrix.setRotate((-cropView.rendererState.rotation).toFloat())
                        cropView.updateScaleBounds(cropView.width, cropView.height, newSource, true)
                        activity.cropView.setTouchEnabled(true)
                        // The old source is released and discarded only after the new one is
                        // installed and touch is enabled again.
                        previousSource?.getResource()?.release()
                        activity.discardTileSource(previousSource)
                    }
                    // These run whether or not loading worked, so onComplete fires and the
                    // progress bar is hidden in both cases.
                    request.onComplete.run()
                    activity.progressBar.visibility = View.GONE
                } else {
                    activity.discardTileSource(request.tileSource)
                }
            }
            19 -> InAppPurchaseAutoLogger.a(
                first as Ref.ObjectRef<Any?>?,
                second as InAppPurchaseUtils.BillingClientVersion?,
                third as Context?
            )
            20 -> Task.Companion.a(first as CancellationToken?, second as TaskCompletionSource<Any?>?, third as Callable<Any?>?)
            21 -> CustomTabLoginMethodHandler.a(first as CustomTabLoginMethodHandler, second as LoginClient.Request?, third as Bundle?)
            22 -> NativeAppLoginMethodHandler.a(first as NativeAppLoginMethodHandler, second as LoginClient.Request?, third as Bundle?)
            23 -> CrashlyticsCore.i(first as CrashlyticsCore, second as Throwable?, third as Map<Any?, Any?>?)
            // The second value goes on uncast, as any value.
            24 -> AsyncEventListener.a(first as AsyncEventListener<Any?>, second, third as FirebaseFirestoreException?)
            25 -> FirestoreClient.d(
                first as FirestoreClient,
                second as List<Any?>?,
                third as com.google.android.gms.tasks.TaskCompletionSource<Any?>?
            )
            26 -> FirestoreClient.h(first as FirestoreClient, second as BundleReader?, third as LoadBundleTask?)
            27 -> FirestoreClient.l(first as FirestoreClient, second as ExecutePipelineRequest?, third as PipelineResultObserver?)
            28 -> FirestoreClient.m(
                first as FirestoreClient,
                second as String?,
                third as com.google.android.gms.tasks.TaskCompletionSource<Any?>?
            )
            else -> AsyncQueue.b(first as Runnable?, second as Array<Throwable?>?, third as Semaphore?)
        }
    }
}
