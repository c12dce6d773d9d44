package composeutil

import androidx.compose.runtime.Composer

/** Group helpers for lowered Compose code written in Java. */
object ComposerGroups {
    /** Closes the current replace group, opens the next one under [key] and returns its remembered value. */
    @JvmStatic
    fun nextRememberedValue(composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Boolean, key: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
