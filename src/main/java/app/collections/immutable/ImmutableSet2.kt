/*
 * Read-only set contract that the persistent set type builds on.
 */
package app.collections.immutable

interface ImmutableSet2<elementType : Any?> : Set<elementType>
