/*
 * A Koin qualifier whose equality, hash and string form all come from its value string, so equal
 * strings make equal keys.
 */
package app.keys

import org.koin.core.qualifier.Qualifier

class StringKey(override val value: String) : Qualifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringKey) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
