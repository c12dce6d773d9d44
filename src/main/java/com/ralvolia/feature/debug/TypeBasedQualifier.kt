/*
 * Annotation-based qualifier that keeps the full and simple annotation names. Its toString prints
 * both names.
 */
package com.ralvolia.feature.debug

/** Type-based qualifier from annotation */
data class TypeBasedQualifier(
    val annotationClass: String,
    val annotationSimple: String
) : QualifierInfo() {

    override fun toString(): String =
        "TypeBased(annotationClass=$annotationClass, annotationSimple=$annotationSimple)"
}
