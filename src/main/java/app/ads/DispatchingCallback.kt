package app.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.dispatch.SwitchFunction
import app.cpa.items.ExploreChipsItem
import coil3.target.ImageViewTarget
import app.review.AppReviewManager
import ads.bridge.BridgeListener
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.consent.ConsentFormDismissedListener
import com.ralvolia.core.search.data.model.CpaCategoryItem
import com.ralvolia.feature.cpa.ui.CpaOfferActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber

/**
 * Shared listener: [kind] selects the behaviour, every callback works on [target].
 */
class DispatchingCallback(
    val target: Any,
    val kind: Int,
) : OnSuccessListener<Any?>,
    BridgeListener,
    OnCompleteListener<Any?>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ChipGroup.OnCheckedStateChangeListener {

    /**
     * Every method casts target to the type its kind expects. If kind and target do not match, the
     * cast throws ClassCastException.
     */
    // The main-thread hand-over of a task result to another callback was a bundled library's own
    // step; no project code creates it.

    override fun loadImage(
        item: Any?,
        view: ImageView,
    ) {
        val activity = target as CpaOfferActivity
        // The item is taken as a nullable URL string. An item of any other type throws.
        val url = item as String?
        val imageLoader = SingletonImageLoader.get(activity)
        val context = view.context
        // The request is built from the view's context, while the loader comes from the activity.
        val builder = ImageRequest.Builder(context)
        builder.data(url)
        builder.target(ImageViewTarget(view))
        val request = builder.build()
        imageLoader.enqueue(request)
    }

    // The shadow drawing, folder item matching and widget-provider callbacks were Launcher3's own
    // steps (ShadowGenerator, Folder, QsbFragment); no project code creates them.

    override fun onComplete(task: Task<Any?>) {
        // Kind 6 was the messaging library's own completion step; every kind treats target as the
        // review launcher.
        when (kind) {
            else -> {
                val launcher = target as AppReviewManager
                // Task.getResult throws on an unsuccessful task, so the result is read only after
                // the success check.
                val result = if (task.isSuccessful) task.result else null
                val successful = task.isSuccessful
                val exception = task.exception
                Timber.d("requestAppReview[LAUNCH]: result=$result, isSuccessful=$successful, exception=$exception")
                AnalyticsManager2.logEvent("app_review_complete") { SwitchFunction(task, 19)(this) }
                // The completion flag is stored even when the task failed. With no preferences,
                // nothing is recorded, and apply writes asynchronously.
                val preferences = launcher.reviewPrefs.preferences
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.putBoolean("app_review_complete", true)
                    editor.apply()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(p0: Any?) {
        // Every kind invokes target as a one-argument function (kind 2 was the credentials
        // library's own success hand-off). A new kind only needs its
        // own branch if it uses another target type.
        when (kind) {
            8 -> (target as (Any?) -> Any?).invoke(p0)
            9 -> (target as (Any?) -> Any?).invoke(p0)
            10 -> (target as (Any?) -> Any?).invoke(p0)
            11 -> (target as (Any?) -> Any?).invoke(p0)
            12 -> (target as (Any?) -> Any?).invoke(p0)
            13 -> (target as (Any?) -> Any?).invoke(p0)

            14 -> (target as (Any?) -> Any?).invoke(p0)
            15 -> (target as (Any?) -> Any?).invoke(p0)

            16 -> (target as (Any?) -> Any?).invoke(p0)

            3 -> (target as (Any?) -> Any?).invoke(p0)
            else -> (target as (Any?) -> Any?).invoke(p0)
        }
    }

    /**
     * Visibility result of the ad adapter's tracker (kind 0, target [NativeAdAdapter]): ads are placed
     * around the content positions of the visible rows. With no visible bound row, nothing happens.
     */
    fun onVisibilityChanged(visibleViews: List<View>, invisibleViews: List<View>) {
        val adapter = target as NativeAdAdapter
        var min = Int.MAX_VALUE
        var max = 0
        for (view in visibleViews) {
            val position = adapter.viewPositions[view] ?: continue
            min = minOf(min, position)
            max = maxOf(max, position)
        }
        if (min == Int.MAX_VALUE) return
        adapter.placementPositioner.placeAdsInRange(min, max + 1)
    }

    override fun onConsentInfoUpdateSuccess() {
        val activity = target as Activity
        Timber.d("requestConsentInfoUpdate: consent info successfully updated")
        // The consent form is shown only from a root activity that is not finishing. Otherwise ads
        // are initialized directly when the stored consent already allows requests.
        if (activity.isTaskRoot && !activity.isFinishing) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormDismissedListener(activity))
            return
        }
        Timber.d("requestConsentInfoUpdate: activity is not task root or is finishing")
        val consentInformation = AdConsentChecker.consentInformation
        if (consentInformation != null && consentInformation.canRequestAds()) {
            AdConsentChecker.initialize(activity)
        }
    }

    override fun onCheckedChanged(
        chipGroup: ChipGroup,
        list: List<Int?>,
    ) {
        val bridge = target as ExploreChipsItem
        // This assumes at least one chip is checked and its id is non-null. An empty list or a
        // null id throws.
        val id = list.first()
        val findViewById = chipGroup.findViewById<Chip>(id!!)!!
        val tag = findViewById.tag
        val categoryItem = tag as CpaCategoryItem
        // The index is the chip's position among all children of the chip group.
        val i = chipGroup.indexOfChild(findViewById)
        bridge.fragment?.onCategoryClick(findViewById, categoryItem, i)
    }
}
