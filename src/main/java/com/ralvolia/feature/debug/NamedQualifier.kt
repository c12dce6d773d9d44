/*
 * Qualifier named by a plain string, printed as Named(name=...).
 */
package com.ralvolia.feature.debug

/** Simple name-based qualifier */
data class NamedQualifier(val name: String) : QualifierInfo() {

    override fun toString(): String = "Named(name=$name)"
}
