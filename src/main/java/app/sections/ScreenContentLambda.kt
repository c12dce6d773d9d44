/*
 * Dispatches a two-argument callback to one of fourteen bodies chosen by the integer kind, and
 * each body reads its input from the single untyped target field. Kind 0 treats the arguments as a
 * connectivity flag and a string, and may call a on an l_2 target. Kinds 1 through 12 and every
 * other value treat the first argument as a composer and the second as an integer change mask, and
 * emit UI for the target: a mini games entry, debug aggregations, search history chips, an image,
 * chip rows, article meta and reactions, text, welcome content or a bookmark toggle. Every
 * composable branch shares one guard: when the mask's low two bits equal 2 and B() on the composer
 * returns true, only T() is called. The target must already hold the type that the chosen kind
 * casts to, or the cast throws ClassCastException when invoke runs.
 */
package app.sections

import android.net.Uri
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.k
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.graphics.vector.H_2
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.q_2
import com.ralvolia.core.ui.theme.CoreTheme
import com.ralvolia.feature.debug.DebugAggregationsState
import com.ralvolia.feature.debug.DebugDefaults
import com.ralvolia.feature.search2_alt_b.ui.main.components.SearchHistoryChipsGroup
import com.ralvolia.feature.search3.data.model.ActionChipRow
import com.ralvolia.feature.search3.data.model.ContentPadding
import com.ralvolia.feature.search3.ui.components.articles.ArticleMetaItem
import com.ralvolia.feature.search3.ui.components.articles.ArticleReactionsItem
import com.ralvolia.feature.search3.ui.components.misc.ChipRowLayout
import com.ralvolia.news.core.ui.compose.local.TextHolder
import com.ralvolia.news.launcher.welcome.NewsWelcomeActivity
import com.rudderstack.android.ruddermetricsreporterandroid.internal.l_2
import composables.ListContentLambda
import composeutil.ComposeHelpers
import formatting.TextFormats
import icons.IconCache
import lambdas.ItemContentLambda
import locals.ContentPaddingLocals
import launcher.feed.cards.MiniGamesEntryItem
import minigames.ui.MiniGamesUi
import resources.R
import vectorpaths.IconPathBuilder
import welcome.WelcomeContent

// Runs one of several composable bodies (or the network sync trigger), selected by [kind].
class ScreenContentLambda : Function2<Any?, Any?, Unit?> {
    /**
     * Selects the branch in invoke. Values 0 through 12 each have their own branch, and any other
     * value, negatives included, falls to the bookmark icon branch.
     */
    val kind: Int
    /**
     * Untyped input for the chosen branch, whose real type is fixed by kind: for example an l_2
     * for 0, a Uri for 5, and an h0_2 holding a Boolean for the default branch. It is only cast
     * when invoke runs, so a wrong type surfaces there and not at construction.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Shortcut for the sync branch, with the same effect as the two-argument constructor called
     * with kind 0.
     */
    constructor(syncer: l_2) {
        kind = 0
        target = syncer
    }

    /**
     * p1 and p2 mean different things per branch: a Boolean and a String for kind 0, and otherwise
     * a composer plus a Number whose int value carries the change flags. The result is always Unit
     * and never null.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit? {
        // Both values are read on every call, even for kind 0, which ignores them; modifier is the
        // starting value passed to every H0_2 and b_2 helper below.
        val verticalAlignment = e_2.k
        val modifier = q_2.a
        when (kind) {
            0 -> {
                // These casts sit outside the try, so a non-Boolean p1 or a non-String p2 throws
                // to the caller instead of being printed.
                val isConnected = p1 as Boolean
                p2 as String
                // Starts a sync once the network is available and no sync is running
                if (isConnected) {
                    try {
                        val syncer = target as l_2
                        // A true d.get() skips the call without touching e. Otherwise
                        // compareAndSet(false, true) lets only a caller that finds e false reach
                        // a(0L, f).
                        if (!syncer.d.get() && syncer.e.compareAndSet(false, true)) {
                            syncer.a(0L, syncer.f)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            1 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                // Guard shared by every composable branch. With p2 = 6, 6 and 3 gives 2, so the
                // outcome depends on B(); with p2 = 0 or 1 the low bits are not 2, so content is
                // always emitted.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // Only the MiniGamesEntryItem's onGamesStarted callback is passed; every other
                    // argument is null or 0L.
                    MiniGamesUi.entry(
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        (target as MiniGamesEntryItem).onGamesStarted,
                        composer,
                        0
                    )
                }
            }

            2 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val content = target as Function2<Any?, Any?, Any?>
                    // The target is called with the same composer and a literal 0, not with the
                    // received change flags.
                    content.invoke(composer, 0)
                }
            }

            3 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val debugState = target as DebugAggregationsState
                    val measurePolicy = B0_2.a(k.a, verticalAlignment, composer, 48)
                    val composerImpl = composer as p_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeConstructor = g_2.b
                    // The steps from e0 through the last c_2.x call run in a fixed order. l
                    // receives the node constructor when O is true and o0 is called otherwise, and
                    // only then are the measure policy, local map and materialized modifier passed
                    // to c_2.x with g_2.g, g_2.f and g_2.d.
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, measurePolicy, g_2.g)
                    androidx.compose.runtime.c_2.x(composer, localMap, g_2.f)
                    val setKeyHash = g_2.j
                    // The key hash goes through ComposeHelpers only when O is true or N() differs
                    // from the hash read at the start of this block.
                    if (composerImpl.O || composerImpl.N() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, materialized, g_2.d)
                    v3_2.b(
                        "Aggregations",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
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
                        composer, 6, 0, 131070
                    )
                    // a0(940110263) pairs with the p(false) after the if, so the same group opens
                    // and closes whether or not any bindings exist. The final p(true) then pairs
                    // with the e0 that opened the row.
                    composerImpl.a0(940110263)
                    // With no aggregated bindings only the Aggregations heading is emitted.
                    // Otherwise b_2.e receives H0_2.r(modifier, 6) before the list whose items
                    // come from ItemContentLambda kind 4.
                    if (!debugState.aggregatedBindings.isEmpty()) {
                        androidx.compose.foundation.layout.b_2.e(composer, H0_2.r(modifier, 6))
                        androidx.compose.material3.l_2.a(
                            null,
                            DebugDefaults.aggregationsLayout,
                            0L,
                            androidx.compose.runtime.internal.b_2.e(
                                1231272702,
                                ItemContentLambda(debugState, 4),
                                composer
                            ),
                            composer,
                            3120,
                            5
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }

            4 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                val changed = (p2 as Number).toInt()
                val group = target as SearchHistoryChipsGroup
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // A null listItemData or a null items list emits nothing, while an empty list
                    // still reaches ListContentLambda kind 6 inside CoreTheme.provide.
                    val items = group.listItemData?.items

                    if (items != null) {
                        CoreTheme.provide(
                            false,
                            null,
                            null,
                            androidx.compose.runtime.internal.b_2.e(
                                678083513,
                                ListContentLambda(6, items, group),
                                composer
                            ),
                            composer,
                            196608
                        )
                    }
                }
            }

            5 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // The image call receives the Uri target and the modifier from
                    // H0_2.n(modifier, 40), with every optional argument left null or zero.
                    val size = H0_2.n(modifier, 40)
                    coil.compose.b_2.a(
                        target as Uri,
                        null,
                        size,
                        null,
                        null,
                        null,
                        null,
                        0.0F,
                        null,
                        0,
                        composer,
                        432,
                        1016
                    )
                }
            }

            6 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val fillWidth = H0_2.c(modifier, 1.0F)
                    val localPadding = ContentPaddingLocals.LocalContentPadding
                    val composerImpl = composer as p_2
                    // The chip row spans the width through H0_2.c(modifier, 1.0F) and takes its
                    // horizontal inset from the ContentPadding under LocalContentPadding, with
                    // 0.0F for the other padding argument. The items come from ItemContentLambda
                    // kind 8.
                    ChipRowLayout.render(
                        androidx.compose.foundation.layout.b_2.u(
                            fillWidth,
                            (composerImpl.k(localPadding) as ContentPadding).getHorizontal_D9Ej5fM(),
                            0.0F,
                            2
                        ),
                        null,
                        androidx.compose.material3.e_2.u((composerImpl.k(T_2.a) as Q_2).r, 0L, composerImpl, 0, 14),
                        null,
                        androidx.compose.runtime.internal.b_2.e(
                            515720778,
                            ItemContentLambda(target as ActionChipRow, 8),
                            composerImpl
                        ),
                        composerImpl,
                        24576,
                        10
                    )
                }
            }

            7 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // The text is the article's meta value passed through TextFormats.format; no
                    // other text parameter is set.
                    v3_2.b(
                        TextFormats.format(
                            (target as ArticleMetaItem).article.meta().value()
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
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
                        0,
                        0,
                        131070
                    )
                }
            }

            8 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // Uses the same node emission sequence as kind 3, but with k.h(4) spacing and
                    // flag 54. This row opens no inner group, so its only closing call is p(true)
                    // after the count text.
                    val spacing = k.h(4)
                    val reactionsItem = target as ArticleReactionsItem
                    val measurePolicy = B0_2.a(spacing, verticalAlignment, composer, 54)
                    val composerImpl = composer as p_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeConstructor = g_2.b
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, measurePolicy, g_2.g)
                    androidx.compose.runtime.c_2.x(composer, localMap, g_2.f)
                    val setKeyHash = g_2.j
                    if (composerImpl.O || composerImpl.N() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, materialized, g_2.d)

                    // The reactions drawable is drawn at H0_2.e(modifier, 16), followed by the
                    // count text from totalReactions.toString().
                    val iconSize = H0_2.e(modifier, 16)

                    androidx.compose.foundation.i_2.d(
                        io.ktor.util.pipeline.i_2.F(
                            R.drawable.ic_reactions,
                            composer,
                            0
                        ), null, iconSize, null, null, 0.0F,
                        null,
                        composer, 432, 120
                    )

                    v3_2.b(
                        reactionsItem.article.engagements.totalReactions.toString(),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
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
                        0,
                        0,
                        131070
                    )
                    composerImpl.p(true)
                }
            }

            9 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    h1_2.b(
                        target as f_2,
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12
                    )
                }
            }

            10 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // resolve() runs each time this branch emits rather than being skipped, so the
                    // label follows the holder's current text.
                    v3_2.b(
                        (target as TextHolder).text.resolve(),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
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
                        composer, 0, 0, 131070
                    )
                }
            }

            // Works like kind 2, but the target is an a_2 that is invoked with the composer and a
            // literal 0.
            11 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    (target as androidx.compose.runtime.internal.a_2).invoke(composer, 0)
                }
            }

            12 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // Renders the activity's current welcomeState, so the target must be a
                    // NewsWelcomeActivity.
                    WelcomeContent.render((target as NewsWelcomeActivity).welcomeState, composer, 0)
                }
            }

            else -> {
                val composer = p1 as androidx.compose.runtime.l_2
                val changed = (p2 as Number).toInt()
                // Needs an h0_2 whose value is a Boolean. The value is read twice below: once to
                // pick the icon and once to pick the tint.
                val isSaved: e1_2 = target as h0_2
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // Filled bookmark when saved, outlined border otherwise; each vector is built once and cached
                    val icon: f_2
                    if (isSaved.value as Boolean) {
                        val cached = com.bumptech.glide.c_2.b
                        if (cached != null) {
                            icon = cached
                        } else {
                            val builder = androidx.compose.ui.graphics.vector.e_2(
                                "Filled.Bookmark",
                                24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96
                            )
                            val emptyPath = H_2.a
                            val fill = c0_2(v_2.b)
                            val path = IconPathBuilder(1)
                            // In the 24 by 24 viewport the top edge runs from (17,3) to (7,3), and
                            // a curve rounds to (5,5). The left side drops to (5,21), the two
                            // relative lines meet at the notch (12,18) and end at (19,21), and the
                            // path rises to (19,5) before rounding back to the start.
                            path.moveTo(17.0F, 3.0F)
                            path.horizontalLineTo(7.0F)
                            path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F)
                            path.lineTo(5.0F, 21.0F)
                            path.lineToRelative(7.0F, -3.0F)
                            path.lineToRelative(7.0F, 3.0F)
                            path.verticalLineTo(5.0F)
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                            path.close()
                            // The path nodes are added with the c0_2 fill, and b() produces the
                            // icon that is then stored in the static field.
                            androidx.compose.ui.graphics.vector.e_2.a(builder, path.nodes, 0, fill)
                            icon = builder.b()
                            com.bumptech.glide.c_2.b = icon
                        }
                    } else {
                        val cached = IconCache.outlinedBookmarkBorder
                        if (cached != null) {
                            icon = cached
                        } else {
                            val builder = androidx.compose.ui.graphics.vector.e_2(
                                "Outlined.BookmarkBorder",
                                24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96
                            )
                            val emptyPath = H_2.a
                            val fill = c0_2(v_2.b)
                            val path = IconPathBuilder(1)
                            // The outer outline matches the filled icon, with
                            // verticalLineToRelative(16.0F) taking the left edge from y 5 to y 21.
                            // The second subpath, starting at (17,18), traces the inner edge
                            // through (12,15.82), (7,18), (7,5) and (17,5), so both outlines end
                            // up in one vector.
                            path.moveTo(17.0F, 3.0F)
                            path.lineTo(7.0F, 3.0F)
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                            path.verticalLineToRelative(16.0F)
                            path.lineToRelative(7.0F, -3.0F)
                            path.lineToRelative(7.0F, 3.0F)
                            path.lineTo(19.0F, 5.0F)
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                            path.close()
                            path.moveTo(17.0F, 18.0F)
                            path.lineToRelative(-5.0F, -2.18F)
                            path.lineTo(7.0F, 18.0F)
                            path.lineTo(7.0F, 5.0F)
                            path.horizontalLineToRelative(10.0F)
                            path.verticalLineToRelative(13.0F)
                            path.close()
                            androidx.compose.ui.graphics.vector.e_2.a(builder, path.nodes, 0, fill)
                            icon = builder.b()
                            IconCache.outlinedBookmarkBorder = icon
                        }
                    }
                    // Both icons get the modifier from b_2.s(modifier, 4) and the content
                    // description Save.
                    val padded = androidx.compose.foundation.layout.b_2.s(modifier, 4)
                    val tint: Long
                    // Each tint branch opens an a0 group with its own key and closes it with
                    // p(false). The saved branch uses field a of the Q_2 read through T_2.a, and
                    // the unsaved branch uses field q.
                    if (isSaved.value as Boolean) {
                        val composerImpl = composer as p_2
                        composerImpl.a0(842261802)
                        tint = (composerImpl.k(T_2.a) as Q_2).a
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as p_2
                        composerImpl.a0(842263692)
                        tint = (composerImpl.k(T_2.a) as Q_2).q
                        composerImpl.p(false)
                    }
                    h1_2.b(
                        icon,
                        "Save",
                        padded,
                        tint,
                        composer,
                        432,
                        0
                    )
                }
            }
        }
        // Every branch ends here with Unit, including kind 0 after an exception has been caught
        // and printed.
        return Unit
    }
}
