package tiledview

/**
 * What the crop view shows: the source, the centre in rotated-image pixels, the rotation and the
 * scale (view pixels per image pixel; 0 means "fit on next layout"). [listener] runs on change.
 */
class RendererState {
    @JvmField var source: TileSource? = null
    @JvmField var centerX: Int = 0
    @JvmField var centerY: Int = 0
    @JvmField var rotation: Int = 0
    @JvmField var scale: Float = 0f
    @JvmField var listener: Runnable? = null
}
