/*
 * Implements a Callable that binds one payload and an integer kind, so a deferred task can be
 * submitted to an executor or similar and run later. call casts the payload to the branch's type
 * and returns that task's result. Kinds 0 through 16 have their own branches, and any other value
 * runs the unclosed-ad branch.
 */
package app.dispatch3

import ads.bridge.ValueProvider
import dramerex.aa3
import dramerex.cj0
import dramerex.dp0
import dramerex.fi
import dramerex.fz2
import dramerex.re_2
import dramerex.ri0
import android.content.res.AssetFileDescriptor
import android.graphics.drawable.Drawable
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.d_2
import androidx.work.impl.model.g_2
import com.airbnb.lottie.l_2
import com.android.launcher3.notification.NotificationListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.rudderstack.android.ruddermetricsreporterandroid.internal.error.RootDetector
import com.vungle.ads.internal.session.UnclosedAdDetector
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/** Runs one of several deferred tasks, selected by [kind], against [payload]. */
class CallableDispatcher(
    val payload: Any?,
    val kind: Int,
) : Callable<Any?> {
    /**
     * Declares the checked exceptions for Java callers; Callable.call may throw any Exception, so
     * both pass through to whoever runs the task.
     */
    @Throws(FirebaseInstallationsException::class, IOException::class)
    override fun call(): Any? = when (kind) {
        0 -> JsReplyProxyWrapper(payload as JsReplyProxyBoundaryInterface)
        1 -> {
            val generator = (payload as g_2).a as WorkDatabase
            // Returns the stored alarm manager id and stores the next one, wrapping to 0 after Int.MAX_VALUE.
            val current = generator.B().y("next_alarm_manager_id")?.toInt() ?: 0
            val next = if (current == Int.MAX_VALUE) 0 else current + 1
            // The next id is written before current is returned, so calls that do not overlap each
            // get a different id; for example, a stored 7 leads to storing 8 and returning 7.
            generator.B().A(d_2("next_alarm_manager_id", next.toLong()))
            current
        }

        2 -> (payload as aa3).b()
        3 -> (payload as cj0).b()
        4 -> (payload as dp0).c()
        5 -> (payload as fz2).d()
        6 -> (payload as ValueProvider).get() as fi
        7 -> (payload as re_2).b()
        8 -> (payload as ri0).c()
        // Returns the descriptor unchanged after checking its type.
        9 -> payload as AssetFileDescriptor
        10 -> l_2.d(payload as ByteArrayInputStream, null)
        11 -> NotificationListener.c(payload as NotificationListener.NotificationsChangedListener)
        // mutate() returns a drawable whose state is no longer shared with others loaded from the
        // same resource.
        12 -> (payload as Drawable).mutate()
        13 -> CrashlyticsCore.b(payload as CrashlyticsCore)
        14 -> FirebaseInstallations.a(payload as FirebaseInstallations)
        15 -> (payload as ConfigStorageClient).read()
        16 -> (payload as RootDetector).c()
        else -> UnclosedAdDetector.b(payload as UnclosedAdDetector)
    }
}
