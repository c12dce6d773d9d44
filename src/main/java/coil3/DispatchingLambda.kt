/*
 * Runs one of many unrelated bodies when invoked, chosen by kind, and each body casts the single
 * captured value to the type it expects. The bodies include building an in-memory image cache
 * sized from device memory, a two-pass bitmap decode that applies EXIF orientation, and assembling
 * a fixed fallback search screen. Most of the rest are one-line factory calls or event triggers.
 * No state is shared between bodies beyond captured and kind, both fixed at construction, and a
 * kind whose captured value has the wrong type fails with a ClassCastException on invoke.
 */
package coil3

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

import androidx.compose.ui.unit.dp

import coil3.decode.DecodeUtils
import coil3.size.Precision

import com.android.launcher3.Launcher
import com.android.launcher3.R
import com.ralvolia.api.launcher.model.potd.LorneVan
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.attribution.referrer.play.PlayAttributionService
import com.ralvolia.core.ui.components.flow.FlowLayoutItems
import com.ralvolia.core.ui.components.flow.FlowListHolder
import com.ralvolia.feature.cpa.installs.CpaInstallDao_Impl
import com.ralvolia.feature.cpa.installs.CpaInstallsDatabase_Impl
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.dialog.domain.models.Rating
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen
import com.ralvolia.feature.search.ui.components.spoco.BottomSpocoPagingSource
import com.ralvolia.feature.search.ui.components.spoco.SpocoContentViewModel
import com.ralvolia.feature.search2.suggest.AppFeatureSuggestionProvider
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.data.model.ActionCardGrid
import com.ralvolia.feature.search3.data.model.AlertBanner
import com.ralvolia.feature.search3.data.model.ArticleCarousel
import com.ralvolia.feature.search3.data.model.ArticlePager
import com.ralvolia.feature.search3.data.model.ContentPadding
import com.ralvolia.feature.search3.data.model.CpaOfferGrid
import com.ralvolia.feature.search3.data.model.NativeAd
import com.ralvolia.feature.search3.data.model.NativeAdSize
import com.ralvolia.feature.search3.data.model.SearchScreenContent
import com.ralvolia.feature.search3.data.model.SearchUiComponent
import com.ralvolia.feature.search3.data.model.SponsoredLinkGrid
import com.ralvolia.feature.search3.data.repository.SearchConfigRepositoryImpl
import com.ralvolia.launcher3.AbstractEetLauncher
import com.ralvolia.launcher3.PromptStateListener
import com.ralvolia.launcher3.SpotlightView
import com.ralvolia.launcher3.allapps.AllAppsAdsViewModel
import com.ralvolia.launcher3.gestures.GestureController
import com.ralvolia.launcher3.settings.SettingsActivity
import com.ralvolia.launcher3.settings.SettingsFragment
import com.ralvolia.news.core.appwidget.AppwidgetAssetsProvider
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetActivity
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetFactory
import com.ralvolia.news.core.ui.compose.follow.SavedArticlesViewModel
import com.ralvolia.news.core.ui.compose.search.SearchResultsViewModel
import com.ralvolia.news.launcher.NewsLauncher

import app.action.ActionCardProvider
import app.search.res.FeatureSearchStrings
import app.res.Drawables
import exif.ExifReader
import app.extensions.removeFromParent
import memory.BackingCache
import memorycache.MemoryCacheImpl
import memorycache.StrongCache
import app.search.resources.FeatureSearchIds
import shared.SharedUtils
import sizing.TargetSize
import spotlight.PromptSequence
import strings.AdStrings
import app.shared.util.AppUtils

import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.math.roundToInt
import kotlin.ranges.RangesKt
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration

import okhttp3.OkHttpClient

import okio.buffer

import timber.log.Timber

/**
 * Single [Function0] implementation whose [invoke] runs one of several
 * lambda bodies, selected by [kind].
 *
 * @param captured the captured value the selected body works on.
 * @param kind selects the body to run.
 */
class DispatchingLambda(
    val captured: Any?,
    val kind: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Any? = when (kind) {
        // Builds the memory cache. The strong part's byte budget is a share of the app's memory
        // class: 20 percent normally and 15 percent on low-RAM devices.
        0 -> {
            val context = (captured as io.ktor.client.plugins.api.c_2).b_4 as Context
            var percent = 0.2
            try {
                // Any exception here, including the !! on a missing service, is swallowed, so
                // percent keeps its default of 0.2.
                val activityManager = context.getSystemService(ActivityManager::class.java)!!
                if (activityManager.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (ignored: Exception) {
            }
            // percent can only be 0.2 or 0.15 at this point, so the check passes with the values
            // assigned above.
            require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
            val backingCache = BackingCache(1)
            // 256 MB is used when the memory class cannot be read.
            var memoryClassMegabytes = 256
            try {
                val activityManager = context.getSystemService(ActivityManager::class.java)!!
                // Apps that request a large heap size the cache from largeMemoryClass instead of
                // memoryClass.
                memoryClassMegabytes = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                    activityManager.largeMemoryClass
                } else {
                    activityManager.memoryClass
                }
            } catch (ignored: Exception) {
            }
            // Worked example: memory class 256 on a normal device gives 0.2 * 256 * 1048576 =
            // 53,687,091.2, which toLong truncates to 53,687,091 bytes.
            val maxSize = (percent * (memoryClassMegabytes * 1048576L)).toLong()
            // A non-positive size selects the other StrongCache construction; both branches
            // receive the same backingCache.
            val strongCache: StrongCache = if (maxSize > 0L) {
                androidx.work.impl.model.e_2(maxSize, backingCache)
            } else {
                org.bouncycastle.jcajce.util.a_2(backingCache, 11)
            }
            // The backingCache given to the strong cache is the same instance passed here.
            MemoryCacheImpl(strongCache, backingCache)
        }
        // Decodes in two BitmapFactory passes. The first reads only bounds and mime type. The
        // second does the full decode with config, subsampling and density scaling taken from the
        // request options. EXIF flip and rotation are applied afterwards.
        1 -> {
            val decoder = captured as coil3.decode.c_2
            val options = BitmapFactory.Options()
            val requestOptions = decoder.b
            // After each read through this source, the code checks its b field and rethrows any
            // exception stored there before going on.
            val exceptionCatchingSource = coil.decode.b_2(decoder.a.source(), 1)
            val bufferedSource = exceptionCatchingSource.buffer()

            // First pass only reads the image bounds and mime type.
            options.inJustDecodeBounds = true
            // peek() reads ahead without consuming bufferedSource, so the full decode later still
            // starts at the first byte.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            (exceptionCatchingSource.b as Exception?)?.let { throw it }
            options.inJustDecodeBounds = false

            val paint = coil3.decode.l_2.a
            val outMimeType = options.outMimeType
            // EXIF data is read only for these four mime types; any other type, or a null mime
            // type, uses coil3.decode.j_2.c instead.
            val exifData = if (outMimeType != null && (outMimeType == "image/jpeg" ||
                    outMimeType == "image/webp" ||
                    outMimeType == "image/heic" ||
                    outMimeType == "image/heif")
            ) {
                // Also reads through peek, so reading the EXIF data leaves the bytes in place for
                // the final decode.
                val exif = ExifReader(coil.decode.h_2(bufferedSource.peek().inputStream(), 1))
                coil3.decode.j_2(exif.isFlipped, exif.rotationDegrees)
            } else {
                coil3.decode.j_2.c
            }
            val rotationDegrees = exifData.b
            val isFlipped = exifData.a
            (exceptionCatchingSource.b as Exception?)?.let { throw it }

            options.inMutable = false
            val colorSpaceKey = coil3.request.i_2.c
            val colorSpace = o_2.f(requestOptions, colorSpaceKey) as ColorSpace?
            val context = requestOptions.a
            if (colorSpace != null) {
                options.inPreferredColorSpace = o_2.f(requestOptions, colorSpaceKey) as ColorSpace?
            }
            options.inPremultiplied = o_2.f(requestOptions, coil3.request.i_2.d) as Boolean
            var config = o_2.f(requestOptions, coil3.request.i_2.b) as Bitmap.Config?
            if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // When the boolean option under i_2.g is true, JPEGs, which carry no alpha, drop from
            // ARGB_8888 to RGB_565, going from 4 to 2 bytes per pixel.
            if (o_2.f(requestOptions, coil3.request.i_2.g) as Boolean && config == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg"
            ) {
                config = Bitmap.Config.RGB_565
            }
            // An image whose bounds pass reported RGBA_F16 keeps that config, unless HARDWARE was
            // requested.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

            // Non-positive bounds mean the size could not be read, so the else branch decodes at
            // full size with no sampling or scaling.
            if (options.outWidth > 0 && options.outHeight > 0) {
                // For 90 or 270 degrees the stored width and height are swapped, so sizing is
                // computed in the orientation the final bitmap will have.
                val rotated = rotationDegrees == 90 || rotationDegrees == 270
                val srcWidth = if (rotated) options.outHeight else options.outWidth
                val srcHeight = if (rotated) options.outWidth else options.outHeight
                val scale = requestOptions.c
                val dstSize = DecodeUtils.computeDstSize_sEdh43o(
                    srcWidth, srcHeight, requestOptions.b, scale,
                    o_2.f(requestOptions, coil3.request.h_2.b) as TargetSize
                )
                // computeDstSize returns two ints packed in one Long: width in the high 32 bits
                // and height in the low 32.
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()
                options.inSampleSize = DecodeUtils.calculateInSampleSize(srcWidth, srcHeight, dstWidth, dstHeight, scale)
                val sampleSize = options.inSampleSize.toDouble()
                // The multiplier is measured against the already subsampled size, so subsampling
                // and density scaling together reach the target.
                var multiplier = DecodeUtils.computeSizeMultiplier(
                    srcWidth / sampleSize, srcHeight / sampleSize,
                    dstWidth.toDouble(), dstHeight.toDouble(), requestOptions.c
                )
                if (requestOptions.d == Precision.INEXACT) {
                    multiplier = RangesKt.c(multiplier)
                }
                // A multiplier of exactly 1.0 turns density scaling off.
                val isOriginalSize = multiplier == 1.0
                options.inScaled = !isOriginalSize
                if (!isOriginalSize) {
                    // Scale through the density fields to reach the target size.
                    if (multiplier > 1.0) {
                        // Both densities stay near Int.MAX_VALUE, so their ratio matches the
                        // multiplier with little rounding loss. Example: 2.0 gives inDensity
                        // round(2147483647 / 2) = 1073741824 and target 2147483647, a ratio of
                        // about 2.0. Likewise 0.5 gives target 1073741824 against density
                        // Int.MAX_VALUE.
                        options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }

            // use closes bufferedSource after this full decode, so no later step may read from it.
            val decoded = bufferedSource.use { source ->
                BitmapFactory.decodeStream(source.inputStream(), null, options)
            }
            (exceptionCatchingSource.b as Exception?)?.let { throw it }
            var bitmap: Bitmap = checkNotNull(decoded) {
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
            }
            // The bitmap's density is set to the display density, so BitmapDrawable built with the
            // same resources does not rescale it again.
            bitmap.density = context.resources.displayMetrics.densityDpi

            // Apply the EXIF flip and rotation.
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                // Both transforms pivot on the bitmap centre; the flip is posted first, then the
                // rotation.
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                // Mapping the bounds shows where the transform moved them, and any offset is
                // translated back to start at (0,0). Example: 100x50 rotated 90 degrees about
                // (50,25) maps to left 25, top -25, so the matrix is shifted by (-25, 25) to cover
                // 0..50 by 0..100.
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                if (rect.left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }
                // Only 90 and 270 degrees swap the output dimensions; 180 degrees or a flip alone
                // keep them.
                val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, paint)
                // The source bitmap is recycled once drawn, so only transformed may be used from
                // here on.
                bitmap.recycle()
                bitmap = transformed
            }
            val image = o_2.c(BitmapDrawable(context.resources, bitmap))
            // Flagged true when inSampleSize exceeded 1 or density scaling was enabled. Density
            // scaling also counts when it enlarges the image.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            coil3.decode.f_2(image, isSampled)
        }
        2 -> { (captured as r_2).a.d.value as coil3.disk.a_2 }
        3 -> { PlayAttributionService.createInstallReferrerClient(captured as PlayAttributionService) }
        4 -> { FlowLayoutItems<Any?>((captured as FlowListHolder).items) }
        5 -> { CpaInstallDao_Impl(captured as CpaInstallsDatabase_Impl) }
        // Bodies that only trigger an action end in Unit, so invoke still returns a value.
        6 -> {
            androidx.compose.ui.focus.h_2.a(captured as androidx.compose.ui.focus.h_2)
            Unit
        }
        // Builds a one-entry map keyed "rating"; kinds 16 and 17 build the same shape keyed "date"
        // and "item_id".
        7 -> { mapOf("rating" to (captured as Rating)) }
        8 -> { (captured as List<*>).size }
        9 -> {
            val pagerState = captured as androidx.compose.foundation.pager.v_2
            // Returns "dismiss" when j() equals l() - 1 and "next" otherwise. For example, with
            // l() of 3, j() of 2 gives "dismiss".
            if (pagerState.j() == pagerState.l() - 1) "dismiss" else "next"
        }
        10 -> {
            (captured as ReviewViewModel).navigateTo(ReviewScreen.LEAVE_FEEDBACK)
            Unit
        }
        11 -> {
            val viewModel = captured as SpocoContentViewModel
            // The query value is read once here, so this paging source keeps that query even if
            // the state changes later.
            BottomSpocoPagingSource(viewModel.eetClient, viewModel.query.value as String)
        }
        12 -> { AppFeatureSuggestionProvider.fetchAppFeatures(captured as Application) }
        // Logs an error, then builds a fixed fallback search screen from string and drawable
        // resources. Only the action cards depend on runtime state: the provider list current at
        // invocation.
        13 -> {
            val repository = captured as SearchConfigRepositoryImpl
            Timber.e("getLocalSearchConfig: failed to load from resources, showing error content")
            val context = repository.appContext
            val errorMessage = context.getString(FeatureSearchIds.feature_search3_error_message)
            val icon = AppUtils.getResourceUri(context.resources, Drawables.ic_baseline_running_with_errors_24)
            val retryLabel = context.getString(AdStrings.action_retry)
            val alertBanner = AlertBanner(
                "fallback_alert_banner",
                errorMessage,
                icon,
                retryLabel,
                "action:refresh",
                "errorContainer",
                "onErrorContainer",
                false
            )
            // Ad slot sizes differ by section: the action card and sponsored link grids use
            // MEDIUM, while the article carousel and CPA grid use BANNER.
            val actionCardGridAd = NativeAd(
                "action_card_grid_ad",
                context.getString(FeatureSearchStrings.admob_native_search),
                "search",
                NativeAdSize.MEDIUM
            )
            val quickActionsTitle = context.getString(FeatureSearchIds.feature_search3_component_title_quick_actions)
            // Each provider yields one card using its default title, subtitle and icon for this
            // context. An empty provider list yields no cards but still keeps the grid.
            val providers = repository.actionCardProviders.value as List<ActionCardProvider>
            val cards = providers.map { provider ->
                ActionCard(
                    provider.featureId,
                    null,
                    null,
                    provider.defaultTitle(context),
                    provider.defaultSubtitle(context),
                    provider.defaultIconUri(context),
                    provider = provider
                )
            }
            val actionCardGrid = ActionCardGrid(
                "action_card_grid",
                null,
                actionCardGridAd,
                quickActionsTitle,
                CollectionsKt.k(4, cards),
                12.dp
            )
            val articleCarouselAd = NativeAd(
                "article_carousel_ad",
                context.getString(FeatureSearchStrings.admob_native_search_banner),
                "search",
                NativeAdSize.BANNER
            )
            val featuredStoriesTitle = context.getString(FeatureSearchIds.feature_search3_component_title_featured_stories)
            val articleCarousel = ArticleCarousel(
                "article_carousel",
                null,
                articleCarouselAd,
                featuredStoriesTitle,
                null,
                12.dp
            )
            val sponsoredLinkGridAd = NativeAd(
                "sponsored_link_grid_ad",
                context.getString(FeatureSearchStrings.admob_native_search),
                "search",
                NativeAdSize.MEDIUM
            )
            val popularSitesTitle = context.getString(FeatureSearchIds.feature_search3_component_title_popular_sites)
            val sponsoredLinkGrid = SponsoredLinkGrid(
                "sponsored_link_grid",
                null,
                sponsoredLinkGridAd,
                popularSitesTitle,
                12.dp,
                4,
                20
            )
            val cpaOfferGridAd = NativeAd(
                "cpa_offer_grid_ad",
                context.getString(FeatureSearchStrings.admob_native_search_banner),
                "search",
                NativeAdSize.BANNER
            )
            val recommendedAppsTitle = context.getString(FeatureSearchIds.feature_search3_component_title_recommended_apps)
            // listOfNotNull would drop nulls, but every entry here is non-null, so the screen
            // always holds these five components in this order.
            val components = listOfNotNull<SearchUiComponent>(
                alertBanner,
                actionCardGrid,
                articleCarousel,
                sponsoredLinkGrid,
                CpaOfferGrid("cpa_offer_grid", null, cpaOfferGridAd, recommendedAppsTitle, 12.dp, 4, 20)
            )
            SearchScreenContent(
                "fallback",
                components,
                ContentPadding(16.dp, 16.dp, 24.dp)
            )
        }
        // A null topic becomes the empty string, so the key never contains null; kind 15 does the
        // same for ArticlePager.
        14 -> { SharedUtils.keyOf("search", (captured as ArticleCarousel).topic.orEmpty()) }
        15 -> { SharedUtils.keyOf("search", (captured as ArticlePager).topic.orEmpty()) }
        16 -> { mapOf("date" to (captured as LorneVan).startDate) }
        17 -> { mapOf("item_id" to captured as String) }
        18 -> {
            val context = captured as Context
            // setPackage limits delivery of this broadcast to receivers in the app's own package.
            val intent = Intent("android.speech.action.RECOGNIZE_SPEECH").setPackage(context.packageName)
            context.sendBroadcast(intent)
            Unit
        }
        19 -> { GestureController(captured as NewsLauncher) }
        20 -> {
            (captured as AbstractEetLauncher).moveToCustomContentScreen(true)
            Unit
        }
        // The prompt sequence stands in SpotlightView.showPrompts.
        21 -> { (captured as SpotlightView).showPrompts() }
        22 -> {
            (captured as AllAppsAdsViewModel).loadAds()
            Unit
        }
        // Returns the fragment currently in R.id.content_frame. The cast throws if the frame is
        // empty or holds another fragment type.
        23 -> {
            (captured as SettingsActivity).supportFragmentManager
                .findFragmentById(R.id.content_frame) as SettingsFragment
        }
        24 -> { SharedUtils.forActivity((captured as SettingsFragment).requireActivity()) }
        25 -> {
            val provider = captured as AppwidgetAssetsProvider
            val matcher = UriMatcher(UriMatcher.NO_MATCH)
            // The !! throws if the provider has no context yet, so this must run after the
            // provider is attached.
            val context = provider.context!!
            // Matches URIs on authority "<package>.appwidget.provider" whose path is assets
            // followed by exactly two more segments, such as assets/x/y, returning code 1. All
            // other URIs give NO_MATCH.
            matcher.addURI(context.packageName + ".appwidget.provider", "assets/*/*", 1)
            matcher
        }
        26 -> {
            (captured as NewsClockAppwidgetActivity).finish()
            Unit
        }
        // newBuilder starts from the widget's existing client, so its other settings carry over
        // and only the timeouts change: 6 seconds for the whole call, and 3 seconds each for
        // connect and read.
        27 -> {
            ((captured as NewsClockAppwidgetFactory).widget.value as OkHttpClient).newBuilder()
                .callTimeout(6.seconds.toJavaDuration())
                .connectTimeout(3.seconds.toJavaDuration())
                .readTimeout(3.seconds.toJavaDuration())
                .build()
        }
        28 -> {
            (captured as SavedArticlesViewModel).events.tryEmit(Unit)
            Unit
        }
        else -> {
            // Every kind above 28, and any negative kind, lands here and re-emits the view model's
            // current query.
            val viewModel = captured as SearchResultsViewModel
            viewModel.queryEvents.tryEmit(viewModel.currentQuery)
            Unit
        }
    }
}
