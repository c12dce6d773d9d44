/*
 * Abstract base that only stores a string type tag for subclasses.
 */
package app.types

abstract class TypedItem(val type: String) {
}
