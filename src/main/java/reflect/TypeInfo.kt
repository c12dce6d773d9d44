/*
 * Compares types by their Kotlin type when one is present, falling back to the class only when
 * both lack it; hashCode follows the same choice so equal values hash alike.
 */
package reflect

import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo (val type: KClass<*>, val kotlinType: KType?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        return if (kotlinType == null) {
            if (other.kotlinType == null) type == other.type else false
        } else {
            kotlinType == other.kotlinType
        }
    }

    override fun hashCode(): Int {
        return kotlinType?.hashCode() ?: type.hashCode()
    }

    override fun toString(): String {
        return "TypeInfo(${kotlinType ?: type})"
    }
}
