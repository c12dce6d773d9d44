/*
 * Writes each callback value into one shared Compose MutableState, and the integer kind fixed at
 * construction decides how that value is cast or changed first. A value of the wrong type for its
 * kind throws ClassCastException at the cast.
 */
package ads.nativead

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import com.ralvolia.api.launcher.model.potd.LorneVan
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.admob.model.AdState
import com.google.firebase.Firebase
import com.google.firebase.auth.auth

class StateUpdater<T>(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (T) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T) {
        when (kind) {
            0 -> state.value = value as AdState
            1 -> {
                val ts = value as LayoutCoordinates
                // Stores the window position of the layout's top-left corner as an Offset, not the
                // coordinates object.
                state.value = ts.localToWindow(Offset.Zero)
            }
            2 -> state.value = value as Result<*>
            3 -> state.value = value as LorneVan
            // Kind 4 ignores the value and clears the state.
            4 -> state.value = null
            5 -> state.value = value as OneCall.Hourly
            else -> {
                val status = value as Boolean
                // A false value leaves the state unchanged.
                if (status) {
                    state.value = Firebase.auth.currentUser
                }
            }
        }
    }
}
