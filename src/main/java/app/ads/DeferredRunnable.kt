package app.ads



import android.animation.ValueAnimator


import com.google.android.ads.nativetemplates.TemplateView

import java.io.ByteArrayInputStream
import java.net.HttpURLConnection

import kotlinx.coroutines.Job

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class DeferredRunnable
    (val target: Any?, val kind: Int) : Runnable {
    // Each kind casts target to a fixed type, so a wrong target throws ClassCastException. Kinds
    // not listed do nothing.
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
        if (kind == 3) {
            TemplateView.a(target as TemplateView)
            return
        }
        // Kinds 2 (an empty success result handed to a library callback), 5 (a library state
        // holder's state 9), 4 (emoji font loading), 6 (ripple), 7 to 10 (credential selector errors), 12 to
        // 18 and 20 and 21 (animation internals) were the libraries' own tasks; the real
        // libraries run theirs.
        if (kind == 11) {
            (target as Job?)?.cancel()
            return
        }
        if (kind == 14) {
            (target as HttpURLConnection).disconnect()
            return
        }
        if (kind == 19) {
            (target as ByteArrayInputStream).close()
            return
        }
        // Kinds 22 to 25, 27 and 28 and the fall-through were Launcher3's own tasks (all-apps
        // transition, discovery bounce, drag listener and controller, folder preview, icon cache);
        // no project code creates them.
        if (kind == 26) {
            (target as ValueAnimator).start()
            return
        }
    }

}
