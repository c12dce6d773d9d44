package com.ralvolia.core.ui.recyclerview.loop.helpers

import alerts.AlertBannerActions
import alerts.AlertBannerScreenRestarter
import alerts.ComposableRestarters
import banner.BannerContentLambdas
import colors.ColorParsing
import common.CommonStrings
import content.ContentLambdas
import http.ContentType
import http.HttpMessage
import http.HttpMessageBuilder
import libraries.LibsBuilder
import locals.ContentPaddingLocals
import app.log.Logger2
import news.NewsAttrs
import news.NewsStrings
import news.NewsStyles
import app.di.DefinitionDispatcher
import paths.IconPathBuilder
import scope.ScopeLocals
import app.theme.ColorTokens
import app.theme.ThemeColors
import theme.ThemedContainerRestarter
import theme.ThemedContentLambda
import units.UnitChecks
import viewmodel.ViewModelResolver

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.H0_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.material3.X2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.q_2
import androidx.compose.ui.t_2
import androidx.compose.ui.text.w_2
import androidx.fragment.app.Fragment
import androidx.navigation.NavType

import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import com.ralvolia.feature.search3.data.model.AlertBanner
import com.ralvolia.feature.search3.data.model.ContentPadding
import com.ralvolia.feature.search3.ui.components.misc.SearchCards
import com.ralvolia.feature.search3.ui.screen.SearchViewModel
import com.ralvolia.news.core.ui.compose.follow.SavedArticleEventHandler
import com.ralvolia.news.core.ui.compose.follow.SavedArticlesViewModel
import com.ralvolia.news.core.ui.compose.util.ComposeEventUtils

import io.fentevan.ui.components.UiStateViews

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

    @JvmField
    var outlinedSearchIcon: ImageVector? = null

    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun HttpMessageBuilder.setHeaderIfNotNull(key: String, value: Any?) {
        // A null value adds no header; any other value is appended as its toString().
        if (value != null) {
            headers().append(key, value.toString())
        }
    }

    @JvmStatic
    fun isClassAvailable(clazz: String, logger: Logger2?): Boolean {
        // Class.forName also runs static initializers, so failures there surface as Errors.
        // UnsatisfiedLinkError has to be caught before Throwable for its branch to be reached.
        // This function never throws.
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
        this ?: return false

        val globalRect = Rect()
        this.getGlobalVisibleRect(globalRect)

        val localRect = Rect()
        this.getLocalVisibleRect(localRect)

        // Rect equality compares all four edges, so two rects of the same size at different
        // offsets count as different.
        return globalRect != localRect
    }

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long {
        return if (alpha.isNaN() || alpha >= 1.0f) color
        else v_2.b(v_2.c(color) * alpha, color)
    }

    // Stores the raw float bits in the low 32 bits, next to the flag bits held by colorSpace
    @JvmStatic
    fun packFloatBits(alpha: Float, colorSpace: Long): Long {
        val floatBits = alpha.toRawBits().toLong()
        // toLong sign-extends the raw bits. A negative float such as -1.0f (bits 0xBF800000) would
        // fill the high 32 bits with ones. The mask keeps only the low 32 bits, so the flag bits
        // in colorSpace survive the or.
        val packedValue = (floatBits and 0xffffffffL)
        return colorSpace or packedValue
    }

    @JvmStatic
    fun View.requestNewSize(width: Int, height: Int) {
        layoutParams.width = width
        layoutParams.height = height
        // Assigning the params back goes through setLayoutParams, which requests a new layout;
        // changing the fields alone does not. A view with no layout params throws on the first
        // assignment.
        layoutParams = layoutParams
    }

    @JvmStatic
    val Fragment.searchActivity: SearchActivity get() = requireActivity() as SearchActivity

    @JvmStatic
    fun Throwable.getCauseChain(): List<Throwable> {
        var slot = this
        // buildSet keeps insertion order, and add returns false for a throwable already seen. A
        // cyclic cause chain therefore stops instead of looping: A caused by B caused by A gives
        // [A, B].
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
    fun LibsBuilder.loadAboutLibraries(ctx: Context) {
        // getIdentifier returns 0 when no such resource exists. Opening that id fails, and
        // readRawResourceInto logs and returns.
        val resId = ctx.resources.getIdentifier("aboutlibraries", "raw", ctx.packageName)
        return readRawResourceInto(ctx, resId)
    }

    @JvmStatic
    fun LibsBuilder.readRawResourceInto(ctx: Context, resourceIdentifier: Int) {
        // On any failure, data keeps its previous value and nothing is thrown.
        try {
            data = ctx.resources.openRawResource(resourceIdentifier).bufferedReader().use {
                it.readText()
            }
        } catch (t: Throwable) {
            Log.e(
                "AboutLibraries",
                "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. "
            )
            println("Could not retrieve libraries")
            return
        }
    }

    @JvmStatic
    fun AlertBannerView(
        banner: AlertBanner,
        onClick: Function1<Any?, Unit>,
        onDismiss: Function1<Any?, Unit>,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.c0(-2046825264)
        var dirty = changed
        // Each parameter has a 3-bit group in dirty: banner at bits 1..3, onClick at 4..6 and
        // onDismiss at 7..9. A group is filled here only when the caller left it zero.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.i(banner)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.i(onDismiss)) 256 else 128)
        }
        // 0x93 selects bit 0 plus the low bit of each group. 146 (0x92) means every group holds
        // its lower value (2, 16, 128) and bit 0 is clear.
        if ((dirty and 0x93) == 146 && app.http.B()) {
            composerImpl.T()
        } else {
            val padding = composerImpl.k(ContentPaddingLocals.LocalContentPadding) as ContentPadding
            val backgroundColor = banner.backgroundColor
            composerImpl.a0(223986285)
            // A banner without backgroundColor takes the fallback after the elvis, and textColor
            // below follows the same rule.
            val parsedBackground: v_2? =
                if (backgroundColor == null) null else ColorParsing.parseColor(backgroundColor, composerImpl)
            composerImpl.p(false)
            composerImpl.a0(223985440)
            val containerColor = parsedBackground?.a ?: (composerImpl.k(T_2.a) as Q_2).F
            composerImpl.p(false)
            val textColor = banner.textColor
            composerImpl.a0(223989837)
            var parsedText: v_2? = null
            if (textColor != null) {
                parsedText = ColorParsing.parseColor(textColor, composerImpl)
            }
            composerImpl.p(false)
            composerImpl.a0(223989171)
            val contentColor = parsedText?.a ?: (composerImpl.k(T_2.a) as Q_2).q
            composerImpl.p(false)
            SearchCards.SearchCard(
                androidx.compose.foundation.layout.b_2.u(
                    H0_2.c(q_2.a, 1.0f), padding.horizontal.value, 0.0f, 2
                ),
                null,
                androidx.compose.material3.e_2.u(containerColor, contentColor, composerImpl, 0, 12),
                null,
                androidx.compose.runtime.internal.b_2.e(
                    1128888193,
                    BannerContentLambdas(banner, contentColor, onClick, onDismiss, 1),
                    composerImpl
                ),
                composerImpl,
                24576,
                10
            )
        }
        composerImpl.t()?.d = ComposableRestarters(changed, 0, banner, onClick, onDismiss)
    }

    @JvmStatic
    fun AlertBannerScreen(
        alertBanner: AlertBanner,
        viewModel: SearchViewModel?,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.c0(-1650940349)
        var resolvedViewModel = viewModel
        // The viewModel group at bits 4..6 is always set to 0x10 and its value is never compared.
        // It is cleared again before use, and only banner's group (and 0xe) is passed on.
        val dirty = (if (composerImpl.i(alertBanner)) 4 else 2) or changed or 0x10
        if ((dirty and 0x13) == 18 && app.http.B()) {
            composerImpl.T()
        } else {
            composerImpl.V()
            // The given viewModel is kept only when bit 0 of changed is set and z() returns false.
            // Otherwise it is replaced by a SearchViewModel looked up from the
            // ViewModelStoreOwner, and a missing owner throws IllegalStateException.
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.T()
            } else {
                composerImpl.b0(-1614864554)
                val owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = ViewModelExtras.defaultExtras(owner)
                val resolverScope = ScopeLocals.currentScope(composerImpl)
                composerImpl.b0(-924953623)
                val resolved = ViewModelResolver.resolveViewModel(
                    SearchViewModel::class, owner.viewModelStore, null, extras, null, resolverScope, null
                )
                composerImpl.p(false)
                composerImpl.p(false)
                resolvedViewModel = resolved as SearchViewModel
            }
            val dirtyWithoutViewModel = dirty and 0x70.inv()
            composerImpl.q()
            composerImpl.a0(1559357752)
            // Both actions are rebuilt when resolvedViewModel or alertBanner changes, or when the
            // slot is still empty. The last constructor argument is the only difference between
            // them.
            val clickChanged = composerImpl.i(resolvedViewModel) or composerImpl.i(alertBanner)
            var clickAction = composerImpl.N()
            val empty = androidx.compose.runtime.k.a
            if (clickChanged || clickAction === empty) {
                clickAction = AlertBannerActions(resolvedViewModel, alertBanner, 0)
                composerImpl.l0(clickAction)
            }
            val onClick = clickAction as Function1<Any?, Unit>
            composerImpl.p(false)
            composerImpl.a0(1559361694)
            val dismissChanged = composerImpl.i(resolvedViewModel) or composerImpl.i(alertBanner)
            var dismissAction = composerImpl.N()
            if (dismissChanged || dismissAction === empty) {
                dismissAction = AlertBannerActions(resolvedViewModel, alertBanner, 1)
                composerImpl.l0(dismissAction)
            }
            val onDismiss = dismissAction as Function1<Any?, Unit>
            composerImpl.p(false)
            AlertBannerView(alertBanner, onClick, onDismiss, composerImpl, dirtyWithoutViewModel and 0xe)
        }
        composerImpl.t()?.d = AlertBannerScreenRestarter(alertBanner, resolvedViewModel, changed, 0)
    }

    @JvmStatic
    fun ThemedContainer(
        isSystemInDarkMode: Boolean,
        content: androidx.compose.runtime.internal.a_2,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.c0(1522275347)
        var darkMode = isSystemInDarkMode
        // isSystemInDarkMode's group gets 2 when the caller left it zero, and 0x30 is always set.
        // Only content's group at bits 7..9 depends on a check.
        var dirty = (if ((changed and 6) == 0) changed or 2 else changed) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.i(content)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && app.http.B()) {
            composerImpl.T()
        } else {
            composerImpl.V()
            // isSystemInDarkMode survives only on this condition. Otherwise it is overwritten by
            // the result of i_2.p, and that value is what the restarter receives.
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.T()
            } else {
                darkMode = androidx.compose.foundation.i_2.p(composerImpl)
            }
            composerImpl.q()
            composerImpl.a0(1186256119)
            val colorScheme = if (darkMode) ThemeColors.darkColorScheme else ThemeColors.lightColorScheme
            composerImpl.p(false)
            androidx.compose.runtime.c_2.a(
                ColorTokens.darkThemeLocal.a(darkMode),
                androidx.compose.runtime.internal.b_2.e(
                    673589459,
                    ThemedContentLambda(colorScheme, content, 0),
                    composerImpl
                ),
                composerImpl,
                56
            )
        }
        composerImpl.t()?.d = ThemedContainerRestarter(darkMode, content, changed)
    }

    @JvmStatic
    fun SavedArticlesSnackbar(
        modifier: t_2,
        snackbarHostState: X2,
        viewModel: SavedArticlesViewModel?,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.c0(357066511)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(snackbarHostState)) 32 else 16)
        }
        // The viewModel group is forced to 0x80 here and cleared with 0x380.inv() before any later
        // use.
        if ((changed and 0x180) == 0) {
            dirty = dirty or 0x80
        }
        var resolvedViewModel: SavedArticlesViewModel?
        if ((dirty and 0x93) == 146 && app.http.B()) {
            composerImpl.T()
            resolvedViewModel = viewModel
        } else {
            composerImpl.V()
            val dirtyWithoutViewModel: Int
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.T()
                dirtyWithoutViewModel = dirty and 0x380.inv()
                resolvedViewModel = viewModel
            } else {
                composerImpl.b0(-1614864554)
                val owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = ViewModelExtras.defaultExtras(owner)
                val resolverScope = ScopeLocals.currentScope(composerImpl)
                composerImpl.b0(-924953623)
                val resolved = ViewModelResolver.resolveViewModel(
                    SavedArticlesViewModel::class, owner.viewModelStore, null, extras, null, resolverScope, null
                )
                composerImpl.p(false)
                composerImpl.p(false)
                resolvedViewModel = resolved as SavedArticlesViewModel
                dirtyWithoutViewModel = dirty and 0x380.inv()
            }
            composerImpl.q()
            // A null viewModel kept through the bit-0 path throws here.
            val model = resolvedViewModel!!
            val state = androidx.lifecycle.compose.a_2.e(model.state, composerImpl)
            var scope = composerImpl.N()
            val empty = androidx.compose.runtime.k.a
            // The coroutine scope is created once and reused from the slot on later passes.
            if (scope === empty) {
                scope = androidx.compose.runtime.M_2.h(EmptyCoroutineContext, composerImpl)
                composerImpl.l0(scope)
            }
            val coroutineScope = scope as CoroutineScope
            val unfollowedMsg = g_2.n0(composerImpl, NewsStrings.news_snack_unfollowed_article)
            val actionLabel = g_2.n0(composerImpl, CommonStrings.action_undo)
            composerImpl.a0(-1684278008)
            // The handler captures both strings, so a change to either text rebuilds it. It is
            // also rebuilt when snackbarHostState's group holds 32.
            val handlerChanged = ((dirtyWithoutViewModel and 0x70) == 32) or
                    (composerImpl.i(model) or composerImpl.i(coroutineScope)) or
                    composerImpl.g(unfollowedMsg) or
                    composerImpl.g(actionLabel)
            var handler = composerImpl.N()
            if (handlerChanged || handler === empty) {
                val eventHandler = SavedArticleEventHandler(
                    model, coroutineScope, snackbarHostState, unfollowedMsg, actionLabel
                )
                composerImpl.l0(eventHandler)
                handler = eventHandler
            }
            val onEvent = handler as Function1<Any?, Unit>
            composerImpl.p(false)
            val events = ComposeEventUtils.ObserveAsEvents("SavedArticlesActivity", onEvent, composerImpl, 199680, 343)
            val uiState = state.value as UiState
            val errorMessage = g_2.n0(composerImpl, NewsStrings.toast_failed_to_load_saved)
            composerImpl.a0(-1684254004)
            val refreshChanged = composerImpl.i(model)
            var refresh = composerImpl.N()
            if (refreshChanged || refresh === empty) {
                refresh = coil3.l_2(model, 28)
                composerImpl.l0(refresh)
            }
            val onRetry = refresh as Function0<Unit>
            composerImpl.p(false)
            // shl 3 moves modifier's group from bits 1..3 into bits 4..6, the slot of the second
            // argument, so a group of 4 becomes 32.
            UiStateViews.UiStateContent(
                uiState,
                modifier,
                errorMessage,
                null,
                onRetry,
                androidx.compose.runtime.internal.b_2.e(-823452702, ContentLambdas(events, 13), composerImpl),
                composerImpl,
                ((dirtyWithoutViewModel shl 3) and 0x70) or 0x30000,
                8
            )
        }
        composerImpl.t()?.d = ComposableRestarters(changed, 13, modifier, snackbarHostState, resolvedViewModel)
    }

    @JvmStatic
    fun View.animateAlpha(
        alpha: Float?, alphaTarget: Float?, animationDuration: Long
    ) {
        // A null start alpha means 0. alphaTarget must be non-null, or this throws before any
        // animation starts.
        this.alpha = alpha ?: 0f
        this.clearAnimation()
        this.animate().alpha(alphaTarget!!).apply { duration = animationDuration }.start()
    }

    @JvmStatic
    fun View.applyMargin(
        topStart: Int?, bottomTop: Int?, endBottom: Int?, bottomEnd: Int?
    ) {
        // Views whose params carry no margins are left alone. topStart and bottomTop must be
        // non-null, while a null endBottom or bottomEnd keeps the current margin.
        if (layoutParams !is ViewGroup.MarginLayoutParams) return

        val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.marginStart = topStart!!
            topMargin = bottomTop!!
            marginEnd = endBottom.takeIf { it != null } ?: marginEnd
            bottomMargin = bottomEnd.takeIf { it != null } ?: bottomMargin
        }
        this.layoutParams = layoutParams
    }

    @JvmStatic
    fun HttpMessage.parseCacheControl(): List<Any?> {
        // A missing Cache-Control header gives an empty list.
        return headers().get("Cache-Control")?.let { cacheString ->
            com.bumptech.glide.d_2.i0(cacheString)
        } ?: listOf()
    }

    @JvmStatic
    fun firstNonNaN(d1: Double, d2: Double): Double {
        // When neither check matches, equal values return that value and differing ones return
        // NaN, so 2.0 and 3.0 give NaN.
        return when {
            com.google.common.primitives.a_2.X(d1) -> d2
            com.google.common.primitives.a_2.X(d2) -> d1
            else -> if (d1 == d2) d1 else Double.NaN
        }
    }

    // The type flag lives in bits 32..39; no flag means the value is unspecified
    @JvmStatic
    inline fun checkSpecified(color: Long) {
        if ((color and 0xff00000000L) == 0L) {
            UnitChecks.fail("Cannot perform operation for Unspecified type.")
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
        // The first type found is kept. A later different type throws XmlPullParserException, and
        // the same type returns the previous one.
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
        // The ordering is strict, so equal levels such as 1, 1, 3 are rejected. NaN makes each
        // comparison false, so it passes both checks.
        if (minimumZoom >= mediumZoom)
            throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        if (mediumZoom >= maximumZoom)
            throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
    }

    @JvmStatic
    fun HttpMessage.getResponseContentType(): ContentType? {
        val type = headers().get("Content-Type")
        if (type != null) {
            return androidx.credentials.n_2.Y(type)
        }
        return null
    }

    @JvmStatic
    fun HttpMessageBuilder.getBodyContentType(): ContentType? {
        // A missing Content-Type yields null, as in getResponseContentType.
        return this.headers().get("Content-Type")?.let { androidx.credentials.n_2.Y(it) }
    }

    @JvmStatic
    fun copyFiveLongs(src: LongArray, dest: LongArray, idx: Int) {
        // src needs at least five elements and dest at least idx + 5, or this throws
        // ArrayIndexOutOfBoundsException.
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
        if (layoutManager.topLeftIndex == targetPosition) return -1
        if (layoutManager.bottomRightIndex == targetPosition) return 1

        // Each pair holds the direct distance and the wrap-around distance. With scrollRange 10,
        // topLeftIndex 2 and target 8, this gives 6 direct and 10 - 8 + 2 = 4 wrapping.
        val (leftDistance, rightDistance) = Pair(
            abs(targetPosition - layoutManager.topLeftIndex),
            scrollRange - max(targetPosition, layoutManager.topLeftIndex) +
                    min(targetPosition, layoutManager.topLeftIndex)
        )
        val leftIsLeft = targetPosition < layoutManager.topLeftIndex

        // This is the same pair measured from the other end. With bottomRightIndex 5 and target 8,
        // it gives 3 direct and 10 - 8 + 5 = 7 wrapping. So 3 is the minimum, the route is direct,
        // 8 is not below 5, and the result converts 1.
        val (topDistance, bottomDistance) = Pair(
            abs(targetPosition - layoutManager.bottomRightIndex),
            scrollRange - max(targetPosition, layoutManager.bottomRightIndex) +
                    min(targetPosition, layoutManager.bottomRightIndex)
        )

        val topIsLeft = targetPosition < layoutManager.bottomRightIndex

        val min = minOf(leftDistance, rightDistance, topDistance, bottomDistance)

        // On a tie the first matching branch wins, so direct routes beat wrapping ones. The else
        // branch is never reached because min always equals one of the four distances.
        val isDirect = when (min) {
            leftDistance, topDistance -> true
            rightDistance, bottomDistance -> false
            else -> throw IllegalStateException()
        }

        val isLeft = when (min) {
            leftDistance, rightDistance -> leftIsLeft
            topDistance, bottomDistance -> topIsLeft
            else -> throw IllegalStateException()
        }

        // A direct route keeps the side the target lies on and a wrapping route turns the other
        // way. That is why -1 goes with isLeft equal to isDirect.
        val s1 = layoutManager.convertAdapterDirToMovementDir(if (isLeft == isDirect) -1 else 1)
        return s1
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun <T> JSONArray?.mapJsonArray(block: (JSONObject) -> T?): List<T> {
        // A null array maps to an empty list. Null results from block are dropped, and an element
        // that is not an object throws JSONException.
        this ?: return emptyList()

        val list = mutableListOf<T>()
        for (i in 0 until length()) {
            val mapped = getJSONObject(i).let(block)
            mapped?.let(list::add)
        }
        return list
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun JSONObject?.mapJsonObject(block: DefinitionDispatcher): List<Any?> {
        this ?: return emptyList()

        val list = mutableListOf<Any?>()
        val keysIterator = this.keys()
        while (keysIterator.hasNext()) {
            val key = keysIterator.next()

            // Every value must be a JSONObject or this throws JSONException. Null results from
            // block are kept, in keys() order.
            val altAnnotation = this.getJSONObject(key)
            list += block.invoke(altAnnotation, key)
        }
        return list
    }

    /**
     * A null root seed T, or one shorter than 32 bytes, is rejected before construction.
     */
    @JvmStatic
    fun org.bouncycastle.pqc.crypto.lms.k.newLmsPrivateKey(
        otsParameters: org.bouncycastle.pqc.crypto.lms.d_2,
        otsIndex: Int,
        I: ByteArray?,
        T: ByteArray?
    ): org.bouncycastle.pqc.crypto.lms.h_2 =
        if (T != null && T.size >= 32)
            org.bouncycastle.pqc.crypto.lms.h_2(this, otsParameters, otsIndex, I, 1 shl b, T)
        else
            throw IllegalArgumentException("root seed is less than 32")

    @JvmStatic
    fun Context.getFollowingColor(): Int {
        // A new ContextThemeWrapper is built on every call.
        val themedContext = createNewsThemeContext()
        return ThemeAttrs.getColorAttr(themedContext, NewsAttrs.colorNewsFollowing)
    }

    @JvmStatic
    fun doubleToColor(d: Double): Long {
        // 8589934592L is 1 shl 33, which lies within bits 32..39, so the result passes
        // checkSpecified.
        return packFloatBits(d.toFloat(), 8589934592L)
    }

    @JvmStatic
    fun Context.createNewsThemeContext(): ContextThemeWrapper {
        return ContextThemeWrapper(this, NewsStyles.Theme_EET_News)
    }

    @JvmStatic
    val searchIcon: ImageVector
        get() {
            // The icon is built once and cached in outlinedSearchIcon. Two first reads on
            // different threads may each build it, and the later write wins.
            val cached = outlinedSearchIcon
            if (cached != null) {
                return cached
            }
            // Path coordinates below are in the 24 by 24 viewport given here.
            val builder = androidx.compose.ui.graphics.vector.e_2(
                "Outlined.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
            )
            val fill = androidx.compose.ui.graphics.c0_2(v_2.b)
            val path = IconPathBuilder(1)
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
            path.moveTo(9.5f, 14.0f)
            path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
            path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
            path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
            path.close()
            androidx.compose.ui.graphics.vector.e_2.a(builder, path.nodes, 0, fill)
            val imageVector = builder.b()
            outlinedSearchIcon = imageVector
            return imageVector
        }

    /**
     * With 4294967296L (1 shl 32) as the flag, 0.5 packs to 0x13F000000, since 0.5f has raw bits
     * 0x3F000000.
     */
    @JvmStatic
    fun Double.doubleToUnitColor(): Long =
        packFloatBits(toFloat(), 4294967296L)

    /**
     * The Int goes through Float first, so 1 packs as 0x13F800000. Values above 2^24 lose
     * precision: 16777217 becomes 16777216.
     */
    @JvmStatic
    fun Int.intToColor(): Long =
        packFloatBits(toFloat(), 4294967296L)

    @JvmStatic
    fun formatAsn1Tag(tagClass: Int, tagNo: Int): String {
        // tagClass 128 with tagNo 3 gives "[CONTEXT 3]". Any class other than 64, 128 or 192,
        // including 0, prints as UNIVERSAL.
        return "${when (tagClass) {
            64 -> "[APPLICATION "
            128 -> "[CONTEXT "
            192 -> "[PRIVATE "
            else -> "[UNIVERSAL "
        }}$tagNo]"
    }

    // True when an annotation of type w_2 overlaps the whole text range
    @JvmStatic
    fun androidx.compose.ui.text.h_2.hasLinkAnnotation(): Boolean {
        val length = b.length
        val annotations = a
        // A null annotation list means no link.
        if (annotations != null) {
            for (index in 0 until annotations.size) {
                val range = annotations[index]
                if (range.a is w_2 && androidx.compose.ui.text.i_2.b(0, length, range.b_4, range.c)) {
                    return true
                }
            }
        }
        return false
    }

}
