package sponsoredposts

import android.view.View
import com.ralvolia.feature.search.data.model.SponsoredPost

/** A screen that opens a sponsored post tapped in one of the old search's lists. */
interface SponsoredPostLauncher {
    fun onLaunchSponsoredPost(v: View, post: SponsoredPost, index: Int)
}
