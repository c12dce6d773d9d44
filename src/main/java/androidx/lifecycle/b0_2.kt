/*
 * A factory that ignores the requested class and extras; every call creates a new e0_2.
 */
package androidx.lifecycle

class b0_2 : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : k0_2> c(modelClass: Class<T>, extras: e1.e_2): T {

        return e0_2() as T
    }
}
