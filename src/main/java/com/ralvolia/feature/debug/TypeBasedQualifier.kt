package com.ralvolia.feature.debug

import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2

/** Type-based qualifier from annotation */
data class TypeBasedQualifier(
    val annotationClass: String,
    val annotationSimple: String
) : ViewUtils2() {

    /**
     * Shows both annotation fields so the qualifier prints as TypeBased(...).
     */
    override fun toString(): String =
        "TypeBased(annotationClass=$annotationClass, annotationSimple=$annotationSimple)"
}
