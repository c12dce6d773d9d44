package tiledview

import app.stream.CropView

/** Asks the crop view's GL surface for a new frame when the renderer state changes. */
class RenderInvalidator(val cropView: CropView) : Runnable {
    override fun run() {
        cropView.glSurfaceView.requestRender()
    }
}
