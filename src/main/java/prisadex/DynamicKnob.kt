package prisadex

import androidx.compose.foundation.lazy.s_2
import app.ui.animation.AutoSpec

/**
 * Dynamic knob driven by an [s_2] state.
 *
 * @param state the interaction state from which the dynamic state will be derived
 */
class DynamicKnob(
    val state: s_2
) {
    val knobType: AutoSpec = AdDismissCallback.defaultKnobType

    /** True while either of the state's flags d() or b() is set. */
    fun isActive(): Boolean {
        return state.d() || state.b()
    }

    /**
     * Two knobs are equal only when both knobType and state are equal. hashCode combines the same
     * two fields, so equal knobs always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicKnob) return false
        if (knobType != other.knobType) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        var result = knobType.hashCode()
        // Standard 31-multiplier mix. For example, hashes 2 and 5 give 31 * 2 + 5 = 67.
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "Dynamic(knobType=$knobType, state=$state)"
    }
}
