// Stand-in for the coordinate-space tag of telephoto's zoomable internals (telephoto is not served):
// SpatialOffset and SpatialRect only keep and compare it.
package spatial

class SpatialSpace(private val name: String) {
    override fun toString(): String = name
}
