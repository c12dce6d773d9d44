/*
 * Read-only list interface whose modifying operations each return a PersistentList result. Their
 * elements are typed Any? rather than elementType, so the signatures do not restrict what may be
 * added or set.
 */
package app.collections.immutable

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.e_2

interface PersistentList<out elementType : Any?> : ImmutableList2<elementType> {

    fun builder(): e_2

    fun add(index: Int, element: Any?): PersistentList<elementType>
    fun add(element: Any?): PersistentList<elementType>
    fun addAll(elements: Collection<Any?>): PersistentList<elementType>

    fun set(index: Int, element: Any?): PersistentList<elementType>
    fun removeAt(index: Int): PersistentList<elementType>
    fun removeAll(predicate: (Any?) -> Boolean): PersistentList<elementType>
}
