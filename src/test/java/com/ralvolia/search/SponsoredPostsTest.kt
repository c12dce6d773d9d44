/*
 * Drives the sponsored posts flow under Robolectric, from the search intent to the list screen and
 * then to one post's page. Each screen is built from the intent the previous one started, taken
 * from that activity's shadow queue, so the steps must run in this order. The list row is clicked
 * through Compose semantics. On the post page, the test checks the loaded content, the share
 * intent and the reactions popup.
 */
package com.ralvolia.search

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.feature.AppFeatureResolver
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.search.ui.screens.search.EetSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 7: the sponsored posts list, opened from the search intent, and a post's page. */
@RunWith(RobolectricTestRunner::class)
class SponsoredPostsTest {

    /**
     * Searches the view tree depth-first and returns the first view that implements
     * ViewRootForTest, which hosts the Compose content. Children are visited in index order and
     * the search stops at the first match; it returns null when no view in the tree implements it.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun listShowsTheServicesPostsAndOneOpensWithItsContentAndTakesALike() {
        val app = bootApp()
        // The "screen" extra is the only thing added to the plain search intent.
        val search = AppFeatureResolver.createSearchIntent(app).putExtra("screen", "sponsored_posts")
        // setup() takes the activity through its start so that it launches the list. The sequence
        // below ends when nextStartedActivity returns null, so first() throws if the list intent
        // was never started.
        val dispatcher = Robolectric.buildActivity(EetSearchActivity::class.java, search).setup().get()
        // The list starts above the search screen.
        val listIntent = generateSequence { shadowOf(dispatcher).nextStartedActivity }
            .first { it.component!!.className == SponsoredPostsActivity::class.java.name }
        val list = Robolectric.buildActivity(SponsoredPostsActivity::class.java, listIntent).setup().get()
        settle()
        val headline = "Ten quiet towns worth a weekend trip"
        // The message is the whole list of visible texts, so a failure shows what was on screen.
        assertTrue(visibleTexts(list.window.decorView).toString(), headline in visibleTexts(list.window.decorView))
        // Each post's card names its affiliate beside the affiliate's icon.
        assertTrue("northwind" in visibleTexts(list.window.decorView))

        // Merged semantics put a row's texts and its click action on one node; the node picked is
        // the first whose Text entries include the headline exactly.
        val row = composeRoot(list.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == headline } }
        // The click action is invoked directly rather than through a touch; the !! fails the test
        // if the node has no action.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val postIntent = shadowOf(list).nextStartedActivity
        assertEquals(SponsoredPostActivity::class.java.name, postIntent.component!!.className)
        val page = Robolectric.buildActivity(SponsoredPostActivity::class.java, postIntent).setup().get()
        settle()
        assertTrue(headline in visibleTexts(page.window.decorView))
        // The cast throws unless the view model holds a loaded NetworkSuccess, which proves the
        // content has arrived.
        val content = (page.viewModel.uiModel.value as NetworkSuccess<SponsoredPostContent>).data
        assertEquals("https://content.example/read/northwind/p001", content.permalink)
        // The type name is lowercased before matching, so only the name's spelling matters. The
        // total of 10 is the count before the user reacts.
        assertEquals(10, content.reactions.first { it.type.name.lowercase() == "like" }.total)

        page.findViewById<View>(com.ralvolia.feature.search2.R.id.share_button)!!.performClick()
        // The started intent wraps the share intent in EXTRA_INTENT, and the shared text must be
        // the post's permalink.
        val share = shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(content.permalink, share.getStringExtra(Intent.EXTRA_TEXT))

        // Like, chosen in the reactions popup, shows as the bar's reaction and counts the user's own.
        val react = page.findViewById<View>(com.ralvolia.feature.search2.R.id.reactions_button)!!
        react.performClick()
        // Reads the latest popup on each call, so after the second click it sees the newly shown
        // popup, not the first one.
        fun popup() = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        // The test relies on Like being the popup's first child.
        popup().getChildAt(0).performClick()
        settle()
        assertEquals("Like", page.findViewById<TextView>(com.ralvolia.feature.search2.R.id.react_label)!!.text.toString())
        react.performClick()
        // 11 is the 10 likes from the content plus the user's own.
        assertTrue(visibleTexts(popup()).toString(), "Like (11)" in visibleTexts(popup()))
    }
}
