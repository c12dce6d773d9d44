package androidx.lifecycle

import android.os.Bundle

/**
 * Saves and restores the state of the [SavedStateHandle] instances held by the view model
 * of a view model store owner.
 */
class SavedStateHandlesProvider(
    savedStateRegistry: androidx.savedstate.f_2,
    viewModelStoreOwner: q0
) : androidx.savedstate.e_2 {

    // Whether the state has been restored from the registry and not saved since.
    @JvmField
    var b = false

    // State taken from the registry, merged with any state restored before.
    @JvmField
    var c: Bundle? = null

    @JvmField
    val a: androidx.savedstate.f_2 = savedStateRegistry

    @JvmField
    val d: Lazy<e0_2> = lazy {
        viewModelStoreOwner.savedStateHandlesViewModel()
    }

    /**
     * Returns a [Bundle] which contains the restored state and the data provided by all
     * [SavedStateHandle] instances of the view model.
     *
     * @return [Bundle] containing the stored values.
     */
    override fun a(): Bundle {
        val savedState = Bundle()
        // Restored state is kept in the saved state.
        c?.let { savedState.putAll(it) }
        d.value.a.forEach { (key, handle) ->
            val savedStateProvider = handle.e.a()
            // This is an identity check against the shared empty Bundle, and handles returning it
            // add no key.
            if (savedStateProvider != Bundle.EMPTY) {
                savedState.putBundle(key, savedStateProvider)
            }
        }
        // Clearing b lets the next b() call merge the registry state again.
        b = false
        return savedState
    }

    fun b() {
        // Repeat calls do nothing until a() has run, so the state is merged at most once per save.
        if (!b) {
            val savedState = a.a("androidx.lifecycle.internal.SavedStateHandlesProvider")

            val restoredState = Bundle()
            // Entries read from the registry are added after the earlier state, so they win on
            // duplicate keys.
            this.c?.let { restoredState.putAll(it) }

            if (savedState != null) {
                restoredState.putAll(savedState)
            }

            this.c = restoredState
            b = true
            // Creates the view model right away
            d.value
        }
    }
}
