// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members it calls.
package ads.bridge

import android.os.Bundle

interface BundleHandler {
    suspend fun handleBundle(bundle: Bundle)
}
