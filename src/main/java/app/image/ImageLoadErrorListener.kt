package app.image

import coil.d_2
import coil.request.e_2
import coil.request.j_2
import timber.log.Timber

class ImageLoadErrorListener : d_2 {
    override fun onStart() {
    }

    // An IllegalStateException for images from the preview host is expected, so it is only logged at debug level
    override fun a(request: j_2, result: e_2) {
        // Only an IllegalStateException whose String data contains the preview host drops to
        // debug; every other failure logs a warning with its throwable.
        if (result.c is IllegalStateException
            && request.b_4 is String && (request.b_4 as String).contains("opengraph.sample.example")
        )
            Timber.d("onError: image load failed for data, ${request.b_4}")
        else
            Timber.w(result.c, "onError: image load failed for data, ${request.b_4}")
    }
}
