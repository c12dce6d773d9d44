package com.ralvolia.launcher3.settings

import android.app.Activity
import android.graphics.Canvas
import android.view.MenuItem
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import attribution.AttributionTracker
import com.android.launcher3.Launcher
import com.ralvolia.feature.search2.ui.main.SearchActivity
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.color.DynamicColors
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.internal.r_2
import com.mbridge.msdk.config.component.vc.VCCpt
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.singular.sdk.SingularDeviceAttributionHandler
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.ui.AdActivity
import com.vungle.ads.internal.ui.view.k
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.TasksKt
import org.chromium.net.impl.V_2
import timber.log.Timber
import w0.q_2

/**
 * Single class implementing many unrelated callback interfaces.
 * Each method delegates to [target]; [kind] selects the delegate where several callers share an interface.
 */
@Suppress("UNCHECKED_CAST")
class DelegatingCallback(
private val target: Any,
private val kind: Int,
): DynamicColors.Precondition,
y1.j_2,
LoginClient.OnCompletedListener,
SynchronizationGuard.CriticalSection<Any?>,
q_2,
CanvasCompat.CanvasOperation,
Deferred.DeferredHandler<Any?>,
Continuation<Any?, Any?>,
SuccessContinuation<Any?, Any?>,
com.google.gson.internal.i_2<Any?>,
com.mbridge.msdk.config.activity.backdispatcher.b_2,
OnSuccessListener<Any?>,
OnApplyWindowInsetsListener,
com.vungle.ads.internal.ui.view.d_2,
NavigationBarView.OnItemSelectedListener,
com.mbridge.msdk.config.component.info.provider.listener.a_2,
OnCompleteListener<Any?>,
SingularDeviceAttributionHandler,
V_2 {

  // DynamicColors.Precondition
  override fun shouldApplyDynamicColors(
    activity: Activity,
    theme: Int
  ) = (target as ThemeLifecycleCallbacks).run {
    // Launcher, settings, licences and search screens always get dynamic colours, without
    // consulting the precondition.
    val apply = if (activity is Launcher ||
        activity is SettingsActivity ||
        activity is LibsActivity ||
        activity is SearchActivity) {
      true
    } else {
      // The result is ignored; only the activities listed above get dynamic colors
      dynamicColorsPrecondition.shouldApplyDynamicColors(activity, theme)
      false
    }
    Timber.d("init: precondition, activity=$activity, theme=$theme, apply=$apply")
    apply
  }

  /**
   * Every method casts target to the type its interface expects. A target or kind that does not
   * match throws ClassCastException at call time.
   */
  override fun a() = VCCpt.g(target as VCCpt)

  override fun run() = (target as org.chromium.net.apihelpers.a_2).close()

  // SuccessContinuation<Any?, Any?>
  override fun then(t: Any?): Task<Any?> =
    ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, t as ConfigContainer) as Task<Any?>

  override fun a(map: Map<*, *>) =
    com.mbridge.msdk.config.component.info.provider.a_2.a(
      target as com.mbridge.msdk.config.component.info.provider.a_2,
      map
    )

  // CanvasCompat.CanvasOperation
  override fun run(canvas: Canvas) = when (kind) {
      // Kind 8 draws through MaskableFrameLayout. Every other kind draws through NavigationView.
      8 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
      else -> NavigationView.a(target as NavigationView, canvas)
  }

  // Continuation<Any?, Any?>
  override fun then(result: Task<Any?>): Any? = when (kind) {
      // Kinds 12 to 15 pick the Crashlytics handlers. Any other kind is treated as a Firestore
      // Transaction.
      12 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, result)
      13 -> Utils.a(target as CountDownLatch, result)
      14 -> CrashlyticsWorker.d(target as Runnable, result)
      15 -> CrashlyticsWorker.e(target as SuccessContinuation<Any?, Any?>, result)
      else -> Transaction.a(target as Transaction, result)
  }

  override fun b(): Any? {
      when (kind) {
          // Kind 19 calls a no-arg constructor. Every other kind treats target as a Class and
          // creates the instance through r_2.
          19 -> {
              val constructor = target as Constructor<*>
              try {
                  return constructor.newInstance()
              } catch (e: InstantiationException) {
                  throw RuntimeException(
                      "Failed to invoke constructor '${w9.c_2.b(constructor)}' with no args", e
                  )
              } catch (e: InvocationTargetException) {
                  // The constructor's own exception is passed on as the cause rather than the
                  // reflection wrapper. This keeps the real failure at the top of the trace.
                  throw RuntimeException(
                      "Failed to invoke constructor '${w9.c_2.b(constructor)}' with no args",
                      e.cause
                  )
              } catch (e: IllegalAccessException) {
                  w9.c_2.a
                  throw RuntimeException(
                      "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                      e
                  )
              }
          }

          else -> {
              val clazz = target as Class<*>
              try {
                  return r_2.a.a(clazz)
              } catch (e: Exception) {
                  // All failures are wrapped in one RuntimeException that names the class, so
                  // callers see a single exception type.
                  throw RuntimeException(
                      androidx.datastore.preferences.protobuf.a_2.n(
                          clazz,
                          "Unable to create instance of ",
                          ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."
                      ),
                      e
                  )
              }
          }
      }
  }

  // SynchronizationGuard.CriticalSection<Any?>
  override fun execute(): Any? = when (kind) {
      // Kind 3 cleans up the event store, 4 loads client metrics and 5 runs the uploader step. Any
      // other kind goes to WorkInitializer.
      3 -> (target as EventStore).cleanUp()
      4 -> (target as ClientHealthMetricsStore).loadClientMetrics()
      5 -> Uploader.c(target as Uploader)
      else -> WorkInitializer.a(target as WorkInitializer)
  }

  // Deferred.DeferredHandler<Any?>
  override fun handle(provider: Provider<Any?>) = when (kind) {
      // Kind 10 is the native component proxy and 11 the remote config proxy. Every other kind is
      // handled as Firestore auth.
      10 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
      11 -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
      else -> FirebaseAuthCredentialsProvider.b(target as FirebaseAuthCredentialsProvider, provider)
  }

  // OnApplyWindowInsetsListener
  override fun onApplyWindowInsets(
    v: View,
    insets: WindowInsetsCompat
  ): WindowInsetsCompat = AdActivity.a(target as AdActivity, v, insets)

  // OnCompleteListener<Any?>
  override fun onComplete(result: Task<Any?>) =
    TasksKt.b(target as CompletableDeferred<Any?>, result)

  // LoginClient.OnCompletedListener
  override fun onCompleted(result: LoginClient.Result) = LoginFragment.q(target as LoginFragment, result)

  // SingularDeviceAttributionHandler
  override fun onDeviceAttributionInfoReceived(params: Map<String, Any?>) {
    val tracker = target as AttributionTracker
    Timber.d("onDeviceAttributionInfoReceived: keys=${params.keys}")
    // The new map replaces the previous attribution data instead of merging with it. Null values
    // are dropped first so none is stored as the text "null".
    tracker.attributionData.update {
      params.filterValues { it != null }
        .mapKeys { androidx.datastore.preferences.protobuf.a_2.q("attribution_", it.key) }
        .mapValues { it.value.toString() }
    }
  }

  // NavigationBarView.OnItemSelectedListener
  override fun onNavigationItemSelected(item: MenuItem) =
    NavigationUI.onNavDestinationSelected(item, target as NavController)

  override fun onRefresh() = CustomContentViewImpl.refreshContent(target as CustomContentViewImpl)

  // OnSuccessListener<Any?>
  override fun onSuccess(result: Any?) =
    AndroidPlatform.b(target as AndroidPlatform, result as AppSetIdInfo)

  /**
   * The width and height are passed through unchanged.
   */
  override fun onVideoTransformed(
    width: Float,
    height: Float
  ) = k.b(target as k, width, height)

  // w0.q_2
  override fun perform(v: View, event: w0.i_2): Boolean =
    BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, v)
}
