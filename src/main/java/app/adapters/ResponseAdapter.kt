package app.adapters

import android.text.Editable
import androidx.appcompat.widget.x1_2
import androidx.databinding.j_2
import app.stream.CallbackAdapter
import app.ui.binding.SearchScreenWithCardsBinding
import com.ralvolia.core.ui.recyclerview.flow.lm.Alignment
import com.ralvolia.feature.search2.ui.main.SearchSuggestViewModel
import java.lang.reflect.Type
import kotlinx.coroutines.CancellableContinuation
import logcontext.ContextMapAdapter
import org.slf4j.helpers.a_2
import retrofit2.O_2
import retrofit2.e_2
import retrofit2.g_2
import retrofit2.h_2
import retrofit2.i_2
import retrofit2.x_2
import textinput.TextChangedListener

/**
 * Shared implementation behind several callbacks; [target] holds the object each of them acts on.
 */
class ResponseAdapter : x1_2, TextChangedListener, g_2, h_2, j_2, ContextMapAdapter {

    /**
     * Each method casts target to the type it needs, so the adapter must be built with the
     * matching object or a ClassCastException follows.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    // Kind 3 keeps a per-thread map, any other kind keeps the centre alignment.
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                ThreadLocal<Any>()
                target = a_2()
            }
            else -> target = Alignment.CENTER
        }
    }

    constructor()

    override fun a(): Type = target as Type

    override fun afterTextChanged(s: Editable) {
        val viewModel = target as SearchSuggestViewModel
        viewModel.onQueryChanged(s, false)
    }

    override fun b() {
        // The dirty flag is changed under the binding's lock, but requestRebind runs after the
        // lock is released.
        val binding = synchronized(target as SearchScreenWithCardsBinding) {
            val locked = target as SearchScreenWithCardsBinding
            // ORs in 2L and keeps any flags that are already pending.
            locked.dirtyFlags = locked.dirtyFlags or 2L
            locked
        }
        binding.requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun copyContextMap(): Map<Any?, Any?>? {
        val map = (target as a_2).get() as Map<Any?, Any?>?
        if (map != null) {
            // Returns a copy so callers cannot change this thread's map; null if this thread has
            // none.
            return HashMap(map)
        }
        return null
    }

    override fun clear() {
        val threadLocal = target as a_2
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            // After remove, get on this thread returns null until setContextMap runs again.
            threadLocal.remove()
        }
    }

    override fun setContextMap(map: Map<Any?, Any?>) {
        // Stores a copy, so later edits to the caller's map do not reach this thread.
        val copy = HashMap(map)
        (target as a_2).set(copy)
    }

    override fun e(call: x_2): Any {
        // The future is wrapped in the callback and then returned, so results passed to the
        // callback reach the caller.
        val future = i_2(call)
        call.a(CallbackAdapter(future, 7))
        return future
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(call: e_2, t: Throwable) {
        val continuation = target as CancellableContinuation<Any?>
        continuation.resumeWith(Result.failure(t))
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(call: e_2, response: O_2) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.success(response))
    }
}
