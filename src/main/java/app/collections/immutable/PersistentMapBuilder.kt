/*
 * Mutable map whose build call returns a PersistentMap.
 */
package app.collections.immutable

interface PersistentMapBuilder<keyType : Any?, valueType : Any?> : MutableMap<keyType, valueType> {
    fun build(): PersistentMap<keyType, valueType>
}
