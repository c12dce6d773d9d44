/*
 * Builds Coil cache keys from URIs, appending the night-mode bits of uiMode for android.resource
 * URIs so day and night resource variants get different keys.
 */
package app.cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyer : Keyer<Uri> {
    override fun key(uri: Uri, options: Options): String? {
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            uri.toString() +
                    "-${options.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)}"
        } else {
            uri.toString()
        }
    }
}
