package render

import app.stream.CropView

/** Queued on the GL thread when the activity ends: drops the renderer's source. */
class RenderTask(val cropView: CropView, val kind: Int) : Runnable {
    override fun run() {
        synchronized(cropView.lock) { cropView.rendererState.source = null }
    }
}
