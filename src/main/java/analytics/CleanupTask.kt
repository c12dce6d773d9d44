package analytics

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.compose.animation.core.F_2
import androidx.compose.animation.core.G_2
import androidx.compose.animation.core.Y_2
import androidx.compose.animation.core.Z_2
import androidx.compose.animation.core.c0_2
import androidx.compose.animation.core.d0_2
import androidx.compose.foundation.layout.T0
import androidx.compose.foundation.lazy.layout.Q_2
import androidx.compose.runtime.J_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.h0_2
import androidx.core.view.T_2
import androidx.core.view.b0_2
import androidx.lifecycle.D
import androidx.navigation.compose.i_2
import androidx.navigation.l_2
import com.ralvolia.feature.search3.ui.util.NetworkStateCallback
import me.saket.telephoto.zoomable.I_2
import me.saket.telephoto.zoomable.X_2

class CleanupTask(
    val kind: Int,
    val owner: Any,
    val target: Any
) : J_2 {
    /**
     * kind decides how owner and target are cast; a mismatched pair throws ClassCastException.
     */
    override fun dispose() {
        when (kind) {
            0 -> {
                val screenName = owner as String
                // The provider is called again here, so the comparison uses its current result.
                val params = (target as () -> Map<String, Any>?).invoke()
                // Clears the entry point only if it still belongs to this screen
                if (
                    ScreenAnalytics.screenParams.values.containsAll(params.orEmpty().values) &&
                    ScreenAnalytics.screenParams.keys.containsAll(params.orEmpty().keys) &&
                    ScreenAnalytics.startFrom == screenName
                ) {
                    // Both are reset together so a later screen never inherits stale params.
                    ScreenAnalytics.startFrom = null
                    ScreenAnalytics.screenParams = emptyMap()
                }
            }
            1 -> (owner as D).lifecycle.c(target as LifecycleDispatcher)
            2 -> (owner as G_2).a.j(target as F_2)
            3 -> (owner as d0_2).j.remove(target as d0_2)
            4 -> {
                val route = owner as d0_2
                val deferred = target as Z_2
                (deferred.b.value as Y_2?)?.let { route.i.remove(it.a) }
            }
            5 -> (owner as d0_2).i.remove(target as c0_2)
            6 -> {
                val holder = owner as T0
                val view = target as View
                // v counts users; with two users, the first dispose takes it 2 to 1 and keeps
                // everything; the second reaches 0 and detaches.
                if (--holder.v == 0) {
                    T_2.l(view, null)
                    b0_2.p(view, null)
                    view.removeOnAttachStateChangeListener(holder.w)
                }
            }
            7 -> (owner as Q_2).c.k(target)
            8 -> (owner as androidx.lifecycle.J_2).j(target as androidx.compose.runtime.livedata.a_2)
            9 -> (owner as Context).applicationContext.unregisterComponentCallbacks(target as androidx.compose.ui.platform.F_2)
            10 -> (owner as Context).applicationContext.unregisterComponentCallbacks(target as androidx.compose.ui.platform.G_2)
            11 -> (owner as D).lifecycle.c(target as androidx.lifecycle.compose.b_2)
            12 -> (owner as l_2).h.c(target as i_2)
            // Applied to every entry present at dispose time.
            13 -> ((owner as e1_2).value as List<l_2>).forEach {
                (target as androidx.navigation.compose.g_2).b().a(it)
            }
            // Throws if the callback is not registered, so this must run once per registration.
            14 -> (owner as ConnectivityManager).unregisterNetworkCallback(target as NetworkStateCallback)
            else -> {
                // Any kind above 14 lands here. The flag is true only for a non-null value above
                // zero; null or 0 gives false.
                val zoomState = (owner as X_2).a as I_2
                val value = zoomState.b.value as Float?
                (target as h0_2).value = value != null && value > 0f
            }
        }
    }
}
