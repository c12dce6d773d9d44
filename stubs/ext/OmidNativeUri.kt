// Stand-in for the IAB Open Measurement SDK's native bridge, which no registry serves: it receives
// "omid-native" messages from the measurement script. With no measurement service present, the
// message is only logged.
package ext

import android.net.Uri
import android.util.Log

fun onOmidNativeUri(uri: Uri) {
    Log.d("OMID", "omid-native message ignored: ${uri.host}")
}
