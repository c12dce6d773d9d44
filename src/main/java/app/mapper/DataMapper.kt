/*
 * Converts an input value into another form chosen by kind: 0 wraps a byte array in a ByteBuffer,
 * 1 turns a file Uri into a File, 2 turns an HttpUrl into its string, 3 turns a resource id into
 * an android.resource Uri, 4 rewrites a name-based android.resource Uri into an id-based one, and
 * any other kind parses a String as a Uri. A null result means the input was not converted. The
 * data is cast to the type its kind expects, so a mismatch throws ClassCastException.
 */
package app.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.request.m_2
import coil.util.f_2
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

class DataMapper(val kind: Int) {

    fun map(data: Any, options: m_2): Any? {
        when (kind) {
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                data as Uri
                return when {
                    // When f_2.d accepts the Uri, null is returned before the scheme is checked.
                    f_2.d(data) -> null
                    data.scheme == null || data.scheme == "file" -> {
                        // Besides the h0 test on the path, at least one path segment must exist,
                        // otherwise null is returned.
                        if ((data.path ?: "").h0('/') && data.pathSegments.firstOrNull() != null) {
                            // The scheme is dropped and the File is built from the decoded path,
                            // not from a string starting with "file:".
                            val stripped = if (data.scheme != null) {
                                data.buildUpon().scheme(null).build()
                            } else {
                                data
                            }
                            File(stripped.path ?: "")
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            2 -> return (data as HttpUrl).toString()
            3 -> {
                // A Long or other Number is truncated to Int before the lookup.
                val resId = (data as Number).toInt()
                try {
                    // An unknown id makes getResourceEntryName throw NotFoundException, which is
                    // caught below and also yields null.
                    if (options.a.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://${options.a.packageName}/$resId")
            }
            4 -> {
                data as Uri
                if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                    val pkg = data.authority
                    if (!pkg.isNullOrBlank() && data.pathSegments.size == 2) {
                        val authority = data.authority ?: ""
                        // If the package is not installed this throws NameNotFoundException, which
                        // is not caught here.
                        val resources = options.a.packageManager.getResourcesForApplication(authority)
                        val id = resources.getIdentifier(
                            data.pathSegments[1],
                            data.pathSegments[0],
                            authority
                        )
                        // getIdentifier returns 0 when no resource matches, and check then throws
                        // IllegalStateException.
                        check(id != 0) { "Invalid android.resource URI: $data" }
                        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
                    } else {
                        return null
                    }
                } else {
                    return null
                }
            }
            else -> return Uri.parse(data as String)
        }
    }
}
