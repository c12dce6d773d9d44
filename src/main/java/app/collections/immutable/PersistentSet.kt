/*
 * Set type marking persistent sets within the immutable set contract.
 */
package app.collections.immutable

interface PersistentSet<elementType : Any?> : ImmutableSet2<elementType>
