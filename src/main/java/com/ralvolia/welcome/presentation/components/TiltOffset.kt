/*
 * Pairs two float states, and equality and hashing use the two State objects' own equals and
 * hashCode without reading their current values.
 */
package com.ralvolia.welcome.presentation.components

import androidx.compose.runtime.State

class TiltOffset(val x: State<Float>, val y: State<Float>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TiltOffset) return false
        if (x != other.x) return false
        if (y != other.y) return false
        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }

    override fun toString(): String {
        return "TiltOffset(x=$x, y=$y)"
    }
}
