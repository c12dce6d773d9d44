/*
 * Pairs a page id with a click callback and composable content, and compares and hashes all three.
 * Lambdas that don't override equals compare by reference, so equal ids with separately created
 * lambdas give unequal Screens.
 */
package app.search.ui

import androidx.compose.runtime.Composable

class Screen(val id: String, val onPageClick: () -> Unit, val content: @Composable () -> Unit) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Screen) return false

        if (id != other.id) return false
        if (onPageClick != other.onPageClick) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + onPageClick.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "Screen(id=$id, onPageClick=$onPageClick, content=$content)"
    }
}
