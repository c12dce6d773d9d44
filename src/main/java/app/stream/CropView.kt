/*
 * Keeps a pannable, zoomable window onto a tile source. setTileSource resets rotation and scale
 * and centres the view. Every later change, from a resize, a drag or a pinch, goes through apply,
 * which clamps scale and centre so the image covers the view, copies them into rendererState,
 * moves the preview with a matrix and runs rendererState's listener. rendererState must be set
 * before setTileSource is called, and scaleGestureDetector before the first touch; only
 * getTileSource checks for a missing rendererState.
 */
package app.stream

import android.content.Context
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import tiledview.RendererState
import tiledview.TileSource

/**
 * Pan-and-zoom view over an image: an ImageView drawn above the GL backdrop shows the source's
 * preview, always covering the whole view. Centre and crop are in rotated-image pixels.
 */
class CropView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ScaleGestureDetector.OnScaleGestureListener {
    @JvmField var invalidated: Boolean = false
    /**
     * Held while source, rotation and scale are written together in setTileSource.
     */
    @JvmField var lock: Any = Any()
    lateinit var releaseTask: Runnable
    lateinit var rendererState: RendererState
    lateinit var glSurfaceView: GLSurfaceView
    @JvmField var touchEnabled: Boolean = true
    /**
     * Scratch objects reused across calls; imageDims returns tempImageDims itself, so the next
     * call overwrites a caller's result.
     */
    @JvmField var tempEdges: RectF = RectF()
    @JvmField var tempPoint: FloatArray = floatArrayOf(0f, 0f)
    @JvmField var centerPosition: FloatArray = floatArrayOf(0f, 0f)
    @JvmField var tempCoefficients: FloatArray = floatArrayOf(0f, 0f)
    @JvmField var tempAdjustment: FloatArray = floatArrayOf(0f, 0f)
    @JvmField var tempImageDims: FloatArray = floatArrayOf(0f, 0f)
    lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Both are rebuilt from the source's rotation on each setTileSource.
     */
    @JvmField var rotateMatrix: Matrix = Matrix()
    @JvmField var inverseRotateMatrix: Matrix = Matrix()
    /**
     * Float centre kept between gestures so that sub-pixel drags add up; rendererState receives
     * truncated Int copies.
     */
    @JvmField var centerX: Float = 0f
    @JvmField var centerY: Float = 0f

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.MATRIX }
    /**
     * Last touch position in view pixels, the origin of the next drag step.
     */
    private var lastX = 0f
    private var lastY = 0f

    init {
        // -1 is MATCH_PARENT on both axes, so the preview spans the view and its matrix alone
        // decides placement.
        addView(imageView, LayoutParams(-1, -1))
    }

    /** Keeps the image above the GL surface added later. */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // The addView in init also lands here, with imageView itself, and is skipped.
        if (child !== imageView) imageView.bringToFront()
    }

    fun getTileSource(): TileSource? = if (::rendererState.isInitialized) rendererState.source else null

    /** Shows [source] centred, scaled to cover the view. */
    fun setTileSource(source: TileSource?) {
        synchronized(lock) {
            rendererState.source = source
            rendererState.rotation = source?.getRotation() ?: 0
            // Scale 0 is below any minimum, so the next apply sets the cover-fit scale.
            rendererState.scale = 0f
        }
        rotateMatrix.reset()
        rotateMatrix.setRotate(rendererState.rotation.toFloat())
        inverseRotateMatrix.reset()
        inverseRotateMatrix.setRotate(-rendererState.rotation.toFloat())
        // This must run after rotateMatrix is set, because a 90-degree rotation swaps width and
        // height.
        imageDims()
        centerX = tempImageDims[0] / 2
        centerY = tempImageDims[1] / 2
        imageView.setImageBitmap(source?.getPreview())
        apply()
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    /** Width and height of the rotated image, into tempImageDims. */
    private fun imageDims(): FloatArray {
        val source = getTileSource()
        tempImageDims[0] = (source?.getImageWidth() ?: 0).toFloat()
        tempImageDims[1] = (source?.getImageHeight() ?: 0).toFloat()
        // Rotating the point (w, h) by 90 degrees turns (4000, 3000) into (-3000, 4000), and abs
        // then gives 3000 by 4000.
        rotateMatrix.mapPoints(tempImageDims)
        tempImageDims[0] = Math.abs(tempImageDims[0])
        tempImageDims[1] = Math.abs(tempImageDims[1])
        return tempImageDims
    }

    /** Clamps scale and centre so the image covers the view, then updates the image matrix. */
    private fun apply() {
        val source = getTileSource() ?: return
        // Before layout there is no size to fit; onSizeChanged calls apply again once there is.
        if (width == 0 || height == 0) return
        val dims = imageDims()
        if (dims[0] <= 0f || dims[1] <= 0f) return
        // The larger of the two fit ratios, so both axes cover: a 1000x500 view over a 2000x2000
        // image gives max(0.5, 0.25) = 0.5.
        val minScale = maxOf(width / dims[0], height / dims[1])
        // The upper bound never falls below minScale, so a small image can go past MAX_SCALE when
        // that is needed to cover the view.
        val scale = rendererState.scale.coerceIn(minScale, maxOf(minScale, MAX_SCALE))
        rendererState.scale = scale
        val halfW = width / 2f / scale
        val halfH = height / 2f / scale
        // Half the visible span, in image pixels, bounds the centre: at scale 0.5 halfW is 1000,
        // so on a 2000-wide image centerX is pinned to 1000.
        centerX = centerX.coerceIn(halfW, maxOf(halfW, dims[0] - halfW))
        centerY = centerY.coerceIn(halfH, maxOf(halfH, dims[1] - halfH))
        rendererState.centerX = centerX.toInt()
        rendererState.centerY = centerY.toInt()
        val preview = source.getPreview()
        if (preview != null) {
            val m = Matrix()
            // Maps preview pixels to source pixels, then rotates. mapRect finds the rotated
            // bounds, whose top-left may be negative. The translate moves those bounds to the
            // origin and subtracts the centre, so after scaling the centre point lands mid-view.
            val toSource = source.getImageWidth().toFloat() / preview.width
            m.setScale(toSource, toSource)
            m.postRotate(rendererState.rotation.toFloat())
            tempEdges.set(0f, 0f, preview.width.toFloat(), preview.height.toFloat())
            m.mapRect(tempEdges)
            m.postTranslate(-tempEdges.left - centerX, -tempEdges.top - centerY)
            m.postScale(scale, scale)
            m.postTranslate(width / 2f, height / 2f)
            imageView.imageMatrix = m
        }
        // Runs after every clamp, including ones that changed nothing.
        rendererState.listener?.run()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        apply()
    }

    /** The visible part of the rotated image, in its pixels. */
    fun getCrop(): RectF {
        // Scale is 0 until apply has fitted a source; 1 is used then, which gives a crop the size
        // of the view.
        val scale = if (rendererState.scale > 0f) rendererState.scale else 1f
        val left = centerX - width / 2f / scale
        val top = centerY - height / 2f / scale
        return RectF(left, top, left + width / scale, top + height / scale)
    }

    /** The source image's size before rotation. */
    fun getSourceDimensions(): Point {
        val source = getTileSource()
        return Point(source?.getImageWidth() ?: 0, source?.getImageHeight() ?: 0)
    }

    fun getImageRotation(): Int = rendererState.rotation

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return false
        scaleGestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // When the first pointer lifts, the remaining one, at index 1, becomes the drag
                // origin, so the pan does not jump.
                val i = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
            }
            // Scale stays 0 until apply has fitted a source, and dividing by 0 would give
            // infinity.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && rendererState.scale > 0f) {
                // The screen delta divided by scale is in image pixels, and subtracting it makes
                // the content follow the finger: a 100 px drag to the right at scale 0.5 moves the
                // centre 200 px left.
                centerX -= (event.x - lastX) / rendererState.scale
                centerY -= (event.y - lastY) / rendererState.scale
                lastX = event.x
                lastY = event.y
                apply()
            }
        }
        // Returning true claims the gesture, so the view keeps receiving the rest of its events.
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The product may leave the allowed range; apply clamps it back.
        rendererState.scale *= detector.scaleFactor
        apply()
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

    override fun onScaleEnd(detector: ScaleGestureDetector) {}

    companion object {
        const val MAX_SCALE = 8f
    }
}
