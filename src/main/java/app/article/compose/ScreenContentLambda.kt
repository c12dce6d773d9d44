/*
 * Renders one of three composable bodies, chosen by caseIndex whenever invoke runs with a composer
 * and a changed-flags value. Case 0 builds the read-full-article dialog from an Article, case 2
 * builds the article list, and every other value builds the onboarding pager with its dots
 * indicator. The three untyped fields are cast inside each branch, so a caller must pass the types
 * that branch expects, or invoke throws ClassCastException when that branch runs. Composer calls
 * come in matched pairs within a branch (each a0 with a later p(false), each node setup with a
 * closing p(true)), so any added path must keep them balanced.
 */
package app.article.compose

import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.K_2
import androidx.compose.foundation.layout.W0_2
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.T_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.r0
import androidx.compose.ui.q_2
import app.article.model.Article
import app.compose.ComposeHelpers
import app.resources.StringIds
import app.ui.image.RemoteImage
import com.ralvolia.core.ui.state.LoadedState
import com.ralvolia.feature.review.dialog.components.PagerScrollMapper
import com.ralvolia.feature.search2_alt_b.ui.main.components.PageContentLambda
import com.ralvolia.feature.search3.ui.components.articles.ArticleClickLambda
import com.ralvolia.feature.search3.ui.components.articles.ArticleComposables
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.welcome.OnboardingActivity
import com.ralvolia.welcome.presentation.components.DotsPageIndicator

// Composable content shared by several screens:
// 0 = read-full-article dialog, 1 = notes overflow menu (moved to NotesOverflowMenuContent), 2 = article list,
// any other = onboarding pager with page indicator.
class ScreenContentLambda(
    @JvmField val primary: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
) : Function2<l_2, Int, Unit> {

    /**
     * Each branch tests the low two bits of changed before doing any work; only case 2 casts one
     * of its fields (secondary) ahead of that test, so there a wrong type fails even on the skip
     * path.
     */
    override fun invoke(composer: l_2, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // The 24f padding value is reused near the end of the branch as the gap above
                    // the buttons, so changing it moves both.
                    val modifier = q_2.a
                    val fullWidth = H0_2.c(modifier, 1.0f)
                    val padding = 24f
                    val scrollModifier = i_2.t(
                        androidx.compose.foundation.layout.b_2.s(fullWidth, padding), i_2.s(composer), true,
                    )

                    // primary must be an Article, or this cast throws before anything is drawn;
                    // url may be null or empty, which only drops the image block below.
                    val article = primary as Article
                    val url = article.imageUrl

                    // secondary feeds the first (continue) button and tertiary the second (cancel)
                    // button, so swapping the arguments at the call site swaps the actions.
                    val onContinue = secondary as () -> Unit
                    val onCancel = tertiary as () -> Unit

                    val columnPolicy = u_2.a(
                        androidx.compose.foundation.layout.k.c, androidx.compose.ui.e_2.m, composer, 0,
                    )
                    // keyHash and localMap are read before e0 is called; the onboarding branch
                    // repeats the same setup sequence with a different policy, so changes here
                    // should be kept in step with it.
                    val impl = composer as p_2
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    val constructor = g_2.b
                    impl.e0()
                    // When impl.O is true the constructor is passed to l; otherwise o0 runs
                    // instead, and the same three c_2.x updates follow in both cases.
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, columnPolicy, g_2.g)
                    androidx.compose.runtime.c_2.x(composer, localMap, g_2.f)
                    val setKeyHash = g_2.j
                    // The key hash is written only when impl.O is set or the value from N()
                    // differs from keyHash, so an unchanged hash costs no extra call.
                    if (impl.O || impl.N() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, materialized, g_2.d)

                    // The dialog heading is a fixed string resource, drawn bold with the style
                    // taken from field f of the typography value.
                    val title =
                        org.slf4j.helpers.g_2.n0(composer, StringIds.dialog_read_full_article_title)
                    val typography = U3_2.a
                    val titleStyle = (impl.k(typography) as S3_2).f
                    val bold = androidx.compose.ui.text.font.v_2.p
                    v3_2.b(
                        title, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 196608, 0, 65502,
                    )
                    // The 16f spacing separates the heading from what follows and is reused after
                    // the image.
                    val spacing = 16f
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(modifier, spacing))

                    // image
                    impl.a0(-644969065)
                    // The image and its trailing 16f spacer appear together only for a non-empty
                    // url, so with no image the article title sits one spacer below the heading,
                    // not two; the image is 180f tall with corners passed through y.k.b(8f).
                    if (!url.isNullOrEmpty()) {
                        RemoteImage.Display(
                            url,
                            androidx.compose.ui.draw.a_2.c(H0_2.e(H0_2.c(modifier, 1.0f), 180f), y.k.b(8f)),
                            null,
                            composer,
                            3120,
                        )
                        androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(modifier, spacing))
                    }
                    // Closes the a0 opened just above on both the image and no-image paths.
                    impl.p(false)

                    // The article title uses the same bold weight as the heading but field h of
                    // the typography.
                    val articleTitle = article.trimmedTitle
                    v3_2.b(
                        articleTitle, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.k(typography) as S3_2).h, composer, 196608, 0, 65502,
                    )

                    // summary
                    val summary = article.description?.trim()?.takeIf { it.isNotEmpty() }
                    // summary is null when description is null or only whitespace (for example "
                    // " trims to "" and is dropped), and then neither the 8f spacer nor the text
                    // is emitted.
                    impl.a0(-644943332)
                    if (summary != null) {
                        androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(modifier, 8f))
                        val summaryStyle = (impl.k(typography) as S3_2).k
                        v3_2.b(
                            summary, null, (impl.k(T_2.a) as Q_2).s, 0L, null, null, null, 0L, null, null, 0L, 2,
                            false, 2, 0, null, summaryStyle, composer, 0, 3120, 55290,
                        )
                    }
                    // Closes the a0 opened before the summary check, whether or not a summary was
                    // drawn.
                    impl.p(false)

                    // The 8f value serves both as the gap above the source line and as the corner
                    // size given to the continue button.
                    val corner = 8f
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(modifier, corner))
                    // The source line shows simpleSourceNameDate from the article's source, in the
                    // same colour field as the summary.
                    val articleSubTitle = article.source.simpleSourceNameDate
                    val subTitleStyle = (impl.k(typography) as S3_2).l
                    v3_2.b(
                        articleSubTitle, null, (impl.k(T_2.a) as Q_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, subTitleStyle, composer, 0, 0, 65530,
                    )
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(modifier, padding))

                    // The continue button spans the full width and shows continueButtonContent;
                    // onContinue runs on press.
                    androidx.compose.material3.e_2.c(
                        onContinue, H0_2.c(modifier, 1.0f), false, y.k.b(corner), null, null, null, null, null,
                        ArticleDialogComposables.continueButtonContent, composer, 805306416, 500,
                    )
                    // The cancel button uses a different e_2 call, is placed through
                    // HorizontalAlignElement rather than filling the width, and shows
                    // cancelButtonContent.
                    androidx.compose.material3.e_2.q(
                        onCancel, HorizontalAlignElement(androidx.compose.ui.e_2.n), false, null, null, null, null,
                        null, null, ArticleDialogComposables.cancelButtonContent, composer, 805306368, 508,
                    )
                    // Closes the node setup begun with e0 at the top of this branch.
                    impl.p(true)
                }
            }

            // Kind 1, the notes list's overflow (sort) menu, is com.ralvolia.feature.notes.ui.NotesOverflowMenuContent.

            2 -> {
                // secondary must be a SearchScreenState; it is read before the skip test because
                // the click handler below is keyed on it.
                val screenState = secondary as SearchScreenState
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // Only the list type is checked here; elements are passed through to
                    // ArticleList untouched.
                    val articles = primary as List<*>
                    val impl = composer as p_2
                    impl.a0(698711081)
                    // Articles are only clickable once the state has loaded
                    val onArticleClick: Function2<*, *, *>?
                    if ((tertiary as h0_2<*>).value is LoadedState) {
                        // The click handler is rebuilt only when impl.i reports screenState
                        // changed or N() returns the k.a marker; otherwise the stored
                        // ArticleClickLambda is reused across recompositions.
                        impl.a0(698712665)
                        val stateChanged = impl.i(screenState)
                        var remembered = impl.N()
                        if (stateChanged || remembered === androidx.compose.runtime.k.a) {
                            remembered = ArticleClickLambda(screenState, 1)
                            impl.l0(remembered)
                        }
                        onArticleClick = remembered as Function2<*, *, *>
                        impl.p(false)
                    } else {
                        // Before the state is loaded no handler is passed, so ArticleList receives
                        // null for clicks.
                        onArticleClick = null
                    }
                    // Closes the a0 opened at the start of this branch on both the loaded and
                    // not-loaded paths.
                    impl.p(false)
                    ArticleComposables.ArticleList(articles, null, null, onArticleClick, impl, 0, 6)
                }
            }

            else -> {
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // primary must be the OnboardingActivity, secondary the pager state and
                    // tertiary an e1_2 holding the screens list, which is read again for the
                    // indicator.
                    val activity = primary as OnboardingActivity
                    val pagerState = secondary as androidx.compose.foundation.pager.v_2
                    val screens = tertiary as e1_2<*>
                    val boxPolicy = o_2.d(androidx.compose.ui.e_2.a, false)
                    val impl = composer as p_2
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val modifier = q_2.a
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val constructor = g_2.b
                    impl.e0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, boxPolicy, g_2.g)
                    androidx.compose.runtime.c_2.x(composer, localMap, g_2.f)
                    val setKeyHash = g_2.j
                    if (impl.O || impl.N() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, materialized, g_2.d)

                    val fillMax: FillElement = H0_2.c
                    impl.a0(-567554941)
                    // The insets modifier is created between its own a0 and p(false) and then
                    // combined with the fill element for the pager.
                    val insetsModifier = K_2()
                    impl.p(false)
                    val pagerModifier = W0_2.c(fillMax, insetsModifier)
                    impl.a0(1339123663)
                    // pageKey is rebuilt as PagerScrollMapper(screens, 1) only when impl.g reports
                    // screens changed or nothing was stored yet.
                    val screensChanged = impl.g(screens)
                    var remembered = impl.N()
                    if (screensChanged || remembered === androidx.compose.runtime.k.a) {
                        remembered = PagerScrollMapper(screens, 1)
                        impl.l0(remembered)
                    }
                    val pageKey = remembered as Function1<*, *>
                    impl.p(false)
                    // Each page is drawn by PageContentLambda(3, screens, activity), so pages and
                    // the indicator both read the same screens holder.
                    androidx.compose.foundation.pager.d_2.a(
                        pagerState, pagerModifier, null, null, 2, 0.0f, null, null, false, false, pageKey, null, null,
                        null,
                        androidx.compose.runtime.internal.b_2.e(1206415080, PageContentLambda(3, screens, activity), composer),
                        composer, 100687872, 24576, 15084,
                    )

                    // page indicator
                    val screenList = screens.value as List<*>
                    val columnScope = r_2.a
                    impl.a0(621263311)
                    // The indicator row is 96f tall, full width, padded for the navigation bars
                    // and aligned through e_2.h within the column scope.
                    val indicatorModifier = columnScope.a(
                        androidx.compose.ui.a_2.a(
                            H0_2.c(H0_2.e(modifier, 96f), 1.0f),
                            r0.a,
                            `WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`(),
                        ),
                        androidx.compose.ui.e_2.h,
                    )
                    // The dot count follows the screens list size (an empty list gives zero dots)
                    // and the selected dot follows pagerState.j(), so pages and dots stay in step.
                    val screenCount = screenList.size
                    val currentPage = pagerState.j()
                    // The second colour is derived from baseColor through v_2.b with 0.46f, so
                    // changing baseColor changes both.
                    val baseColor = androidx.compose.ui.graphics.v_2.e
                    DotsPageIndicator.Indicator(
                        0.0f,
                        screenCount,
                        currentPage,
                        1769478,
                        baseColor,
                        androidx.compose.ui.graphics.v_2.b(0.46f, baseColor),
                        impl,
                        indicatorModifier,
                    )
                    // Closes the a0 opened for the indicator.
                    impl.p(false)
                    // Closes the node setup begun with e0 at the top of this branch.
                    impl.p(true)
                }
            }
        }
    }
}
