/*
 * Draws one of several Compose screens from a single function object. The `kind` and three
 * captures are fixed when it is built, and each call supplies a per-call value or unused slot, the
 * Composer, and an Int of change bits. Kind 2 shows sponsored posts from a network result, kind 4
 * an account header, kind 5 a browse screen, kind 6 a search query row and kind 7 a library entry
 * with its funding items. Every other kind draws an article card. Each branch casts the captures
 * to the types its kind expects, so the constructor's values must match the chosen kind.
 */
package com.ralvolia.feature.notes.ui

import actions.ContextActionLambda
import adsres.AdStrings
import android.content.Context
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.a0_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.p_2
import articles.ArticleItem
import callbacks.ComposableActionLambda
import callbacks.SignedInAction
import checks.InlineChecks
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.ui.recyclerview.loop.helpers.AccountViews
import com.ralvolia.core.ui.recyclerview.loop.helpers.UnitHelpers
import com.ralvolia.feature.search2.ui.main.DispatchingLambda
import com.ralvolia.feature.search2.ui.posts.PostsResponse
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.news.core.ui.compose.browse.BrowseLazyListContent
import com.ralvolia.news.core.ui.compose.browse.BrowseScreens
import com.ralvolia.news.core.ui.compose.search.SearchResultsScreenKt
import com.ralvolia.news.core.ui.compose.settings.SettingsActionCallback
import com.ralvolia.news.core.ui.navigation.NavActions
import com.gigamole.composescrollbars.config.ScrollbarsOrientation
import com.google.firebase.auth.FirebaseUser
import com.mikepenz.aboutlibraries.entity.Funding
import com.mikepenz.aboutlibraries.entity.Library
import editor.NoteEditorState
import io.fentevan.ui.components.ArticleComponents
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.ArticleCardKt
import newsres.NewsStrings
import nodes.NodeUpdates
import scrollconfig.OrientationConfig
import scrolltype.LazyListScrollType
import shapes.RoundedShapes

// One class carries several composable bodies; `kind` selects which one runs and how the captures are read.
class NotesComposeContent(
    @JvmField val firstCapture: Any?,
    @JvmField val kind: Int,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * This constructor fixes kind to 2 and reorders its arguments. The activity becomes
     * firstCapture, the posts state secondCapture and the list state thirdCapture, which is the
     * order branch 2 casts them back in.
     */
    constructor(
        postsState: e1_2,
        activity: SponsoredPostsActivity,
        listState: androidx.compose.foundation.lazy.s_2,
    ) : this(activity, 2, postsState, listState)

    /**
     * Returns Unit for every kind. The third argument must be a Number; its Int value holds the
     * change bits, and each branch tests them before choosing between T() and emitting its
     * content. A capture of the wrong type for the kind throws ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ): Any? {
        // modifierCompanion and alignStart are only used by the article-card branch, but they are
        // read before the when for every kind.
        val modifierCompanion = androidx.compose.ui.q_2.a
        val alignStart = androidx.compose.ui.e_2.m
        // This is an identity sentinel. Every cached slot below is compared to it with ===, and a
        // slot that still holds it has never been filled, so its value must be built.
        val emptyMarker = androidx.compose.runtime.k.a
        when (kind) {
            // Kind 1, the notes list's sort menu, is NotesSortMenuContent.

            2 -> {
                val padding = first as PaddingValues
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // If the bits under mask 6 say nothing about padding, they are filled from
                // g(padding): 4 when it returns true, 2 otherwise. Example: changed 0 with g false
                // gives dirty 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as p_2).g(padding)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when the bits under mask 0x13 equal exactly 18 and B()
                // returns true. Example: dirty 18 (16 plus 2) takes this path when B() is true,
                // while dirty 20 masks to 16 and always composes.
                if ((dirty and 0x13) == 18 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // A success result and a loading result both yield their data, so a loading
                    // result that carries data still renders the list. Any other result, or a null
                    // state value, leaves response null, and this branch then emits nothing.
                    val result = (secondCapture as e1_2).value as NetworkResult<*>?
                    val response = (
                        if (result is NetworkSuccess<*>) {
                            result.data
                        } else if (result is Loading<*>) {
                            result.data
                        } else {
                            null
                        }
                        ) as PostsResponse?
                    if (response != null) {
                        val activity = firstCapture as SponsoredPostsActivity
                        val listState = thirdCapture as androidx.compose.foundation.lazy.s_2
                        // This runs on every composition that has a response, so the activity's
                        // currentContent tracks the content being drawn.
                        activity.currentContent = response.content
                        val fillMaxSize = H0_2.c
                        // The container modifier combines fillMaxSize with the padding passed in
                        // as the first argument.
                        val contentModifier = androidx.compose.foundation.layout.b_2.r(fillMaxSize, padding)
                        val measurePolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.e_2.a, false)
                        val composerImpl = composer as p_2
                        val compositeKeyHash = composerImpl.P
                        val localMap = composerImpl.m()
                        val materialized = androidx.compose.ui.a_2.c(composer, contentModifier)
                        val nodeFactory = androidx.compose.ui.node.g_2.b
                        composerImpl.e0()
                        // O picks the node path: l(nodeFactory) when it is true, o0() otherwise.
                        // The x calls that follow run on both paths.
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        androidx.compose.runtime.c_2.x(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                        androidx.compose.runtime.c_2.x(composer, localMap, androidx.compose.ui.node.g_2.f)
                        val setKeyHash = androidx.compose.ui.node.g_2.j
                        // The key hash is written only when O is true or N() no longer equals the
                        // hash read before e0, so an unchanged node skips the write.
                        if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                            NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.c_2.x(composer, materialized, androidx.compose.ui.node.g_2.d)
                        composerImpl.a0(882164139)
                        // The list content is rebuilt only when i reports a change in response or
                        // activity, or when the slot is still the empty marker. Otherwise the
                        // stored DispatchingLambda is reused, so the same content instance carries
                        // across compositions.
                        val inputsChanged = composerImpl.i(response) or composerImpl.i(activity)
                        var listContent = composerImpl.N()
                        if (inputsChanged || listContent === emptyMarker) {
                            listContent = DispatchingLambda(4, response, activity)
                            composerImpl.l0(listContent)
                        }
                        val content = listContent as (Any?) -> Any?
                        composerImpl.p(false)
                        // The lazy list and the scrollbars below share listState, so both read the
                        // same scroll position.
                        androidx.compose.foundation.lazy.a_2.a(
                            fillMaxSize,
                            listState,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            null,
                            content,
                            composer,
                            6,
                            508,
                        )
                        // A new config and a new scroll type are made on each pass. The cached
                        // scrollbars state is replaced when g reports either one as changed or
                        // when the slot is empty.
                        val config = OrientationConfig(ScrollbarsOrientation.Vertical)
                        val scrollType = LazyListScrollType(listState)
                        // Each of these three b0 calls has one matching p(false) below, and the
                        // final p(true) follows e0. Editing one side without the other breaks that
                        // pairing.
                        composerImpl.b0(1112873987)
                        composerImpl.b0(1342904397)
                        composerImpl.b0(511388516)
                        val scrollInputsChanged = composerImpl.g(config) or composerImpl.g(scrollType)
                        var rememberedScrollbars = composerImpl.N()
                        if (scrollInputsChanged || rememberedScrollbars === emptyMarker) {
                            rememberedScrollbars = com.gigamole.composescrollbars.d_2(config, scrollType)
                            composerImpl.l0(rememberedScrollbars)
                        }
                        composerImpl.p(false)
                        val scrollbarsState = rememberedScrollbars as com.gigamole.composescrollbars.d_2
                        composerImpl.p(false)
                        composerImpl.p(false)
                        com.gigamole.composescrollbars.b_2.a(scrollbarsState, null, composer, 0, 2)
                        composerImpl.p(true)
                    }
                }
            }

            4 -> {
                val composer = second as Composer
                // Only mask 0x11 is tested because this branch never reads its first argument.
                // Example: changed 16 skips when B() is true, and changed 17 masks to 17 and
                // composes.
                val changed = (third as Number).toInt()
                // A null user is allowed. Name, email and photo URL become null, and the signed-in
                // flag is false. The header then gets the settings callback from thirdCapture
                // instead of the SignedInAction from secondCapture.
                val user = firstCapture as FirebaseUser?
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val displayName = user?.displayName
                    val email = user?.email
                    // toString runs only on a present photo URL; a missing one stays null.
                    val photoUrl = user?.photoUrl?.toString()
                    AccountViews.accountHeader(
                        displayName,
                        email,
                        photoUrl,
                        user != null,
                        if (user != null) secondCapture as SignedInAction else thirdCapture as SettingsActionCallback,
                        composer,
                        0,
                    )
                }
            }

            5 -> {
                val composer = second as Composer
                val changed = (third as Number).toInt()
                val context = thirdCapture as Context
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val firstText = firstCapture as String
                    val secondText = secondCapture as String
                    val composerImpl = composer as p_2
                    composerImpl.a0(-1187347852)
                    // The navigation action depends only on context, so it is rebuilt when
                    // i(context) reports a change or the slot is empty. The two texts go straight
                    // to browseContent and need no cache check.
                    val contextChanged = composerImpl.i(context)
                    var navigateAction = composerImpl.N()
                    if (contextChanged || navigateAction === emptyMarker) {
                        navigateAction = NavActions(context, 0)
                        composerImpl.l0(navigateAction)
                    }
                    val onNavigate = navigateAction as (Any?, Any?) -> Any?
                    composerImpl.p(false)
                    BrowseScreens.browseContent(firstText, secondText, onNavigate, null, composerImpl, 0)
                }
            }

            6 -> {
                val modifier = first as androidx.compose.ui.t_2
                val composer = second as Composer
                var changed = (third as Number).toInt()
                val query = firstCapture as String
                val context = thirdCapture as Context
                val onQuery = secondCapture as (Any?) -> Any?
                if ((changed and 6) == 0) {
                    // This is the same fill rule as kind 2, applied to the modifier argument: 4
                    // when g(modifier) is true, 2 otherwise.
                    changed = changed or (if ((composer as p_2).g(modifier)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val composerImpl = composer as p_2
                    composerImpl.a0(-1187449420)
                    // onQuery and query are checked with g, and context with i. A change in any of
                    // the three rebuilds the click action, since ContextActionLambda captures all
                    // of them.
                    val inputsChanged = composerImpl.g(onQuery) or composerImpl.i(context) or composerImpl.g(query)
                    var clickAction = composerImpl.N()
                    if (inputsChanged || clickAction === emptyMarker) {
                        clickAction = ContextActionLambda(onQuery, 12, context, query)
                        composerImpl.l0(clickAction)
                    }
                    val onClick = clickAction as () -> Any?
                    composerImpl.p(false)
                    // The modifier's bits move into the position of searchQueryRow's second
                    // parameter. Example: changed 4 shifted by 3 is 32, and 32 and 0x70 stays 32.
                    SearchResultsScreenKt.searchQueryRow(query, modifier, onClick, null, composerImpl, (changed shl 3) and 0x70)
                }
            }

            7 -> {
                val scope = first as a0_2
                val composer = second as Composer
                var changed = (third as Number).toInt()
                // Either content lambda may be null, and a null one is simply never invoked.
                val fundingContent = firstCapture as ((Any?, Any?, Any?, Any?) -> Any?)?
                val library = secondCapture as Library
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as p_2).g(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val composerImpl = composer as p_2
                    composerImpl.a0(-1184654083)
                    // fundingContent is called once per funding entry, in list order, and
                    // libraryContent then runs once. Only the bits under mask 0xe, which were
                    // filled from g(scope), are forwarded to both lambdas.
                    if (fundingContent != null && !library.funding.isEmpty()) {
                        for (funding in library.funding) {
                            fundingContent.invoke(scope, funding as Funding, composerImpl, changed and 0xe)
                        }
                    }
                    composerImpl.p(false)
                    val libraryContent = thirdCapture as ((Any?, Any?, Any?, Any?) -> Any?)?
                    if (libraryContent != null) {
                        libraryContent.invoke(scope, library, composerImpl, changed and 0xe)
                    }
                }
            }

            else -> {
                // Any kind other than 2, 4, 5, 6 or 7 reaches this branch. It expects an
                // ArticleItem, a Context and ArticleCallbacks as the first, second and third
                // captures.
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // One 16f value feeds both the card modifier from b_2.s and the arrangement
                    // from k.h, so changing it changes both.
                    val spacing = 16f
                    val cardModifier = androidx.compose.foundation.layout.b_2.s(modifierCompanion, spacing)
                    val arrangement = androidx.compose.foundation.layout.k.h(spacing)
                    val article = firstCapture as ArticleItem
                    val context = secondCapture as Context
                    val callbacks = thirdCapture as ArticleCallbacks
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(arrangement, alignStart, composer, 6)
                    val composerImpl = composer as p_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, cardModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.c_2.x(composer, localMap, androidx.compose.ui.node.g_2.f)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, materialized, androidx.compose.ui.node.g_2.d)
                    // Children are emitted in this order: header, headline text, optional image,
                    // then the actions row.
                    ArticleCardKt.articleHeader(article, composer, 8)
                    val imageUrl = article.imageUrl
                    val headline = article.headline()
                    val fontFamily = ArticleCardKt.headlineFontFamily
                    val fontSize = UnitHelpers.sp(18)
                    val colorSchemeLocal = androidx.compose.material3.T_2.a
                    // The headline color is field q of the value k returns for the colorScheme
                    // local. Size and family come from UnitHelpers.sp(18) and
                    // ArticleCardKt.headlineFontFamily.
                    v3_2.b(
                        headline,
                        null,
                        (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.Q_2).q,
                        fontSize,
                        null,
                        null,
                        fontFamily,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1575936,
                        0,
                        130994,
                    )
                    composerImpl.a0(-2065467559)
                    // A null or empty imageUrl skips the image, so no request is built. The a0
                    // group opened just above is closed by p(false) in both cases.
                    if (!imageUrl.isNullOrEmpty()) {
                        // The request gets imageUrl as c and is set up with b() and e(256, 256);
                        // a() then builds it for the image composable. That composable is sized
                        // through H0_2 with 1.0f and 240.0f and clipped to
                        // RoundedShapes.rounded(4).
                        val request = coil.request.h_2(context)
                        request.c = imageUrl
                        request.b()
                        request.e(256, 256)
                        coil.compose.b_2.a(
                            request.a(),
                            null,
                            androidx.compose.ui.draw.a_2.c(
                                H0_2.e(H0_2.c(modifierCompanion, 1.0f), 240.0f),
                                RoundedShapes.rounded(4),
                            ),
                            null,
                            null,
                            null,
                            androidx.compose.ui.layout.o_2.b,
                            0.0f,
                            null,
                            0,
                            composer,
                            1572912,
                            952,
                        )
                    }
                    composerImpl.p(false)
                    ArticleCardKt.articleActions(article, callbacks, false, composer, 8)
                    // This p(true) follows e0 for this card's node and comes after the actions row
                    // is emitted.
                    composerImpl.p(true)
                }
            }
        }
        return Unit
    }
}
