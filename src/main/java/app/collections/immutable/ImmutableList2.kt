/*
 * Read-only list contract that the persistent list type builds on.
 */
package app.collections.immutable

interface ImmutableList2<out elementType : Any?> : List<elementType>
