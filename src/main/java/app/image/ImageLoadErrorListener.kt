package app.image

import coil.EventListener
import coil.request.ErrorResult
import coil.request.ImageRequest
import timber.log.Timber

class ImageLoadErrorListener : EventListener {
    override fun onStart(request: ImageRequest) {
    }

    // An IllegalStateException for images from the preview host is expected, so it is only logged at debug level
    override fun onError(request: ImageRequest, result: ErrorResult) {
        // Only an IllegalStateException whose String data contains the preview host drops to
        // debug; every other failure logs a warning with its throwable.
        if (result.throwable is IllegalStateException
            && request.data is String && (request.data as String).contains("opengraph.sample.example")
        )
            Timber.d("onError: image load failed for data, ${request.data}")
        else
            Timber.w(result.throwable, "onError: image load failed for data, ${request.data}")
    }
}
