package com.ralvolia.feature.debug

/** Qualifier with a custom value */
data class CustomQualifier(val value: String) : QualifierInfo() {

    /**
     * Gives the qualifier the display form Custom(value=...) instead of the generated one.
     */
    override fun toString(): String = "Custom(value=$value)"
}
