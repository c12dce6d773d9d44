package app.cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.m_2

class UriCacheKeyer : Keyer<Uri> {
    override fun key(uri: Uri, options: m_2): String? {
        // Android-resource URIs can resolve differently in night mode, so the night bits of uiMode
        // are added to the key. For example, night mode appends "-32". Other schemes key on the
        // plain URI string.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            uri.toString() +
                    "-${options.a.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)}"
        } else {
            uri.toString()
        }
    }
}
