/*
 * Hosts the CPA offers Compose screen. onCreate reads the deep-link flag and intent extras, logs
 * analytics, and passes the parsed initial offer to CpaScreen. openOffer is where a chosen offer
 * branches: web-target offers leave the app through an ACTION_VIEW intent, and all other targets
 * navigate to the in-app app_details route. resourceHolder lives as long as this activity instance
 * and is cleared in onDestroy.
 */
package com.ralvolia.feature.cpa.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.airbnb.deeplinkdispatch.DeepLink
import com.ralvolia.feature.cpa.data.model.CpaOffer
import com.ralvolia.feature.cpa.ui.viewmodel.CategoryViewModel
import com.ralvolia.feature.cpa.ui.viewmodel.TopRatedViewModel
import com.google.android.material.color.DynamicColors
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import logging.AppLogger
import resource.ResourceHolder
import settings.SettingsDependency
import tracking.analytics

@DeepLink
@AndroidEntryPoint
class CpaActivity : ComponentActivity() {

    private val topRatedViewModel: TopRatedViewModel by viewModels()
    private val categoryViewModel: CategoryViewModel by viewModels()
    /**
     * Created for each activity instance and cleared in onDestroy, so anything held here must not
     * be used after the activity is destroyed.
     */
    internal val resourceHolder: ResourceHolder = ResourceHolder()

    internal lateinit var navController: SettingsDependency
    internal val navArguments = listOf(
        navArgument("app_url") { type = NavType.StringType },
        navArgument("icon_url") { type = NavType.StringType }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DynamicColors.applyToActivityIfAvailable(this)
        // Only an explicit true extra counts; a missing intent or a missing extra falls back to
        // false.
        val isDeepLink = intent?.getBooleanExtra("is_deep_link_flag", false) == true
        if (isDeepLink) {
            val uri = intent?.data
            val itemCategory = uri?.host
            val itemId = uri?.pathSegments?.getOrNull(1)
            analytics.logEvent(
                "feature_push_clicked",
                mapOf(
                    "uri" to intent.data.toString(),
                    "item_category" to itemCategory.orEmpty(),
                    "item_id" to itemId.orEmpty()
                )
            )
            // For deep-link launches, back presses that reach this callback finish the activity.
            onBackPressedDispatcher.addCallback {
                finish()
            }
        }
        val isFromEntryPoint: Boolean = intent?.getBooleanExtra("is_from_entry_point", false) == true
        // A failure while reading the parcelable is logged and becomes null, so a malformed offer
        // extra opens the screen with no initial offer instead of crashing onCreate.
        val initialOffer: CpaOffer? = runCatching {
            intent?.let {
                IntentCompat.getParcelableExtra(
                    it,
                    "offer",
                    CpaOffer::class.java
                )
            }
        }.onFailure { AppLogger.e(it, "failed to parse initial offer") }
            .getOrNull()
        analytics.logEventLazily("cpa_offers_opened") {
            mapOf(
                "item_category" to "offerwall",
                "item_id" to initialOffer?.id?.toString().orEmpty()
            )
        }
        // Lets the Compose content draw edge to edge behind the system bars, so the screen itself
        // must handle the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            CpaScreen(
                isFromEntryPoint = isFromEntryPoint,
                initialOffer = initialOffer
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resourceHolder.clear()
    }

    /**
     * An exception from startActivity, such as no app able to handle the link, is caught into a
     * failed Result. In that case leaving_app is not logged, because the event call comes after
     * startActivity.
     */
    private fun openAppLink(offerId: Long, appLink: String, category: String?, aff: String?): Result<Unit> =
        runCatching {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(appLink))
            )
            analytics.logEventLazily("leaving_app") {
                mapOf(
                    "item_category" to category.orEmpty(),
                    "item_id" to offerId.toString(),
                    "aff" to aff.orEmpty()
                )
            }
        }

    companion object {
        internal fun openOffer(
            context: CpaActivity,
            navHostController: NavHostController,
            offer: CpaOffer,
            origin: String
        ) {
            // Only the exact string "web" opens the link outside the app; every other target value
            // goes to the in-app details route.
            when (offer.target) {
                "web" -> {
                    context.openAppLink(
                        offerId = offer.id,
                        appLink = offer.link,
                        category = offer.appCategory,
                        aff = offer.aff
                    )
                }

                else -> {
                    val link = URLEncoder.encode(
                        offer.link,
                        StandardCharsets.UTF_8.toString()
                    )
                    val icon = URLEncoder.encode(
                        offer.icon,
                        StandardCharsets.UTF_8.toString()
                    )
                    val category = URLEncoder.encode(
                        offer.appCategory,
                        StandardCharsets.UTF_8.toString()
                    )
                    // Route: app_details/{link}/{icon}/{category}/{id}
                    navHostController.navigate(
                        buildString {
                            append("app_details")
                            append("/${link}")
                            append("/${icon}")
                            append("/${category}")
                            append("/${offer.id}")
                        }
                    )
                }
            }
            // Runs after either branch, whatever Result openAppLink returned.
            context.analytics.logEventLazily("cpa_offer_opened") {
                mapOf(
                    "item_category" to offer.appCategory,
                    "item_id" to offer.id.toString(),
                    "origin" to origin
                )
            }
        }
    }

}
