/*
 * Wraps a map as a Value2 whose text is the map's text.
 */
package value

data class MapValue2(val map: Map<*, *>): Value2() {
    override fun toString(): String = map.toString()
}
