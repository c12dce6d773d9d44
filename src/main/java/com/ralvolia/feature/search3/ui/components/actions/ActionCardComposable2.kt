/*
 * Adapts a four-argument composable call to g_2.a. It passes the card and index, two nulls and
 * masked change flags. instance is one shared object.
 */
package com.ralvolia.feature.search3.ui.components.actions

import androidx.compose.runtime.Composer
import com.ralvolia.feature.search3.data.model.ActionCard
import org.slf4j.helpers.g_2

class ActionCardComposable2 : (ActionCard, Int, Composer, Int) -> Unit {

    override fun invoke(actionCard: ActionCard, index: Int, composer: Composer, changed: Int) {
        // changed and 0x7e keeps only bits 1 through 6. For example, 0xFF becomes 0x7E and 1
        // becomes 0.
        g_2.a(actionCard, index, null, null, composer, changed and 0x7e)
    }

    companion object {
        val instance = ActionCardComposable2()
    }
}
