package app.keys

import org.koin.core.qualifier.Qualifier

import org.koin.ext.getFullName
import kotlin.reflect.KClass

/**
 * Implementation of [Key] which uses [KClass]s to determine whether two keys
 * should be considered equivalent.
 */
class TypeKey(val type: KClass<*>) : Qualifier {
    /**
     * Computed once at construction; equality and hashing use this name rather than the KClass.
     */
    val typeName: String = type.getFullName()

    override val value: String get() = typeName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so null and every other Key type return false.
        if (other?.javaClass != TypeKey::class.java) return false

        other as TypeKey

        return typeName == other.typeName
    }

    override fun hashCode(): Int = typeName.hashCode()

    override fun toString(): String = typeName
}
