/*
 * Bundles a numbered action with two untyped arguments so it can be passed around as a no-argument
 * function and run later. Calling invoke picks a branch by kind, casts first and second to the
 * types that branch expects, and performs it: requesting a native ad, starting or closing screens,
 * forwarding a value to a callback, building an intent, or handling a back press. Any kind without
 * its own branch falls through to the back-press handling, so an unknown kind still needs a
 * Context and a MutableLongState. If the arguments do not match the kind, the casts throw
 * ClassCastException when invoke runs, not when the object is built.
 */
package ads.nativead

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast

import androidx.compose.runtime.MutableLongState

import com.amplitude.android.utilities.f_2
import com.ralvolia.core.iap.databinding.PremiumBannerBinding
import com.ralvolia.core.iap.ui.PremiumBannerView
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.feature.games.GamesLauncherActivity
import com.ralvolia.feature.review.dialog.domain.models.FAQ
import com.ralvolia.feature.review.dialog.domain.models.Rating
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search3.ui.activity.SearchActivity
import com.ralvolia.news.core.util.CustomTabUtils
import com.ralvolia.news.launcher.welcome.model.PreferredSource
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

import app.extensions.toSnakeCase
import app.feature.AppFeatureResolver
import app.article.compose.DeferredArticleDialog
import app.article.model.Article
import app.closures.SearchResultsFragment
import ui.strings.AdStrings

import kotlin.reflect.KClass

class DispatchAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    /**
     * Returns the value of the chosen branch's last expression, for example a list for kind 22, an
     * inflated binding for kind 23 and an intent for kind 27, so a caller that needs the result
     * must know the kind.
     */
    override fun invoke(): Any? = when (kind) {
        // NativeAdHolder.loadAd builds this kind when ad consent is not yet available, so the
        // stored request is sent once consent is ready.
        0 -> {
            val ad = first as NativeAdHolder
            val adRequest = second as NativeAdRequest
            ad.requestAd(adRequest)
        }
        1 -> {
            val context = first as Context

            val trace = second as (() -> Unit)?

            val launchIntent = f_2.s(GamesLauncherActivity::class, context, null, 6)

            // The class name loses at most one of each affix, in this order: EetHomeScreenActivity
            // becomes HomeScreenActivity, then HomeScreen, and finally Home, which then goes
            // through toSnakeCase.
            val className = context::class.java.simpleName
                .removePrefix("Eet")
                .removeSuffix("Activity")
                .removeSuffix("Fragment")
                .removeSuffix("Screen")

            launchIntent.putStartFrom(className.toSnakeCase())

            context.startActivity(launchIntent)

            // The optional callback runs only after startActivity has returned without throwing.
            trace?.invoke()
            Unit
        }
        2 -> {
            val fragment = first as SearchResultsFragment
            val item = second as SearchHistorySuggestItem
            val vm: SearchHistoryViewModel =
                fragment.resultsViewModel
            // The suggestion is removed by its text through the fragment's view model; the branch
            // returns Unit explicitly.
            vm.deleteSuggestion(item.text)
            Unit
        }
        3 -> {
            val dialog = first as DeferredArticleDialog
            val article = second as Article
            CustomTabUtils.openCustomTab(
                context = dialog.requireContext(),
                url = article.link
            )
            // The dialog is dismissed only after the custom tab has been opened, so its context is
            // still reachable when requireContext reads it.
            dialog.dismiss()
        }
        4 -> {
            val onUse = first as (PreferredSource) -> Unit
            val source = second as PreferredSource
            onUse(source)
        }
        // Kind 5 was ktor's own Url path computation (private urlString); kinds 6 to 21 were the
        // play-services credential controllers' own result and error hand-offs; the real libraries
        // run their own.
        22 -> {
            // The key's own type is in no file of the tree, so it is passed on as it is.
            val key = first
            val base = second as KClass<*>
            // Returns a one-element list that pairs the key with the class.
            listOf(key to base)
        }
        23 -> {
            val context = first as Context
            val binding = second as PremiumBannerView
            // Passing true attaches the inflated layout to the banner view right away, so the view
            // becomes the binding's parent.
            PremiumBannerBinding.inflate(LayoutInflater.from(context), binding, true)
        }
        24 -> {
            val onRate = first as (Rating) -> Unit
            val rating = second as Rating
            onRate(rating)
        }
        25 -> {
            val onRedirect = first as (Any?) -> Unit
            val faq = second as FAQ
            // Forwards the FAQ's click destination, not the FAQ itself.
            onRedirect(faq.onClickDestination)
        }
        26 -> {
            val activity = first as SponsoredPostsActivity
            val post = second as SponsoredPost
            // The third argument is always 0 in this branch.
            SponsoredPostsActivity.onPostClicked(activity, post, 0)
            Unit
        }
        27 -> {
            val context = first as SearchActivity
            val packageName = second as String
            // The result is either the intent with new-task and clear-top flags added, or an
            // IllegalStateException when no intent exists for the package; the intent is returned
            // and not started.
            val intent = AppFeatureResolver.findFeatureIntent(context, packageName) ?: error("feature not found")
            intent.addNewTaskClearTopFlags()
            intent
        }
        28 -> {
            val onClickCallback = first as (SponsoredLink) -> Unit
            val link = second as SponsoredLink
            onClickCallback(link)
        }
        else -> {
            val context = first as Context
            val lastBackPress = second as MutableLongState
            // With a stored time of 10000 ms, a press at 11000 leaves a gap of 1000, which is
            // under 2500, so the activity finishes; a press at 13000 leaves 3000, so the time is
            // stored and the toast is shown. A stored 0 always leads to the toast.
            val now = System.currentTimeMillis()
            // A second back press within 2.5 seconds closes the activity
            if (now - lastBackPress.longValue < 2500L) {
                (context as? Activity)?.finish()
            } else {
                // The time is stored only on the toast path, so the window counts from the last
                // toast. On the closing path a non-Activity context does nothing at all.
                lastBackPress.longValue = now
                Toast.makeText(
                    /* context  = */ context,
                    /* text     = */ AdStrings.toast_press_back_again_to_exit,
                    /* duration = */ Toast.LENGTH_SHORT
                ).show()
            }
            Unit
        }
    }
}
