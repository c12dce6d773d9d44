/*
 * Rectangle given by two SpatialOffset corners. The secondary constructor builds one from a Bounds
 * and tags both corners with G_2.a.
 */
package spatial

import geometry.Bounds
import me.saket.telephoto.zoomable.internal.G_2

data class SpatialRect(
    val topLeft: SpatialOffset,
    val bottomRight: SpatialOffset
) {

    constructor(rect: Bounds) : this(
        topLeft = SpatialOffset(
            rect.topLeft(),
            space = G_2.a
        ),
        bottomRight = SpatialOffset(
            rect.bottomRight(),
            space = G_2.a
        )
    )

}
