/*
 * Fills a Bundle with the post under the key "post". Mode 0 also sets "from_push" to true, while
 * any other mode stores only the post.
 */
package app.deeplink.article

import android.os.Bundle
import com.ralvolia.core.search.data.model.SponsoredPost

class BundleInitializer(
    val post: SponsoredPost,
    val mode: Int,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = when (mode) {
        0 -> {
            bundle.putParcelable("post", post)
            bundle.putBoolean("from_push", true)
        }
        else -> {
            bundle.putParcelable("post", post)
        }
    }
}
