/*
 * Holds eight untyped fields filled by one of three constructors: an OM ad-session setup (use
 * case, WebView, script, verification resources, reference data, context type), a work-runner
 * setup (configuration, executor, foreground processor, database, WorkSpec, tags, application
 * context), or all null. Each method casts the fields back to the type it needs. It works only
 * when they hold matching objects and otherwise throws ClassCastException. The adapter methods
 * read workDatabase as an ordered list of V_2 entries whose e counts map flat positions, processor
 * as an identity map from view holders to entries, and statusTracker as the h_2 whose restoration
 * policy they update.
 */
package app.adsession

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.lazy.layout.S_2
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.v_2
import androidx.recyclerview.widget.I0_2
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import androidx.recyclerview.widget.V_2
import androidx.recyclerview.widget.h_2
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.z_2
import app.util.AppHelpers
import app.work.WorkTaskExecutor
import com.iab.omid.library.mmadbridge.adsession.AdSessionContextType
import io.fentevan.domain.usecase.SessionUseCase
import java.util.IdentityHashMap
import java.util.UUID

class AdSession : v_2 {
    // The same fields back the ad session, the worker builder and the adapter lookups below.
    @JvmField
    var statusTracker: Any? = null

    @JvmField
    var workTaskExecutor: Any? = null

    @JvmField
    var schedulers: Any? = null

    @JvmField
    var processor: Any? = null

    @JvmField
    var workDatabase: Any? = null

    @JvmField
    var workSpecDao: Any? = null

    @JvmField
    var appContext: Any? = null

    @JvmField
    var commandQueue: Any? = null

    constructor(
        sessionUseCase: SessionUseCase?,
        webView: WebView?,
        scriptContent: String?,
        verificationScriptResources: List<*>?,
        sessionContent: String?,
        customReferenceData: String?,
        adSessionContextType: AdSessionContextType?
    ) {
        // Both collections are created even when no resources are given, so a null resource list
        // leaves them empty rather than null.
        val resources = ArrayList<Any?>()
        schedulers = resources
        val resourcesById = HashMap<String, VerificationScriptResource>()
        processor = resourcesById
        statusTracker = sessionUseCase
        workTaskExecutor = webView
        workDatabase = scriptContent
        commandQueue = adSessionContextType
        if (verificationScriptResources != null) {
            resources.addAll(verificationScriptResources)
            for (item in verificationScriptResources) {
                // Each element must be a VerificationScriptResource or the cast throws; each one
                // gets a new random UUID, so a resource passed twice is stored under two keys.
                val resource = item as VerificationScriptResource
                val id = UUID.randomUUID().toString()
                resourcesById[id] = resource
            }
        }
        appContext = sessionContent
        workSpecDao = customReferenceData
    }

    constructor(
        context: Context,
        configuration: Configuration,
        workTaskExecutor: WorkTaskExecutor,
        foregroundProcessor: androidx.work.impl.e_2,
        workDatabase: WorkDatabase,
        workSpec: WorkSpec,
        tags: ArrayList<String>
    ) {
        statusTracker = configuration
        this.workTaskExecutor = workTaskExecutor
        processor = foregroundProcessor
        this.workDatabase = workDatabase
        workSpecDao = workSpec
        schedulers = tags
        val applicationContext: Context = context.applicationContext
        appContext = applicationContext
        commandQueue = z_2(9)
    }

    constructor()

    /**
     * b and c reach through the S_2's d field to the TransformedTextFieldState and return its f
     * and e of the given value.
     */
    override fun a(function: (Any?) -> Unit) {
        (statusTracker as S_2).a(function)
    }

    override fun b(value: Long): Long {
        return ((statusTracker as S_2).d as TransformedTextFieldState).f(value)
    }

    override fun c(value: Long): Long {
        return ((statusTracker as S_2).d as TransformedTextFieldState).e(value)
    }

    /**
     * The result is PREVENT once any entry's adapter says PREVENT, or says PREVENT_WHEN_EMPTY
     * while that entry's e is 0, and ALLOW otherwise; for example ALLOW plus PREVENT_WHEN_EMPTY
     * with e = 0 gives PREVENT. d is called only when the result differs from the current policy.
     */
    fun updateRestorationPolicy() {
        val adapter = statusTracker as h_2
        val policyIterator = (workDatabase as ArrayList<*>).iterator()
        var policy: StateRestorationPolicy = StateRestorationPolicy.ALLOW
        while (policyIterator.hasNext()) {
            val v = policyIterator.next() as V_2
            val wrapperPolicy = v.c.stateRestorationPolicy
            if (wrapperPolicy == StateRestorationPolicy.PREVENT ||
                (wrapperPolicy == StateRestorationPolicy.PREVENT_WHEN_EMPTY && v.e == 0)
            ) {
                policy = StateRestorationPolicy.PREVENT
                break
            }
        }
        if (policy != adapter.stateRestorationPolicy) {
            adapter.d(policy)
        }
    }

    /**
     * Sums e over the entries before the given one, matched by identity: e values 3, 5, 2 with the
     * third entry passed give 8, and an entry not in the list gives the total, 10.
     */
    fun positionOffsetListener(wrapper: V_2): Int {
        var offset = 0
        for (item in workDatabase as ArrayList<*>) {
            val scheduler = item as V_2
            if (scheduler === wrapper) break
            offset += scheduler.e
        }
        return offset
    }

    /**
     * The stored a_2 is reused and flagged through c when that flag is clear; while it is set,
     * each call builds a new a_2(3) instead.
     */
    fun getComposeWrapper(position: Int): androidx.appcompat.widget.a_2 {
        var wrapper = workSpecDao as androidx.appcompat.widget.a_2
        if (wrapper.c) {
            wrapper = androidx.appcompat.widget.a_2(3)
        } else {
            wrapper.c = true
        }
        // Subtracts each entry's e until one exceeds what remains, then records that entry in d
        // and the remainder in b: with e values 3 and 5, position 4 leaves 1 after the first entry
        // and lands on the second with b = 1.
        var remaining = position
        val listIterator = (workDatabase as ArrayList<*>).listIterator()
        while (listIterator.hasNext()) {
            val next = listIterator.next() as V_2
            val spanCount = next.e
            if (spanCount > remaining) {
                wrapper.d = next
                wrapper.b = remaining
                break
            } else {
                remaining -= spanCount
            }
        }
        if (wrapper.d == null) {
            throw IllegalArgumentException(
                androidx.datastore.preferences.protobuf.a_2.i(position, "Cannot find wrapper for ")
            )
        } else {
            return wrapper
        }
    }

    /**
     * Lookup is by object identity, so only the exact view holder instance that was recorded
     * resolves; any other throws IllegalStateException.
     */
    fun requireWrapper(viewHolder: I0_2): V_2 {
        @Suppress("UNCHECKED_CAST")
        val adapter = (processor as IdentityHashMap<Any?, Any?>)[viewHolder] as V_2?
        if (adapter != null) {
            return adapter
        } else {
            throw IllegalStateException("Cannot find wrapper for " + viewHolder + ", seems like it is not bound by this adapter: " + this)
        }
    }

    companion object {
        @JvmStatic
        fun createNative(
            sessionUseCase: SessionUseCase?,
            scriptContent: String?,
            verificationScriptResources: List<*>?,
            sessionContent: String?,
            customReferenceData: String?
        ): AdSession {
            AppHelpers.checkNotNull(scriptContent, "OM SDK JS script content is null")
            AppHelpers.checkNotNull(verificationScriptResources, "VerificationScriptResources is null")
            // Null reference data passes; a non-null value passes up to 256 characters and throws
            // from 257. The session is built with no WebView and context type NATIVE.
            if (customReferenceData != null && customReferenceData.length > 256) {
                throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
            }
            return AdSession(
                sessionUseCase,
                null,
                scriptContent,
                verificationScriptResources,
                sessionContent,
                customReferenceData,
                AdSessionContextType.NATIVE
            )
        }
    }
}
