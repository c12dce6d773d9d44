/*
 * ResponseAdapter lets one class serve as a text-change listener, a binding change listener, a
 * Retrofit callback and a per-thread context map, depending on which interface the caller uses.
 * Each callback casts [target] to the type it needs, so the constructor used must match the role:
 * a search view model, a SearchScreenWithCardsBinding, a CancellableContinuation, or the kind-3
 * InheritableThreadLocal. The context-map methods share that thread-local, and copyContextMap
 * returns null until setContextMap has run on the thread.
 */
package app.adapters

import android.text.Editable
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.binding.SearchScreenWithCardsBinding
import com.ralvolia.core.ui.recyclerview.flow.lm.Alignment
import com.ralvolia.feature.search2.ui.main.SearchSuggestViewModel
import kotlinx.coroutines.CancellableContinuation
import logcontext.ContextMapAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared implementation behind several callbacks; [target] holds the object each of them acts on.
 */
class ResponseAdapter : TextViewBindingAdapter.AfterTextChanged, Callback<Any?>, InverseBindingListener, ContextMapAdapter {

    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    // Kind 3 keeps a per-thread map, any other kind keeps the centre alignment.
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                target = InheritableThreadLocal<Any?>()
            }
            else -> target = Alignment.CENTER
        }
    }

    constructor()

    override fun afterTextChanged(s: Editable) {
        // The edited text goes to the view model as the new query, with false as the second
        // argument.
        val viewModel = target as SearchSuggestViewModel
        viewModel.updateQuery(s, false)
    }

    override fun onChange() {
        // Bit 2 is set in the dirty flags while holding the binding's monitor, and the rebind is
        // requested after the lock is released.
        val binding = synchronized(target as SearchScreenWithCardsBinding) {
            val locked = target as SearchScreenWithCardsBinding
            locked.mDirtyFlags = locked.mDirtyFlags or 2L
            locked
        }
        // requestRebind is protected in ViewDataBinding, so it is reached by reflection.
        ViewDataBinding::class.java.getDeclaredMethod("requestRebind")
            .apply { isAccessible = true }
            .invoke(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun copyContextMap(): Map<Any?, Any?>? {
        // A HashMap copy is returned, so changes by the caller do not reach the stored map; null
        // when no map is set for this thread.
        val map = (target as ThreadLocal<Any?>).get() as Map<Any?, Any?>?
        if (map != null) {
            return HashMap(map)
        }
        return null
    }

    override fun clear() {
        // When no map is set, nothing happens; otherwise the map is emptied and the thread's entry
        // is removed.
        val threadLocal = target as ThreadLocal<Any?>
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            threadLocal.remove()
        }
    }

    override fun setContextMap(map: Map<Any?, Any?>) {
        // The map is copied before storing, so later changes to the argument are not seen; threads
        // started afterwards inherit a reference to this same copy.
        val copy = HashMap(map)
        (target as ThreadLocal<Any?>).set(copy)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Retrofit calls onFailure only for transport or conversion errors, so the continuation
        // resumes with that exception.
        val continuation = target as CancellableContinuation<Any?>
        continuation.resumeWith(Result.failure(t))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.success(response))
    }
}
