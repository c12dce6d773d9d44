/*
 * Gathers unrelated helpers in one object. They cover HTTP headers, view sizing, visibility and
 * animation, colors packed into a Long, Compose screens for alert banners and saved articles, JSON
 * mapping, scroll direction in a looping list, ASN.1 tag text and a lazily built search icon. Most
 * helpers stand alone. The shared state is outlinedSearchIcon, which searchIcon fills on first use
 * and returns afterwards. The packing helpers set a flag bit that checkSpecified tests.
 * AlertBannerScreen builds both banner actions before handing them to AlertBannerView, and
 * loadAboutLibraries resolves a resource id before readRawResourceInto reads it.
 */
package com.ralvolia.core.ui.recyclerview.loop.helpers

import searchui.AlertActionHandler as AlertBannerActions
import colorutil.parseColor
import common.CommonStrings
import app.news.ui.SearchCardContent as ContentLambdas
import io.ktor.http.ContentType
import io.ktor.http.HttpMessage
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.parseHeaderValue
import com.mikepenz.aboutlibraries.Libs
import locals.LocalContentPadding
import app.log.Logger2
import news.NewsAttrs
import news.NewsStrings
import news.NewsStyles
import app.di.DefinitionDispatcher
import androidx.compose.ui.graphics.vector.PathBuilder as IconPathBuilder
import app.theme.ThemeColors
import app.theme.darkThemeLocal
import app.ui.cards.ComposeCardContent

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.NavType

import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import com.ralvolia.feature.search3.data.model.AlertBanner
import com.ralvolia.feature.search3.data.model.ContentPadding
import com.ralvolia.feature.search3.ui.components.misc.Container
import com.ralvolia.feature.search3.ui.screen.SearchScreenState as SearchViewModel
import com.ralvolia.news.core.ui.compose.follow.RemoveAndGetIndexCallback as SavedArticleEventHandler
import com.ralvolia.news.core.ui.compose.follow.SavedArticlesViewModel
import com.ralvolia.news.core.ui.compose.util.ArticleCardHelper

import io.fentevan.ui.components.UiStateContent
import com.bekawestberg.loopinglayout.library.LoopingLayoutManager

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.helpers.g_2
import org.xmlpull.v1.XmlPullParserException

object ViewUtils2 {

    @JvmField
    var primaryIcon: ImageVector? = null

    @JvmField
    var secondaryIcon: ImageVector? = null

    /**
     * Cache for the searchIcon getter: null until the first read, then holds the built vector.
     * Setting it replaces what later reads return.
     */
    @JvmField
    var outlinedSearchIcon: ImageVector? = null

    @JvmField
    var appContext: Context? = null

    /**
     * Appends rather than replaces, so calling twice with the same key leaves two values. A null
     * value adds nothing, and any other value is sent as its toString().
     */
    @JvmStatic
    fun HttpMessageBuilder.setHeaderIfNotNull(key: String, value: Any?) {
        if (value != null) {
            headers.append(key, value.toString())
        }
    }

    /**
     * Returns true only when the class both loads and initializes. Class.forName runs static
     * initializers, so a failure there falls to the Throwable branch. A missing class is logged as
     * an error and every other failure as info.
     */
    @JvmStatic
    fun isClassAvailable(clazz: String, logger: Logger2?): Boolean {
        return try {
            Class.forName(clazz)
            true
        } catch (e: ClassNotFoundException) {
            // Class is not available in the classpath
            logger?.error("Class not available:$clazz: $e")
            false
        } catch (e: UnsatisfiedLinkError) {
            // Class is available but native library is not (Android)
            logger?.info("Failed to load (UnsatisfiedLinkError) $clazz: $e")
            false
        } catch (e: Throwable) {
            // Catch other linkage errors
            logger?.info("Failed to initialize $clazz: $e")
            false
        }
    }

    @JvmStatic
    fun View?.isPartiallyVisible(): Boolean {
        // A null receiver counts as not partially visible. For example, a 100 by 50 view whose
        // local visible rect is 100 by 20 returns true.
        this ?: return false

        val globalRect = Rect()
        this.getGlobalVisibleRect(globalRect)

        val localRect = Rect()
        this.getLocalVisibleRect(localRect)

        // The local visible rect is in the view's own coordinates, so it is smaller than the
        // view's full size only when part of the view is clipped.
        return localRect.width() != width || localRect.height() != height
    }

    /**
     * A NaN or an alpha of 1 or more leaves color unchanged. Otherwise the color's own alpha is
     * multiplied, so 0.5 applied to an opaque color gives alpha 0.5.
     */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long {
        return if (alpha.isNaN() || alpha >= 1.0f) color
        else Color(color.toULong()).let { it.copy(alpha = it.alpha * alpha) }.value.toLong()
    }

    // Stores the raw float bits in the low 32 bits, next to the flag bits held by colorSpace
    @JvmStatic
    fun packFloatBits(alpha: Float, colorSpace: Long): Long {
        val floatBits = alpha.toRawBits().toLong()
        // toLong() sign-extends, so a negative float such as -1.0f becomes 0xFFFFFFFFBF800000. The
        // mask cuts that to 0x00000000BF800000, so the upper bits cannot spill into colorSpace.
        val packedValue = (floatBits and 0xffffffffL)
        return colorSpace or packedValue
    }

    @JvmStatic
    fun View.requestNewSize(width: Int, height: Int) {
        // Mutating the params alone does not relayout. Assigning them back through the setter
        // makes the view request a new layout.
        layoutParams.width = width
        layoutParams.height = height
        layoutParams = layoutParams
    }

    @JvmStatic
    val Fragment.searchActivity: SearchActivity get() = requireActivity() as SearchActivity

    @JvmStatic
    fun Throwable.getCauseChain(): List<Throwable> {
        var slot = this
        // Returns this throwable followed by its causes in order. The set makes add(t) return
        // false on a cause already seen, which ends the loop on a cyclic chain instead of spinning
        // forever.
        return buildSet {
            var t: Throwable? = slot
            do {
                add(t!!)
                t = t.cause
            } while (t != null && add(t))
        }.toList()
    }

    @JvmStatic
    fun <T> List<T>?.nullIfEmpty(): List<T>? =
        if (isNullOrEmpty()) null else this

    @JvmStatic
    fun Libs.Builder.loadAboutLibraries(ctx: Context) {
        // getIdentifier returns 0 when no raw resource of that name exists. The read in
        // readRawResourceInto then fails and is only logged.
        val resId = ctx.resources.getIdentifier("aboutlibraries", "raw", ctx.packageName)
        return readRawResourceInto(ctx, resId)
    }

    @JvmStatic
    fun Libs.Builder.readRawResourceInto(ctx: Context, resourceIdentifier: Int) {
        try {
            withJson(ctx.resources.openRawResource(resourceIdentifier).bufferedReader().use {
                it.readText()
            })
        } catch (t: Throwable) {
            Log.e(
                "AboutLibraries",
                "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. "
            )
            println("Could not retrieve libraries")
            return
        }
    }

    @Composable
    @JvmStatic
    fun AlertBannerView(
        banner: AlertBanner,
        onClick: Function1<Any?, Unit>,
        onDismiss: Function1<Any?, Unit>
    ) {
        // Horizontal padding comes from the nearest LocalContentPadding provider, so the banner
        // lines up with the surrounding content.
        val padding = LocalContentPadding.current
        val backgroundColor = banner.backgroundColor
        // Each banner color is optional. A missing background falls back to the theme's
        // surfaceContainer, and a missing text color to onSurface.
        val parsedBackground: Color? =
            if (backgroundColor == null) null else parseColor(backgroundColor)
        val containerColor = parsedBackground ?: MaterialTheme.colorScheme.surfaceContainer
        val textColor = banner.textColor
        var parsedText: Color? = null
        if (textColor != null) {
            parsedText = parseColor(textColor)
        }
        val contentColor = parsedText ?: MaterialTheme.colorScheme.onSurface
        // The banner body is the alert-banner kind of ComposeCardContent, tinted with contentColor.
        val bannerContent = remember(banner, contentColor, onClick, onDismiss) {
            ComposeCardContent(banner, contentColor.value.toLong(), onClick, onDismiss, 1)
        } as @Composable ColumnScope.() -> Unit
        // The same contentColor drives both the card colors and the body, so text and icons stay
        // consistent.
        Container(
            Modifier.fillMaxWidth().padding(horizontal = padding.horizontal),
            colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor),
            content = bannerContent,
        )
    }

    @Composable
    @JvmStatic
    fun AlertBannerScreen(
        alertBanner: AlertBanner,
        viewModel: SearchViewModel?
    ) {
        // The viewModel argument is not used: a SearchViewModel is looked up from the
        // ViewModelStoreOwner, and a missing owner throws IllegalStateException.
        val resolvedViewModel = koinViewModel<SearchViewModel>()
        // Both actions are rebuilt when resolvedViewModel or alertBanner changes. The last
        // constructor argument is the only difference between them.
        val onClick = remember(resolvedViewModel, alertBanner) {
            AlertBannerActions(resolvedViewModel, alertBanner, 0)
        } as Function1<Any?, Unit>
        val onDismiss = remember(resolvedViewModel, alertBanner) {
            AlertBannerActions(resolvedViewModel, alertBanner, 1)
        } as Function1<Any?, Unit>
        // The banner draws with the actions bound to the resolved view model, never to the
        // viewModel parameter.
        AlertBannerView(alertBanner, onClick, onDismiss)
    }

    @Composable
    @JvmStatic
    fun ThemedContainer(
        isSystemInDarkMode: Boolean,
        content: @Composable () -> Unit
    ) {
        // The isSystemInDarkMode argument is not used: the system dark-theme setting decides.
        val darkMode = isSystemInDarkTheme()
        val colorScheme = if (darkMode) ThemeColors.darkColors else ThemeColors.lightColors
        // Descendants can read darkThemeLocal to learn which scheme was chosen without calling
        // isSystemInDarkTheme again.
        CompositionLocalProvider(darkThemeLocal provides darkMode) {
            MaterialTheme(colorScheme = colorScheme, content = content)
        }
    }

    @Composable
    @JvmStatic
    fun SavedArticlesSnackbar(
        modifier: Modifier,
        snackbarHostState: SnackbarHostState,
        viewModel: SavedArticlesViewModel?
    ) {
        // The viewModel argument is not used: a SavedArticlesViewModel is looked up from the
        // ViewModelStoreOwner, and a missing owner throws IllegalStateException.
        val model = koinViewModel<SavedArticlesViewModel>()
        // Collects the view model's state only while the lifecycle is at least STARTED, so no
        // updates are taken in the background.
        val state = model.state.collectAsStateWithLifecycle()
        // The coroutine scope is created once and reused on later passes.
        val coroutineScope = rememberCoroutineScope()
        val unfollowedMsg = stringResource(NewsStrings.news_snack_unfollowed_article)
        val actionLabel = stringResource(CommonStrings.action_undo)
        // The handler captures both strings, so a change to either text rebuilds it.
        val onEvent = remember(snackbarHostState, model, coroutineScope, unfollowedMsg, actionLabel) {
            SavedArticleEventHandler(model, coroutineScope, snackbarHostState, unfollowedMsg, actionLabel)
        } as Function1<Any?, Unit>
        // The snackbar-showing handler is wrapped into the per-card callbacks passed to each
        // article.
        val events = ArticleCardHelper.rememberArticleCallbacks("SavedArticlesActivity", onEvent, currentComposer, 0, 0)
        // The state must hold a UiState. Any other value throws ClassCastException here.
        val uiState = state.value as UiState<*>
        val errorMessage = stringResource(NewsStrings.toast_failed_to_load_saved)
        // Retrying asks the view model to load again through its events flow.
        val onRetry: Function0<Unit> = remember(model) { { model.events.tryEmit(Unit); Unit } }
        // UiStateContent picks between loading, error and data. On error it shows errorMessage
        // with onRetry, and on data it renders the list through the article callbacks.
        UiStateContent(
            uiState,
            modifier,
            errorMessage,
            null,
            onRetry,
        ) { data -> ContentLambdas(events, 13)(data) }
    }
    @JvmStatic
    fun View.animateAlpha(
        alpha: Float?, alphaTarget: Float?, animationDuration: Long
    ) {
        // A null start alpha makes the view jump to fully transparent before animating.
        this.alpha = alpha ?: 0f
        this.clearAnimation()
        // alphaTarget must be non-null, because !! throws NullPointerException otherwise. Starting
        // a new alpha animation on the shared animator replaces any pending alpha animation.
        this.animate().alpha(alphaTarget!!).apply { duration = animationDuration }.start()
    }

    @JvmStatic
    fun View.applyMargin(
        topStart: Int?, bottomTop: Int?, endBottom: Int?, bottomEnd: Int?
    ) {
        // Views whose params carry no margins are left untouched, with no error.
        if (layoutParams !is ViewGroup.MarginLayoutParams) return

        val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The first two arguments are required and throw on null. A null third or fourth
            // argument keeps the existing end or bottom margin.
            this.marginStart = topStart!!
            topMargin = bottomTop!!
            marginEnd = endBottom.takeIf { it != null } ?: marginEnd
            bottomMargin = bottomEnd.takeIf { it != null } ?: bottomMargin
        }
        // Assigning the params back makes the view request a layout, as in requestNewSize.
        this.layoutParams = layoutParams
    }

    @JvmStatic
    fun HttpMessage.parseCacheControl(): List<Any?> {
        // A missing Cache-Control header yields an empty list, so callers never see null.
        return headers.get("Cache-Control")?.let { cacheString ->
            parseHeaderValue(cacheString)
        } ?: listOf()
    }

    @JvmStatic
    fun firstNonNaN(d1: Double, d2: Double): Double {
        // When one value is NaN the other is returned, and two equal values return that value.
        // Otherwise the result is NaN, so (NaN, 2.0) gives 2.0 while (1.0, 2.0) gives NaN.
        return when {
            d1.isNaN() -> d2
            d2.isNaN() -> d1
            else -> if (d1 == d2) d1 else Double.NaN
        }
    }

    // The type flag lives in bits 32..39; no flag means the value is unspecified
    @JvmStatic
    inline fun checkSpecified(color: Long) {
        // The flag bits set by the packers pass this test: intToColor sets 2^32, which falls
        // inside the mask. A value carrying only low 32 bits, such as 0xFFFFFFFF, throws.
        if ((color and 0xff00000000L) == 0L) {
            throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
        }
    }

    @JvmStatic
    fun resolveNavType(
        value: TypedValue,
        previousNavType: NavType<*>?,
        expectedNavType: NavType<*>,
        previousReferenceValue: String?,
        foundType: String,
    ): NavType<*> {
        // The first type found becomes the expected one. Later values must match it, and a
        // mismatch throws with the raw data value in the message.
        if (previousNavType != null && previousNavType != expectedNavType) {
            throw XmlPullParserException(
                "Type is $previousReferenceValue but found $foundType: " +
                        value.data
            )
        } else if (previousNavType == null) {
            return expectedNavType
        }
        return previousNavType
    }

    @JvmStatic
    fun validateZoomLevels(
        minimumZoom: Float, mediumZoom: Float, maximumZoom: Float
    ) {
        // The ordering is strict, so equal levels also throw. For example, 1, 1, 3 fails the first
        // check.
        if (minimumZoom >= mediumZoom)
            throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        if (mediumZoom >= maximumZoom)
            throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
    }

    @JvmStatic
    fun HttpMessage.getResponseContentType(): ContentType? {
        // Returns null when the header is absent, and otherwise parses the header text into a
        // ContentType.
        val type = headers.get("Content-Type")
        if (type != null) {
            return ContentType.parse(type)
        }
        return null
    }

    @JvmStatic
    fun HttpMessageBuilder.getBodyContentType(): ContentType? {
        // Same lookup as getResponseContentType, but on a message still being built.
        return this.headers.get("Content-Type")?.let { ContentType.parse(it) }
    }

    @JvmStatic
    fun copyFiveLongs(src: LongArray, dest: LongArray, idx: Int) {
        // src needs at least five elements and dest at least idx + 5. Otherwise an
        // ArrayIndexOutOfBoundsException is thrown partway through, after some slots are already
        // written.
        dest[idx] = src[0]
        dest[idx + 1] = src[1]
        dest[idx + 2] = src[2]
        dest[idx + 3] = src[3]
        dest[idx + 4] = src[4]
    }

    // Picks the shortest route to the target: measured from either end of the visible range,
    // going directly or wrapping around the looping list.
    @JvmStatic
    fun computeScrollDirection(
        targetPosition: Int,
        layoutManager: LoopingLayoutManager,
        scrollRange: Int
    ): Int {
        // A target already at either visible edge returns immediately: toward lower indices at the
        // top-left and higher ones at the bottom-right.
        if (layoutManager.topLeftIndex == targetPosition) return layoutManager.convertAdapterDirToMovementDir(-1)
        if (layoutManager.bottomRightIndex == targetPosition) return layoutManager.convertAdapterDirToMovementDir(1)

        // The first distance is the direct gap from topLeftIndex. The second goes around the
        // loop's end: with scrollRange 10, topLeft 1 and target 8 it is 10 - 8 + 1 = 3.
        val (leftDistance, rightDistance) = Pair(
            abs(targetPosition - layoutManager.topLeftIndex),
            scrollRange - max(targetPosition, layoutManager.topLeftIndex) +
                    min(targetPosition, layoutManager.topLeftIndex)
        )
        val leftIsLeft = targetPosition < layoutManager.topLeftIndex

        // The same two distances are measured from bottomRightIndex. With bottomRight 3 and target
        // 8, both the direct and the wrap distance are 5.
        val (topDistance, bottomDistance) = Pair(
            abs(targetPosition - layoutManager.bottomRightIndex),
            scrollRange - max(targetPosition, layoutManager.bottomRightIndex) +
                    min(targetPosition, layoutManager.bottomRightIndex)
        )

        val topIsLeft = targetPosition < layoutManager.bottomRightIndex

        val min = minOf(leftDistance, rightDistance, topDistance, bottomDistance)

        // Branches are checked in order, so a tie prefers a direct route. In the example the
        // minimum is 3, the wrap from topLeft, so isDirect is false.
        val isDirect = when (min) {
            leftDistance, topDistance -> true
            rightDistance, bottomDistance -> false
            else -> throw IllegalStateException()
        }

        // For a tie between the two ends, the top-left measurements win. In the example the chosen
        // side is topLeft, and 8 < 1 is false.
        val isLeft = when (min) {
            leftDistance, rightDistance -> leftIsLeft
            topDistance, bottomDistance -> topIsLeft
            else -> throw IllegalStateException()
        }

        // Equal flags give adapter direction -1. In the example both are false, so the list moves
        // toward lower indices and wraps from 1 through 0 to 9 and 8.
        val s1 = layoutManager.convertAdapterDirToMovementDir(if (isLeft == isDirect) -1 else 1)
        return s1
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun <T> JSONArray?.mapJsonArray(block: (JSONObject) -> T?): List<T> {
        // A null array gives an empty list. Every element must be a JSON object, or getJSONObject
        // throws JSONException.
        this ?: return emptyList()

        val list = mutableListOf<T>()
        for (i in 0 until length()) {
            val mapped = getJSONObject(i).let(block)
            // Elements the block maps to null are dropped. Three objects with one null result give
            // a list of two.
            mapped?.let(list::add)
        }
        return list
    }

    /** The same mapping called with the array as an argument (LibraryJsonMapper). */
    @JvmStatic
    @JvmName("mapJsonArrayOf")
    @Throws(JSONException::class)
    fun <T> mapJsonArray(array: JSONArray?, block: (JSONObject) -> T?): List<T> = array.mapJsonArray(block)

    @JvmStatic
    @Throws(JSONException::class)
    fun JSONObject?.mapJsonObject(block: DefinitionDispatcher): List<Any?> {
        // A null object gives an empty list. Results follow the order in which keys() yields them,
        // one per key.
        this ?: return emptyList()

        val list = mutableListOf<Any?>()
        val keysIterator = this.keys()
        while (keysIterator.hasNext()) {
            val key = keysIterator.next()

            // Every value must itself be a JSON object. A string or number value throws
            // JSONException.
            val altAnnotation = this.getJSONObject(key)
            list += block.invoke(altAnnotation, key)
        }
        return list
    }

    @JvmStatic
    fun org.bouncycastle.pqc.crypto.lms.LMSigParameters.newLmsPrivateKey(
        otsParameters: org.bouncycastle.pqc.crypto.lms.LMOtsParameters,
        otsIndex: Int,
        I: ByteArray?,
        T: ByteArray?
    ): org.bouncycastle.pqc.crypto.lms.LMSPrivateKeyParameters =
        if (T != null && T.size >= 32)
            /**
             * T must be non-null with at least 32 bytes. The fifth argument is two raised to h, so
             * h = 5 passes 32.
             */
            org.bouncycastle.pqc.crypto.lms.LMSPrivateKeyParameters(this, otsParameters, otsIndex, I, 1 shl h, T)
        else
            throw IllegalArgumentException("root seed is less than 32")

    @JvmStatic
    fun Context.getFollowingColor(): Int {
        // The attribute is resolved against the news theme, not the caller's own theme.
        val themedContext = createNewsThemeContext()
        return ThemeAttrs.getColorAttr(themedContext, NewsAttrs.colorNewsFollowing)
    }

    @JvmStatic
    fun doubleToColor(d: Double): Long {
        // Sets bit 33 alongside the float bits, so checkSpecified accepts the result.
        return packFloatBits(d.toFloat(), 8589934592L)
    }

    @JvmStatic
    fun Context.createNewsThemeContext(): ContextThemeWrapper {
        // Returns a fresh wrapper on every call. Nothing is cached.
        return ContextThemeWrapper(this, NewsStyles.Theme_EET_News)
    }

    @JvmStatic
    val searchIcon: ImageVector
        get() {
            // Only the first read builds the vector. Later reads return the stored one until
            // outlinedSearchIcon is changed.
            val cached = outlinedSearchIcon
            if (cached != null) {
                return cached
            }
            // The icon is 24 by 24 dp, and all path coordinates below use the same 24 by 24
            // viewport units.
            val builder = ImageVector.Builder(
                "Outlined.Search", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f
            )
            val fill = SolidColor(Color.Black)
            val path = IconPathBuilder()
            path.moveTo(15.5f, 14.0f)
            path.horizontalLineToRelative(-0.79f)
            path.lineToRelative(-0.28f, -0.27f)
            path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
            path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
            path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            path.lineToRelative(0.27f, 0.28f)
            path.verticalLineToRelative(0.79f)
            path.lineToRelative(5.0f, 4.99f)
            path.lineTo(20.49f, 19.0f)
            path.lineToRelative(-4.99f, -5.0f)
            path.close()
            // A second closed subpath inside the first forms the inner outline.
            path.moveTo(9.5f, 14.0f)
            path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
            path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
            path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            val imageVector = builder.build()
            outlinedSearchIcon = imageVector
            return imageVector
        }

    @JvmStatic
    fun Double.doubleToUnitColor(): Long =
        packFloatBits(toFloat(), 4294967296L)

    @JvmStatic
    fun Int.intToColor(): Long =
        packFloatBits(toFloat(), 4294967296L)

    @JvmStatic
    fun formatAsn1Tag(tagClass: Int, tagNo: Int): String {
        // Only 64, 128 and 192 get their own class name, and every other value reads UNIVERSAL.
        // For example, (128, 3) gives "[CONTEXT 3]".
        return "${when (tagClass) {
            64 -> "[APPLICATION "
            128 -> "[CONTEXT "
            192 -> "[PRIVATE "
            else -> "[UNIVERSAL "
        }}$tagNo]"
    }

    // True when a link annotation overlaps the whole text range
    @JvmStatic
    fun AnnotatedString.hasLinkAnnotation(): Boolean {
        val length = text.length
        val annotations = getLinkAnnotations(0, length)
        // getLinkAnnotations only gives the ranges that overlap 0 until length.
        if (annotations.isNotEmpty()) {
            for (index in 0 until annotations.size) {
                val range = annotations[index]
                // Returns true at the first matching entry. An empty text, or one without links,
                // falls through to false.
                if (range.item is androidx.compose.ui.text.LinkAnnotation) {
                    return true
                }
            }
        }
        return false
    }

}
