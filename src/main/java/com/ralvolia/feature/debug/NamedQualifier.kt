package com.ralvolia.feature.debug

import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2

/** Simple name-based qualifier */
data class NamedQualifier(val name: String) : ViewUtils2() {

    /**
     * Gives the qualifier the display form Named(name=...) instead of the generated one.
     */
    override fun toString(): String = "Named(name=$name)"
}
