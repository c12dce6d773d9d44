// Stand-in for telephoto's shrunk zoomable internal G_2 (telephoto is not served): only the space a
// that SpatialRect tags its corners with.
package me.saket.telephoto.zoomable.internal

import spatial.SpatialSpace

object G_2 {
    @JvmField
    val a: SpatialSpace = SpatialSpace("content")
}
