package app.ads

import android.app.Activity

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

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
     * ClassCastException.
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
                    val alm = l.value as AdPlacementManager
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

        // Kinds 1 to 13 and the fall-through were the bundled SDKs' own deferred calls (datatransport,
        // WorkManager, Launcher3, Facebook, Mintegral, Crashlytics, Firestore, Vungle); no project code
        // creates them and the real libraries run theirs.
    }



}
