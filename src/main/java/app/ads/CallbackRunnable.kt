package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.view.View

import androidx.work.c_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.g_2
import androidx.work.impl.i_2
import androidx.work.impl.model.k

import com.android.launcher3.Launcher
import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.android.launcher3.popup.PopupContainerWithArrow
import com.android.launcher3.popup.PopupPopulator
import com.android.launcher3.shortcuts.DeepShortcutView
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader

import java.io.File

import kotlin.Lazy

import org.json.JSONObject

/**
 * Runs one of several deferred calls, selected by [kind], on [target] and up to three further arguments.
 */
class CallbackRunnable(
    val kind: Int,
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Runnable {

    /**
     * Arguments are positional and are cast per kind, so a mismatched argument throws
     * ClassCastException. Kinds not listed fall through to the ViewOnClickListener call at the
     * end.
     */
    override fun run() {
        if (kind == 0) {
            val activity = target as Activity
            val pid = arg1 as String
            val ad = arg2 as NativeAd
            val mgr = arg3 as NativeAdManager

            val view = TemplateView(activity, pid)
            view.setNativeAd(ad)

            // Only the first cached ad notifies the listener, because the check is for a list size
            // of exactly 1. The listener's owner is assumed to be an AdPlacementManager.
            mgr.loadedAds.add(CachedAd(view, ad))
            if (mgr.loadedAds.size == 1) {
                val l = mgr.adListener
                if (l != null) {
                    val alm = l.owner as AdPlacementManager
                    // Setting isPaused before posting refreshTask keeps a second load from posting
                    // it again while one is pending.
                    if (alm.needsRefresh) {
                        if (!alm.isPaused) {
                            alm.isPaused = true
                            alm.handler.post(alm.refreshTask)
                        }
                    } else {
                        if (alm.isRunning) {
                            val snapshot = alm.placementSnapshot
                            // placementSnapshot must be set whenever isRunning is true; the !!
                            // throws otherwise.
                            alm.applyPlacement(snapshot!!)
                        }
                        alm.isStopped = true
                    }
                }
            }
            // loadAd requests nothing while loadedAds is non-empty.
            mgr.loadAd()
            return
        }

        if (kind == 1) {
            val arg1Ctx = arg1 as TransportContext
            val callback = arg2 as TransportScheduleCallback
            val event = arg3 as EventInternal
            val sched = target as DefaultScheduler
            DefaultScheduler.b(sched, arg1Ctx, callback, event)
            return
        }
        if (kind == 2) {
            val executables = target as List<g_2>
            val m = arg1 as k
            val c = arg2 as c_2
            val wtx = arg3 as WorkDatabase

            for (sched in executables) {
                sched.a(m.a)
            }
            i_2.b(c, wtx, executables)
            return
        }
        if (kind == 3) {
            val launcher = target as Launcher
            val v = arg1 as View
            val data = arg2 as Intent
            val info = arg3 as ItemInfo
            Launcher.I(launcher, v, data, info)
            return
        }
        if (kind == 4) {
            val deepShortcutView = target as DeepShortcutView
            val wi = arg1 as WorkspaceItemInfo
            // The shortcut info may be null.
            val shortcutInfo = arg2 as ShortcutInfo?
            val container = arg3 as PopupContainerWithArrow
            PopupPopulator.b(deepShortcutView, wi, shortcutInfo, container)
            return
        }
        if (kind == 5) {
            val wrapper = target as InAppPurchaseBillingClientWrapperV2V4
            val completionHandler = arg1 as Runnable
            val iapProductType = arg2 as InAppPurchaseUtils.IAPProductType
            val productIDs = arg3 as List<*>
            InAppPurchaseBillingClientWrapperV2V4.c(wrapper, completionHandler, iapProductType, productIDs)
            return
        }
        if (kind == 6) {
            val wrapper = target as InAppPurchaseBillingClientWrapperV5V7
            val completionHandler = arg1 as Runnable
            val iapProductType = arg2 as InAppPurchaseUtils.IAPProductType
            val productIDs = arg3 as List<*>
            InAppPurchaseBillingClientWrapperV5V7.b(wrapper, completionHandler, iapProductType, productIDs)
            return
        }
        if (kind == 7) {
            val adapter = target as MintegralMediationAdapter
            val configuration = arg1 as Map<*, *>
            val context = arg2 as Context
            val callback = arg3 as InitializationCompleteCallback
            MintegralMediationAdapter.a(adapter, configuration, context, callback)
            return
        }
        if (kind == 8) {
            val meta = target as UserMetadata
            val baseString = arg1 as String
            val keysAndValues = arg2 as Map<*, *>
            val newKeys = arg3 as List<*>
            UserMetadata.c(meta, baseString, keysAndValues, newKeys)
            return
        }
        if (kind == 9) {
            val client = target as FirestoreClient
            val query = arg1 as Query
            val viewSnapshotListeners = arg2 as List<*>
            val callback = arg3 as TaskCompletionSource<*>
            FirestoreClient.i(client, query, viewSnapshotListeners, callback)
            return
        }
        if (kind == 10) {
            val bidManager = target as com.mbridge.msdk.config.manager.a_2
            val appKey = arg1 as String
            val context = arg2 as Context
            val cbUrl = arg3 as String
            com.mbridge.msdk.config.manager.a_2.a(bidManager, appKey, context, cbUrl)
            return
        }
        if (kind == 11) {
            // Context is stored as arg2 and the app id as arg1; the secondary constructor places
            // them this way.
            val context = arg2 as Context
            val appId = arg1 as String
            val callback2 = arg3 as Lazy<*>
            val initializer = target as VungleInitializer
            VungleInitializer.a(initializer, context, appId, callback2)
            return
        }
        if (kind == 12) {
            val file = target as File
            val pathStr = arg1 as BaseAdLoader.b
            val reqs = arg2 as DownloadRequest
            val loader = arg3 as BaseAdLoader
            BaseAdLoader.b.a(file, pathStr, reqs, loader)
            return
        }
        if (kind == 13) {
            val dlObj = target as DownloadRequest
            val adObj = arg1 as BaseAdLoader
            val dlPathStr = arg2 as BaseAdLoader.b
            val requestCallback = arg3 as com.vungle.ads.internal.downloader.a_2
            BaseAdLoader.b.c(dlObj, adObj, dlPathStr, requestCallback)
            return
        }
        // Handles every kind not matched above.
        val jsonObject = target as JSONObject
        val tag = arg1 as String
        val onclickListener = arg2 as ViewOnClickListener
        val viewText = arg3 as String
        ViewOnClickListener.a(jsonObject, tag, onclickListener, viewText)
    }

    /**
     * Takes the context before the app id but stores the app id as arg1 and the context as arg2,
     * with kind fixed at 11, which matches how run reads them back.
     */
    constructor(target: VungleInitializer, arg2: Context, arg1: String, arg3: Lazy<*>) : this(11, target, arg1, arg2, arg3)


}
