/*
 * Map interface that can hand out a mutable builder for edits.
 */
package app.collections.immutable

interface PersistentMap<keyType : Any?, valueType : Any?> : Map<keyType, valueType> {
    fun builder(): PersistentMapBuilder<keyType, valueType>
}
