package app.ads

import app.analytics.Analytics
import app.db.FontMetadataLoader
import app.dispatch2.EmptyResult
import app.dispatch2.ResultCallback
import app.network.retrofit.TypefaceHelper
import app.state.StateHolder

import dramerex.ap1
import dramerex.dp0
import dramerex.l93
import dramerex.nb3
import dramerex.v92
import dramerex.vv1

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Trace

import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.work.impl.model.o_2

import com.airbnb.lottie.t_2
import com.airbnb.lottie.z_2
import com.android.launcher3.Launcher
import com.android.launcher3.allapps.AllAppsTransitionController
import com.android.launcher3.allapps.BaseAllAppsContainerView
import com.android.launcher3.allapps.DiscoveryBounce
import com.android.launcher3.dragndrop.BaseItemDragListener
import com.android.launcher3.dragndrop.LauncherDragController
import com.android.launcher3.folder.PreviewBackground
import com.android.launcher3.icons.IconCache
import com.google.android.ads.nativetemplates.TemplateView

import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.util.concurrent.Semaphore

import kotlinx.coroutines.Job

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class DeferredRunnable
    (val target: Any?, val kind: Int) : Runnable {
    // Each kind casts target to a fixed type, so a wrong target throws ClassCastException. Kinds
    // not listed, including values above 28, fall through to the IconCache call at the end.
    override fun run() {
        if (kind == 0) {
            // NativeAdManager.reloadTask
            val m: NativeAdManager = target as NativeAdManager
            m.ready = false
            // loadAd starts nothing while a load is in flight or an ad is already held.
            m.loadAd()
            return
        }
        if (kind == 1) {
            val mgr: AdPlacementManager = target as AdPlacementManager
            // Acts only while isPaused is set. Clearing it afterwards makes later runs no-ops
            // until something sets it again. The second fillAds, with the window end extended by
            // 6, runs only when the first returns true.
            if (mgr.isPaused) {
                if (mgr.fillAds(mgr.adCount, mgr.windowEnd)) {
                    mgr.fillAds(mgr.adCount, mgr.windowEnd + 6)
                }
                mgr.isPaused = false
            }
            return
        }
        if (kind == 2) {
            (target as ResultCallback).onSuccess(EmptyResult())
            return
        }
        if (kind == 3) {
            TemplateView.a(target as TemplateView)
            return
        }
        if (kind == 4) {
            val p = target as FontMetadataLoader
            // Nothing is fetched when no callback is registered.
            synchronized(p.lock) {
                if (p.callback == null) {
                    return
                }
            }
            try {
                val fontResult = p.fetchFont()
                val resultCode = fontResult.resultCode

                if (resultCode == 2) {
                    synchronized(p.lock) {
                    }
                }

                // Any nonzero result code becomes an exception, which the catch below reports
                // through reportFailure.
                if (resultCode != 0) {
                    throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                }

                // Every Trace.beginSection is paired with an endSection in a finally block, so the
                // nested sections stay balanced even when building throws.
                val metadataRepo = try {
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val context = p.context
                    val fonts = arrayOf(fontResult)
                    Trace.beginSection(org.slf4j.helpers.g_2.z0("TypefaceCompat.createFromFontInfo"))
                    val typeface: Typeface? = try {
                        TypefaceHelper.impl.E(context, fonts, 0)
                    } finally {
                        Trace.endSection()
                    }
                    val buffer = androidx.credentials.n_2.V(p.context, fontResult.uri)
                    // Both the file buffer and the typeface are required; either being null is
                    // reported as a failure.
                    if (buffer == null || typeface == null) {
                        throw RuntimeException("Unable to open file.")
                    }

                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    try {
                        o_2(
                            typeface,
                            Analytics.readMetadata(buffer)
                        )
                    } finally {
                        Trace.endSection()
                    }
                } finally {
                    Trace.endSection()
                }

                // The callback is read again under the lock because it may have been cleared since
                // the first check; cleanUp runs after both success and failure.
                synchronized(p.lock) {
                    p.callback?.handleEvent(metadataRepo)
                }
                p.cleanUp()
                return
            } catch (t: Throwable) {
                synchronized(p.lock) {
                    p.callback?.reportFailure(t)
                }
                p.cleanUp()
            }
            return
        }
        if (kind == 5) {
            val streams = target as StateHolder
            streams.setState(9)
            streams.dispatch()
            return
        }
        if (kind == 6) {
            androidx.compose.material.ripple.m_2.a(target as androidx.compose.material.ripple.m_2)
            return
        }
        if (kind == 7) {
            val m = target as CredentialProviderBeginSignInController
            val callback = m.callback
            // Kinds 7 to 10 each report a fixed unknown-credential error to the controller's
            // callback.
            val unknownError = GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
            callback.onError(unknownError)
            return
        }
        if (kind == 8) {
            val m = target as CredentialProviderCreatePasswordController
            // A null callback here throws, the same way an uninitialized lateinit property would.
            val callback = m.h ?: throw UninitializedPropertyAccessException("lateinit property callback has not been initialized")
            val unknownError = CreateCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
            (callback as androidx.credentials.f_2).a(unknownError)
            return
        }
        if (kind == 9) {
            val m = target as CredentialProviderGetSignInIntentController
            val callback = m.callback
            val unknownError = GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
            callback.onError(unknownError)
            return
        }
        if (kind == 10) {
            val m = target as androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.d_2
            val callback = m.d()
            val unknownError =  CreateCredentialUnknownException("No provider data returned.")
            (callback as androidx.credentials.f_2).a(unknownError)
            return
        }
        if (kind == 11) {
            (target as Job?)?.cancel()
            return
        }
        if (kind == 12) {
            ap1.a(target as ap1)
            return
        }
        if (kind == 13) {
            (target as dp0).b()
            return
        }
        if (kind == 14) {
            (target as HttpURLConnection).disconnect()
            return
        }
        if (kind == 15) {
            (target as l93).a()
            return
        }
        if (kind == 16) {
            (target as nb3).d()
            return
        }
        if (kind == 17) {
            (target as v92).c()
            return
        }
        if (kind == 18) {
            (target as vv1).c()
            return
        }
        if (kind == 19) {
            (target as ByteArrayInputStream).close()
            return
        }
        if (kind == 20) {
            val c = target as t_2
            val _compositionLock: Semaphore = c.N
            val lottieDrawable = c.p
            // Runs only when a drawable is attached. Progress is applied while holding the
            // composition semaphore, and an interrupted wait returns without setting it.
            if (lottieDrawable != null) {
                try {
                    _compositionLock.acquire()
                    lottieDrawable.setProgress(c.b.b())
                } catch (e: InterruptedException) {
                    return
                } finally {
                    _compositionLock.release()
                }
            }
            return
        }
        if (kind == 21) {
            (target as z_2).c()
            return
        }
        if (kind == 22) {
            AllAppsTransitionController.a(target as AllAppsTransitionController)
            return
        }
        if (kind == 23) {
            BaseAllAppsContainerView.f(target as BaseAllAppsContainerView)
            return
        }
        if (kind == 24) {
            DiscoveryBounce.a(target as Launcher)
            return
        }
        if (kind == 25) {
            (target as BaseItemDragListener).removeListener()
            return
        }
        if (kind == 26) {
            (target as ValueAnimator).start()
            return
        }
        if (kind == 27) {
            (target as LauncherDragController).cancelDrag()
            return
        }
        if (kind == 28) {
            PreviewBackground.a(target as PreviewBackground)
            return
        }
        // Reached for every kind not matched above.
        IconCache.g(target as IconCache)
    }

}
