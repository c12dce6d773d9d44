package app.ads

import android.app.Activity
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import app.analytics.AttributeBuilder
import app.credentials.CredentialSuccessHandler
import app.dispatch2.ResultRunnable
import app.dispatch2.TaskCallback
import app.dispatch2.TaskResult
import app.explore.ExploreChipsHandler
import image.target.ImageViewTarget
import app.review.ReviewLauncher
import ads.bridge.BridgeListener
import dramerex.ev0
import bo.app.jy
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.android.launcher3.folder.Folder
import com.android.launcher3.icons.BitmapRenderer
import com.android.launcher3.icons.ShadowGenerator
import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.android.launcher3.qsb.QsbContainerView
import com.android.launcher3.util.LauncherBindableItemsContainer
import com.braze.location.GooglePlayLocationUtils
import com.braze.managers.IBrazeGeofenceLocationUpdateListener
import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.consent.ConsentFormDismissedListener
import com.ralvolia.core.search.data.model.CpaCategoryItem
import com.ralvolia.feature.cpa.ui.CpaOfferActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.ads.mobile.sdk.h5.H5AdsWebViewClient
import com.google.android.libraries.ads.mobile.sdk.h5.OnH5AdsEventListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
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
    ICardListener,
    OnH5AdsEventListener,
    BridgeListener,
    OnUserEarnedRewardListener,
    com.amplitude.core.diagnostics.j_2,
    LauncherBindableItemsContainer.ItemOperator,
    BitmapRenderer,
    OnCompleteListener<Any?>,
    OnFailureListener,
    TaskCallback,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ChipGroup.OnCheckedStateChangeListener,
    QsbContainerView.WidgetProvidersUpdateCallback {

    /**
     * Every method casts target to the type its kind expects. If kind and target do not match, the
     * cast throws ClassCastException.
     */
    override fun onSuccess(taskResult: TaskResult) {
        val callback = target as TaskCallback
        // Hand the result over on the main thread.
        Handler(Looper.getMainLooper()).post(ResultRunnable(0, callback, taskResult))
    }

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

    override fun onCardUpdate() {
        BaseFeedCardView.b(target as BaseFeedCardView)
    }

    override fun draw(canvas: Canvas) {
        (target as ShadowGenerator.Builder).drawShadow(canvas)
    }

    override fun evaluate(
        item: ItemInfo,
        view: View,
    ): Boolean =
        when (kind) {
            // Kind 23 treats target as the item to match against. Every other kind treats it as
            // the Folder.
            23 -> Folder.c(target as WorkspaceItemInfo, item, view)
            else -> Folder.f(target as Folder, item, view)
        }

    override fun onFailure(exception: Exception) {
        GooglePlayLocationUtils.a(target as IBrazeGeofenceLocationUpdateListener, exception)
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 6 passes the task to jy. Every other kind treats target as the review launcher.
            6 -> jy.a(target as jy, task)
            else -> {
                val launcher = target as ReviewLauncher
                // Task.getResult throws on an unsuccessful task, so the result is read only after
                // the success check.
                val result = if (task.isSuccessful) task.result else null
                val successful = task.isSuccessful
                val exception = task.exception
                Timber.d("requestAppReview[LAUNCH]: result=$result, isSuccessful=$successful, exception=$exception")
                AnalyticsManager2.logEvent("app_review_complete", AttributeBuilder(task, 19))
                // The completion flag is stored even when the task failed. With no preferences,
                // nothing is recorded, and apply writes asynchronously.
                val preferences = launcher.settings.preferences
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
        // Every kind except 2 invokes target as a one-argument function. A new kind only needs its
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
            // Kind 2 routes the value to the credential provider's success handler.
            2 -> CredentialProviderPlayServicesImpl.`$r8$lambda$7ZFGKvilATWIY5wUZ9wYqBrHTpU`(target as CredentialSuccessHandler, p0)
            else -> (target as (Any?) -> Any?).invoke(p0)
        }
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

    override fun get(): com.amplitude.core.diagnostics.a_2 {
        // Kind 21 reads through b_2. Every other kind reads through c_2.
        return when (kind) {
            21 -> {
                val bridge = target as com.amplitude.android.storage.b_2
                bridge.a.d()
            }
            else -> {
                val bridge = target as com.amplitude.android.storage.c_2
                bridge.a.d()
            }
        }
    }

    override fun onProvidersUpdated() {
        QsbContainerView.QsbFragment.b(target as QsbContainerView.QsbFragment)
    }

    override fun onH5AdsEvent(message: String) {
        H5AdsWebViewClient.b(target as H5AdsWebViewClient, message)
    }

    override fun onCheckedChanged(
        chipGroup: ChipGroup,
        list: List<Int?>,
    ) {
        val bridge = target as ExploreChipsHandler
        // This assumes at least one chip is checked and its id is non-null. An empty list or a
        // null id throws.
        val id = list.first()
        val findViewById = chipGroup.findViewById<Chip>(id!!)
        val tag = findViewById.tag
        val categoryItem = tag as CpaCategoryItem
        // The index is the chip's position among all children of the chip group.
        val i = chipGroup.indexOfChild(findViewById)
        bridge.fragment.onCategoryClick(findViewById, categoryItem, i)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        ev0.a(target as ev0, reward)
    }
}
