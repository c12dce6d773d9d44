/*
 * Packs an integer selector and five untyped arguments into one Runnable, so a single class can
 * carry several different deferred calls. Either constructor fills the six fields once. run() then
 * picks a branch by the selector, casts each slot to the type that branch expects, and either
 * forwards them to one static method or, in branch 1, runs the work inline. Which slot a value
 * lands in depends on the constructor used, so the constructor, the selector and the casts must
 * agree.
 */
package app.tasks

import android.content.ContentResolver
import android.content.Context
import android.os.Trace
import android.view.View
import android.webkit.WebView

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.J_2
import androidx.lifecycle.O_2
import androidx.work.B
import androidx.work.D
import androidx.work.z_2

import com.android.launcher3.model.ModelWriter
import com.android.launcher3.model.data.ItemInfo
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.facebook.internal.security.OidcSecurityUtil
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.core.ComponentProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.remote.GrpcMetadataProvider
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.ui.view.l_2

import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import kotlinx.serialization.json.JsonObject

import org.slf4j.helpers.g_2

class DispatchRunnable : Runnable {

    /**
     * Picks the branch in run(); it is set once at construction and never changes.
     */
    @JvmField
    val selector: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val fifth: Any?

    constructor(
        activity: Any?,
        earliestTimeRangeStartDate: Any?,
        reason: Any?,
        startTime: Any?,
        endTime: Any?,
        flags: Int
    ) {
        // Each argument goes to the slot of the same position.
        this.selector = flags
        this.first = activity
        this.second = earliestTimeRangeStartDate
        this.third = reason
        this.fourth = startTime
        this.fifth = endTime
    }

    constructor(
        activity: Any?,
        earliestTimeRangeStartDate: String,
        reason: Any?,
        startTime: Any?,
        endTime: Any?,
        flags: Int
    ) {
        // Unlike the other constructor, the String argument goes to third and reason goes to
        // second. This matches run(), which reads a String from third in branch 0, branch 1 and
        // the default branch. Kotlin picks this overload whenever the second argument is
        // statically a String.
        this.selector = flags
        this.first = activity
        this.third = earliestTimeRangeStartDate
        this.second = reason
        this.fourth = startTime
        this.fifth = endTime
    }

    override fun run() {
        // Selectors 0 to 4 each have a branch, and any other value, negatives included, falls to
        // the last one. Every cast targets a non-null type, so a slot that is null or of the wrong
        // type throws before the call is made.
        when (this.selector) {
            0 -> OidcSecurityUtil.a(
                this.first as URL,
                this.second as Ref.ObjectRef<Unit>,
                this.third as String,
                this.fourth as ReentrantLock,
                this.fifth as Condition
            )
            1 -> {
                // The cast rejects a missing first argument before any work starts
                val worker = this.first as z_2
                val label = this.third as String
                val block = this.second as Function0<*>
                val liveData: J_2 = this.fourth as O_2
                val completer = this.fifth as CallbackToFutureAdapter.Completer<Any?>
                // Read once and reused in finally, so endSection runs exactly when beginSection
                // ran; Trace sections must be closed on the thread that opened them.
                val tracing = g_2.a0()
                try {
                    if (tracing) {
                        Trace.beginSection(g_2.z0(label))
                    }
                    try {
                        // On success the same value D.b goes to both liveData and the completer.
                        // Any Throwable, errors included, is wrapped in B for liveData and passed
                        // raw to setException, and is not rethrown.
                        block.invoke()
                        val success = D.b
                        liveData.i(success)
                        completer.set(success)
                    } catch (error: Throwable) {
                        liveData.i(B(error))
                        completer.setException(error)
                    }
                } finally {
                    // Closes the section even if i(), set() or setException() itself throws.
                    if (tracing) {
                        Trace.endSection()
                    }
                }
                return
            }
            // Branches 2 to 4 forward the slots in order, first to fifth, unlike the default
            // branch, which reads third before second.
            2 -> ModelWriter.e(
                this.first as ModelWriter,
                this.second as ItemInfo,
                this.third as ContentResolver,
                this.fourth as Array<StackTraceElement?>,
                this.fifth as ModelWriter.ModelVerifier
            )
            3 -> DefaultInAppMessageFullViewFactory.a(
                this.first as View,
                this.second as InAppMessageFullView,
                this.third as InAppMessageFull,
                this.fourth as Context,
                this.fifth as View
            )
            4 -> FirestoreClient.t(
                this.first as FirestoreClient,
                this.second as TaskCompletionSource<Any?>,
                this.third as Context,
                this.fourth as ComponentProvider,
                this.fifth as GrpcMetadataProvider
            )
            else -> VungleWebClient.e(
                this.first as l_2,
                this.third as String,
                this.second as JsonObject,
                this.fourth as VungleWebClient,
                this.fifth as WebView
            )
        }
    }
}
