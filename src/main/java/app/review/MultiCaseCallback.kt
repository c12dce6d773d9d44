/*
 * One function object that serves as several different one-argument callbacks; case selects the
 * behavior and decides how first, second and number are read. Cases 0, 5, 6 and the default fill
 * an analytics parameter map. Case 1 drops a failed native ad view. Case 2 forwards an action
 * card, case 3 calls an optional article listener, and case 4 handles the widget category load. If
 * case and argument types disagree, invoke throws ClassCastException.
 */
package app.review

import com.ralvolia.feature.search.api.action.ActionCard
import app.action.ActionCardProvider
import app.article.model.Article
import app.article.model.Category
import app.extensions.removeFromParent
import app.extensions.showToast
import app.resources.StringIds
import app.search.ui.Screen
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.c_2
import com.ralvolia.core.ads.nativead.NativeAdLoadState
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.feature.search3.ui.components.articles.Article as ArticleItem
import com.ralvolia.news.core.appwidget.CategoryPickerDialog
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetActivity
import com.ralvolia.news.launcher.welcome.NewsOnboardingActivity
import com.ralvolia.welcome.OnboardingActivity
import kotlin.jvm.internal.Ref
import android.view.View
import android.widget.ProgressBar
import timber.log.Timber
import java.util.Calendar

/**
 * Casts to function and map types check only the raw type, so a wrongly typed lambda or map fails
 * later, when it is used.
 */
class MultiCaseCallback(
    val first: Any?,
    val second: Any?,
    val number: Int,
    val case: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (case) {
            0 -> {
                val label: String = first as String
                val tracker = second as EventScoreTracker
                p1 as MutableMap<String, Any?>
                // Case 0 writes the same three fields as EventScoreTracker's analytics block, with
                // number as the score. The total is read when invoke runs.
                p1["value"] = number
                p1["reason"] = label
                p1["total"] = tracker.reviewPrefs.getEventScoreTotal()
            }

            1 -> {
                val position = first as String
                val nativeAdManager = second as NativeAdManager
                p1 as NativeAdLoadState
                Timber.e("getAdView: ad failed, $position")

                // The view stored under key number is removed from the map and then detached from
                // its parent. If there is no entry, nothing is detached.
                val failedAdView = nativeAdManager.views.remove(number) as View?
                failedAdView?.removeFromParent()
            }

            2 -> {
                val callback = first as (ActionCardProvider, ActionCard, Int) -> Unit
                val provider = second as ActionCardProvider
                val card = p1 as ActionCard
                callback(provider, card, number)

            }

            3 -> {
                // A null listener makes this case do nothing. p1 must be an Int, but only number
                // is passed on as the index.
                val listener = first as ((ArticleItem, Int) -> Unit)?
                val article = second as ArticleItem
                p1 as Int
                listener?.invoke(article, number)
            }


            4 -> {
                val progressBar = first as Ref.ObjectRef<ProgressBar?>
                val activity = second as NewsClockAppwidgetActivity
                val appWidgetId = number
                p1 as NetworkResult<*>

                // On success, data must be a pair of a category list and a selected index. The
                // progress bar held in the ref is removed before the picker opens for appWidgetId.
                // An ErrorState shows a toast and finishes the activity. Any other result does
                // nothing.
                when (p1) {
                    is NetworkSuccess<*> -> {
                        progressBar.element?.removeFromParent()
                        val (categories, selectedIndex) = p1.data as Pair<*, *>
                        c_2.f(
                            activity, "Select Category",
                            CategoryPickerDialog(
                                categories as List<Category>,
                                (selectedIndex as Number).toInt(),
                                activity,
                                appWidgetId
                            )
                        )
                            .show()
                    }

                    is ErrorState -> {
                        Timber.e(p1.error, "Activity: failed to get news categories")
                        activity.showToast(StringIds.toast_an_error_occurred)
                        activity.finish()
                    }
                }
            }

            5 -> {
                val category = first as String
                val article = second as Article
                p1 as MutableMap<String, Any?>
                p1["item_category"] = category
                p1["item_id"] = number.toString()
                p1["source"] = article.source.name
                p1["source_id"] = article.source.id ?: ""
                // The hour comes from the device clock in the default time zone at invoke time,
                // for example 14 for 2:30 PM.
                val hourOfDay = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
                p1["hour_of_day"] = hourOfDay
            }

            // Case 6 and the default write the same keys with the roles swapped. Case 6 reads
            // location from first and the activity from second. The default reads the activity
            // from first and uses the Screen's id as the location.
            6 -> {
                val activity = second as OnboardingActivity
                val screenName = f_2.E(activity)
                val loc = first as String
                p1 as MutableMap<String, Any?>
                p1["screen_name"] = screenName
                p1["location"] = loc
                p1["position"] = number
            }

            else -> {
                val activity = first as OnboardingActivity
                val screenName = f_2.E(activity)
                val loc = second as Screen
                p1 as MutableMap<String, Any?>
                p1["screen_name"] = screenName
                p1["location"] = loc.id
                p1["position"] = number
            }
        }

    }

    /**
     * The arguments are reordered for the primary constructor: the score becomes number and the
     * label becomes first.
     */
    constructor(eventScore: Int, label: String, tracker: EventScoreTracker) : this(label, tracker, eventScore, 0)
    constructor(itemId: Int, category: String, article: Article) : this(category, article, itemId, 5)
    /**
     * The activity is stored as second and cast to OnboardingActivity in case 6, so it has to be a
     * subtype of that class.
     */
    constructor(activity: NewsOnboardingActivity, location: String, position: Int) : this(location, activity, position, 6)

}
