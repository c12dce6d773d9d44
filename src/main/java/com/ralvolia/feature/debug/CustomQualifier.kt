package com.ralvolia.feature.debug

import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2

/** Qualifier with a custom value */
data class CustomQualifier(val value: String) : ViewUtils2() {

    /**
     * Gives the qualifier the display form Custom(value=...) instead of the generated one.
     */
    override fun toString(): String = "Custom(value=$value)"
}
