package com.ralvolia.news.core.ui.compose.settings

import androidx.compose.runtime.MutableState
import app.flow.PreferenceStore

/**
 * Updates [paramB] with a toggled value and stores it in [paramA] under the key selected by [origin].
 */
class PreferenceToggleHandler(@JvmField val paramA: PreferenceStore, @JvmField val paramB: MutableState<Boolean>, @JvmField val origin: Int) : (Boolean) -> Unit {
    /**
     * Applies the toggled value.
     */
    override fun invoke(p1: Boolean) {
        // The UI state is set before the value is stored. Origins 0–2 have their own keys, and any
        // other origin writes the preferred-source key.
        when (origin) {
            0 -> {
                paramB.value = p1
                paramA.put("news_pref_scroll_navigation", p1)
            }

            1 -> {
                paramB.value = p1
                paramA.put("news_pref_handle_link", p1)
            }

            2 -> {
                paramB.value = p1
                paramA.put("news_pref_morning_brief_notif_enabled", p1)
            }

            else -> {
                paramB.value = p1
                paramA.put("news_pref_preferred_source_notif_enabled", p1)
            }
        }
    }
}
