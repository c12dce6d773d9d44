package ads.nativead

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.X0_2
import androidx.compose.runtime.g0_2
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController

import com.amplitude.android.utilities.f_2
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

import app.dispatch2.TaskDispatcher
import app.extensions.toSnakeCase
import app.feature.resolveFeatureActivity
import app.article.compose.DeferredArticleDialog
import app.article.model.Article
import app.closures.SearchResultsFragment
import app.http.ParsedUrl
import app.registry.SuggestKey
import ui.strings.AdStrings

import kotlin.reflect.KClass
import kotlin.jvm.internal.Ref

/**
 * Runs one of several fixed actions chosen by kind, casting first and second to the types that
 * kind expects. A mismatched argument throws ClassCastException, and the return value depends on
 * the kind. Kinds outside 0 to 28 fall through to the back-press handling.
 */
class DispatchAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Used by NativeAdHolder.loadAd to send the request once ad consent is ready.
            val ad = first as NativeAdHolder
            val adRequest = second as NativeAdRequest
            ad.requestAd(adRequest)
        }
        1 -> {
            val context = first as Context

            val trace = second as (() -> Unit)?

            val launchIntent = f_2.s(GamesLauncherActivity::class, context, null, 6)

            // Suffixes are stripped in this order, one each. "EetMainFragmentActivity" loses
            // "Eet", then "Activity", then "Fragment", leaving "Main" before snake-casing.
            val className = context::class.java.simpleName
                .removePrefix("Eet")
                .removeSuffix("Activity")
                .removeSuffix("Fragment")
                .removeSuffix("Screen")

            launchIntent.putStartFrom(className.toSnakeCase())

            context.startActivity(launchIntent)

            // The callback runs only after startActivity has returned.
            trace?.invoke()
            Unit
        }
        2 -> {
            val fragment = first as SearchResultsFragment
            val item = second as SearchHistorySuggestItem
            // Throws if the fragment's view model is not a SearchHistoryViewModel.
            val vm =
                fragment.resultsViewModel.value as SearchHistoryViewModel
            vm.deleteSuggestion(item.text)
            Unit
        }
        3 -> {
            val dialog = first as DeferredArticleDialog
            val article = second as Article
            // The context is read before dismiss, since requireContext throws once the dialog is
            // no longer attached.
            CustomTabUtils.openCustomTab(
                context = dialog.requireContext(),
                url = article.link
            )
            dialog.dismiss()
        }
        4 -> {
            val onUse = first as (PreferredSource) -> Unit
            val source = second as PreferredSource
            onUse(source)
        }
        5 -> {
            val segments = first as java.util.ArrayList<*>
            val parsed = second as ParsedUrl
            val rawUrl = parsed.urlString
            // Returns the URL path without query or fragment, or "" when there are no segments or
            // no slash after the host. This assumes urlString starts with the protocol name
            // followed by "://".
            when {
                segments.isEmpty() -> ""
                else -> {
                    val index = rawUrl.indexOf('/', parsed.protocol.name.length + "://".length)
                    when (index) {
                        -1 -> ""
                        else -> {
                            // The search stops at whichever of '?' or '#' comes first. With
                            // neither, the path runs to the end.
                            val lastIndex =
                                rawUrl.indexOfAny(
                                    chars = "?#".toCharArray(),
                                    startIndex = index
                                )
                            if (lastIndex == -1) {
                                rawUrl.substring(index)
                            } else {
                                rawUrl.substring(index, lastIndex)
                            }
                        }
                    }
                }
            }
        }
        // Kinds 6 to 21 hand a credential result or error to the executor held by the controller.
        // Each pairs with a TaskDispatcher code or a dedicated runnable, and those pairings must
        // stay in step.
        6 -> {
            val controller = first as CredentialProviderBeginSignInController
            val response = second as GetCredentialResponse
            controller.f().execute(TaskDispatcher(17, controller, response))
        }
        7 -> {
            val controller = first as CredentialProviderBeginSignInController
            // The ref itself is passed, so the task reads whatever the ref holds when it runs, not
            // when it was queued.
            val error = second as Ref.ObjectRef<*>
            controller.f().execute(TaskDispatcher(18, controller, error))
        }
        8 -> {
            val controller = first as CredentialProviderBeginSignInController
            val error = second as GetCredentialUnknownException
            controller.f().execute(TaskDispatcher(16, controller, error))
        }
        9 -> {
            val controller = first as CredentialProviderCreatePasswordController
            val response = second as CreatePasswordResponse
            controller.i.execute(TaskDispatcher(19, controller, response))
        }
        10 -> {
            val controller = first as CredentialProviderCreatePasswordController
            val error = second as CreateCredentialException
            controller.i.execute(
                androidx.credentials.playservices.controllers.identityauth.createpassword.a_2(controller, error, 0)
            )
        }
        11 -> {
            val controller =
                first as CredentialProviderCreatePublicKeyCredentialController
            val response = second as CreatePublicKeyCredentialResponse
            controller.i.execute(TaskDispatcher(20, controller, response))
        }
        12 -> {
            val controller = first as CredentialProviderGetSignInIntentController
            val error = second as GetCredentialUnsupportedException
            controller.g().execute(TaskDispatcher(21, controller, error))
        }
        13 -> {
            val controller = first as CredentialProviderGetSignInIntentController
            val response = second as GetCredentialResponse
            controller.g().execute(TaskDispatcher(22, controller, response))
        }
        14 -> {
            val controller = first as CredentialProviderGetSignInIntentController
            val error = second as Ref.ObjectRef<*>
            controller.g().execute(TaskDispatcher(23, controller, error))
        }
        15 -> {
            val controller = first as CredentialProviderGetSignInIntentController
            val error = second as GetCredentialUnknownException
            controller.g().execute(TaskDispatcher(24, controller, error))
        }
        16 -> {
            val controller =
                first as androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.d_2
            val error = second as CreateCredentialException
            controller.e().execute(
                androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.a_2(controller, error, 0)
            )
        }
        17 -> {
            val controller =
                first as androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.d_2
            val response = second as CreateCredentialResponse
            controller.e().execute(TaskDispatcher(25, controller, response))
        }
        18 -> {
            val controller = first as CreatePasswordCredentialController
            val response = second as CreateCredentialResponse
            controller.i.execute(TaskDispatcher(26, controller, response))
        }
        19 -> {
            val controller = first as CreatePasswordCredentialController
            val error = second as CreateCredentialException
            controller.i.execute(
                androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.d_2(controller, error, 1)
            )
        }
        20 -> {
            val controller = first as CreatePublicKeyCredentialController
            val response = second as CreateCredentialResponse
            controller.i.execute(TaskDispatcher(27, controller, response))
        }
        21 -> {
            val controller = first as CreatePublicKeyCredentialController
            val error = second as CreateCredentialException
            controller.i.execute(
                androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.b_2(controller, error, 1)
            )
        }
        22 -> {
            val key = first as SuggestKey
            val base = second as KClass<*>
            // Returns a one-element list pairing the key with its class.
            listOf(key to base)
        }
        23 -> {
            val context = first as Context
            val binding = second as PremiumBannerView
            PremiumBannerView.createBinding(context, binding)
        }
        24 -> {
            val onRate = first as (Rating) -> Unit
            val rating = second as Rating
            onRate(rating)
        }
        25 -> {
            val onRedirect = first as (Any?) -> Unit
            val faq = second as FAQ
            onRedirect(faq.onClickDestination)
        }
        26 -> {
            val activity = first as SponsoredPostsActivity
            val post = second as SponsoredPost
            SponsoredPostsActivity.onPostClicked(activity, post, 0)
            Unit
        }
        27 -> {
            val context = first as SearchActivity
            val packageName = second as String
            // Throws IllegalStateException when the package has no resolvable feature activity.
            // The intent is returned, not started.
            val intent = context.resolveFeatureActivity(packageName) ?: error("feature not found")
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
            val lastBackPress = second as g0_2
            // Presses at 1000 and 3400 ms are 2400 apart and finish the activity. A second press
            // at 3600 ms is 2600 apart, so it only resets the timer. A non-Activity context never
            // finishes and does not update the timestamp.
            val now = System.currentTimeMillis()
            // A second back press within 2.5 seconds closes the activity
            if (now - (lastBackPress as X0_2).j() < 2500L) {
                (context as? Activity)?.finish()
            } else {
                // The first press, or one after the window, records its time and shows the hint.
                lastBackPress.k(now)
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
