package com.ralvolia.feature.review.dialog.screens.feedback

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.r0
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.text.D
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.material3.X1_2
import androidx.compose.material3.Z1_2
import androidx.compose.material3.b3
import androidx.compose.material3.v3_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.style.j_2
import androidx.work.impl.utils.n_2
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.dialog.domain.models.Rating
import app.util3.CommonUtils
import app.res.Strings
import components.Analytics
import components.FeedbackHeader
import composeutils.ComposeUtils
import feedback.FeedbackSender
import kotlin.reflect.KFunction
import org.slf4j.helpers.g_2
import reviewresources.ReviewResources
import shapes.CornerShapes

/**
 * Feedback screen body. Variant 0 draws the header, the rating card, the feedback field and the
 * submit button; any other variant wraps variant 0 in a surface.
 */
class FeedbackScreenContent(
    @JvmField val paddingValues: r0,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val feedbackText: e1_2,
    @JvmField val viewModel: ReviewViewModel,
    @JvmField val context: Context,
    @JvmField val feedbackSender: FeedbackSender,
    @JvmField val rating: e1_2,
    @JvmField val variant: Int,
) : Function2<l_2, Int, Unit> {

    /**
     * Variant 0 is the real body. Every other value routes through the surface wrapper in the else
     * branch.
     */
    override fun invoke(composer: l_2, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val fillMaxSize: FillElement = H0_2.c
                    val colorScheme = T_2.a
                    val composerImpl = composer as p_2
                    val background = v_2.b(0.03f, (composerImpl.k(colorScheme) as Q_2).o)
                    val rectangle = androidx.compose.ui.graphics.d_2.a
                    val screenModifier = androidx.compose.foundation.i_2.h(fillMaxSize, background, rectangle)
                    val spacing = 16f
                    val screenColumn = u_2.a(k.h(spacing), androidx.compose.ui.e_2.m, composer, 6)
                    val screenKeyHash = composerImpl.P
                    val screenLocals = composerImpl.m()
                    val screenMaterialized = androidx.compose.ui.a_2.c(composer, screenModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // Outer column layout node
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.c_2.x(composer, screenColumn, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.x(composer, screenLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    if (composerImpl.O || composerImpl.N() != screenKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(screenKeyHash, composerImpl, screenKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.x(composer, screenMaterialized, setModifier)
                    FeedbackHeader.header(null, paddingValues, onDismiss, composer, 0)
                    val cardSpacing = 12f
                    val cardArrangement = k.j(cardSpacing, androidx.compose.ui.e_2.j)
                    val modifier = q_2.a
                    val cardOuter = androidx.compose.foundation.layout.b_2.u(H0_2.c(modifier, 1.0f), spacing, 0.0f, 2)
                    val cornerRadius = 8f
                    val cardClipped = androidx.compose.ui.draw.a_2.c(cardOuter, CornerShapes.rounded(cornerRadius))
                    val cardModifier = androidx.compose.foundation.layout.b_2.t(
                        androidx.compose.foundation.i_2.h(cardClipped, (composerImpl.k(colorScheme) as Q_2).n, rectangle),
                        cornerRadius, cardSpacing
                    )
                    val cardColumn = u_2.a(cardArrangement, androidx.compose.ui.e_2.n, composer, 54)
                    val cardKeyHash = composerImpl.P
                    val cardLocals = composerImpl.m()
                    val cardMaterialized = androidx.compose.ui.a_2.c(composer, cardModifier)
                    // Rating card column layout node
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, cardColumn, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, cardLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != cardKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, cardMaterialized, setModifier)
                    val title = g_2.n0(composer, ReviewResources.feature_review_update_rating)
                    val titleColor = (composerImpl.k(colorScheme) as Q_2).o
                    val titleStyle = androidx.compose.ui.text.W_2(
                        0L, ViewUtils2.sp(12), null, null, 0L, 0, 0, 0L, 16777213
                    )
                    v3_2.b(
                        title, H0_2.c(modifier, 1.0f), titleColor, 0L, null, null, null, 0L, null, j_2(3), 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 48, 1572864, 65016
                    )
                    // rating must hold a Rating. Any other value throws ClassCastException during
                    // composition.
                    val currentRating = rating.value as Rating
                    composerImpl.a0(-916640620)
                    val viewModel = this.viewModel
                    val ratingHandlerChanged = composerImpl.i(viewModel)
                    var onRatingSelected = composerImpl.N()
                    val empty = androidx.compose.runtime.k.a
                    // The handler is rebuilt only when the viewModel check reports a change or the
                    // slot still holds the empty marker. Otherwise the instance read back is
                    // reused, so ratingSelector keeps one reference across passes.
                    if (ratingHandlerChanged || onRatingSelected === empty) {
                        onRatingSelected = `FeedbackScreenKt$FeedbackScreen$2$1$1$1$1$1`(viewModel)
                        composerImpl.l0(onRatingSelected)
                    }
                    // The handler class must implement KFunction, or this cast throws.
                    val ratingHandler = onRatingSelected as KFunction<*>
                    composerImpl.p(false)
                    CommonUtils.ratingSelector(null, currentRating, ratingHandler as Function1<*, *>, composer, 0, 1)
                    // This closes the rating card column. The feedback field and submit button
                    // below sit in the outer column.
                    composerImpl.p(true)
                    val fieldModifier = androidx.compose.foundation.layout.b_2.u(H0_2.c(modifier, 1.0f), spacing, 0.0f, 2)
                    val defaultColors = X1_2.c(composer, 6)
                    val focusedContainer = (composerImpl.k(colorScheme) as Q_2).n
                    val unfocusedContainer = (composerImpl.k(colorScheme) as Q_2).n
                    val transparent = v_2.l
                    val placeholderColor = v_2.b(0.6f, (composerImpl.k(colorScheme) as Q_2).o)
                    // Only five arguments differ from the defaults: both container slots get the
                    // same scheme colour, two slots get transparent, and one slot gets the
                    // 0.6-alpha placeholder colour. Every other argument passes the default
                    // through in parameter order, so a shifted position swaps colours silently.
                    val fieldColors = defaultColors.a(
                        defaultColors.a, defaultColors.b, defaultColors.c, defaultColors.d, focusedContainer,
                        unfocusedContainer, defaultColors.g, defaultColors.h, defaultColors.i, defaultColors.j,
                        defaultColors.k, transparent, transparent, defaultColors.n, defaultColors.o, defaultColors.p,
                        defaultColors.q, defaultColors.r, defaultColors.s, defaultColors.t, defaultColors.u,
                        defaultColors.v, defaultColors.w, defaultColors.x, defaultColors.y, defaultColors.z,
                        defaultColors.A, defaultColors.B, placeholderColor, defaultColors.D, defaultColors.E,
                        defaultColors.F, defaultColors.G, defaultColors.H, defaultColors.I, defaultColors.J,
                        defaultColors.K, defaultColors.L, defaultColors.M, defaultColors.N, defaultColors.O,
                        defaultColors.P, defaultColors.Q
                    )
                    val fieldShape = CornerShapes.rounded(cornerRadius)
                    val feedbackState = this.feedbackText
                    // feedbackText must hold a String. The same value is read again below as a
                    // CharSequence, which a String satisfies.
                    val feedback = feedbackState.value as String
                    composerImpl.a0(409851095)
                    val feedbackHandlerChanged = composerImpl.i(viewModel)
                    var onFeedbackChanged = composerImpl.N()
                    if (feedbackHandlerChanged || onFeedbackChanged === empty) {
                        // This follows the same reuse rule as the rating handler, keyed only on
                        // viewModel.
                        onFeedbackChanged = `FeedbackScreenKt$FeedbackScreen$2$1$1$2$1`(viewModel)
                        composerImpl.l0(onFeedbackChanged)
                    }
                    val feedbackHandler = onFeedbackChanged as KFunction<*>
                    composerImpl.p(false)
                    val keyboardOptions = D(3, true, 1, -1, null, null)
                    Z1_2.b(
                        feedback, feedbackHandler as Function1<*, *>, fieldModifier, false, false, null, null,
                        FeedbackPlaceholder.content, null, null, null, null, null, false, null, keyboardOptions, null,
                        false, 8, 6, null, fieldShape, fieldColors, composer, 12583296, 906166272, 0, 1277816
                    )
                    val submitModifier = androidx.compose.foundation.layout.b_2.u(modifier, spacing, 0.0f, 2)
                    // Submit is only enabled once some feedback has been typed
                    val hasFeedback = (feedbackState.value as CharSequence).length > 0
                    val submitText = g_2.n0(composer, Strings.submit)
                    composerImpl.a0(409887139)
                    val viewModelChanged = composerImpl.i(viewModel)
                    val context = this.context
                    // Using `or` instead of `||` keeps every i() and g() call running on each
                    // pass, even after one returns true. Short-circuiting would skip the later
                    // calls.
                    val contextChanged = viewModelChanged or composerImpl.i(context)
                    val sender = feedbackSender
                    // The submit lambda captures viewModel, context, sender and the feedback
                    // state. A change to any of them rebuilds it, so the old captures are dropped.
                    val submitInputsChanged = contextChanged or composerImpl.i(sender) or composerImpl.g(feedbackState)
                    var onSubmit = composerImpl.N()
                    if (submitInputsChanged || onSubmit === empty) {
                        onSubmit = n_2(viewModel, context, sender, feedbackState)
                        composerImpl.l0(onSubmit)
                    }
                    val submitHandler = onSubmit as Function0<*>
                    composerImpl.p(false)
                    Analytics.trackedButton(submitModifier, hasFeedback, submitText, "submit", null, submitHandler, composer, 3078, 16)
                    composerImpl.p(true)
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val colorScheme = T_2.a
                    val surfaceColor = ((composer as p_2).k(colorScheme) as Q_2).n
                    val rating = this.rating
                    // The wrapper gives variant 0 the scheme's n colour as a background. It
                    // rebuilds this class with the same fields and variant 0, so any new
                    // constructor field must be passed through here as well.
                    b3.a(
                        null, null, surfaceColor, 0L, 0.0f, 0.0f, null,
                        androidx.compose.runtime.internal.b_2.e(
                            -2023958284,
                            FeedbackScreenContent(paddingValues, onDismiss, feedbackText, viewModel, context, feedbackSender, rating, 0),
                            composer
                        ),
                        composer, 12582912, 123
                    )
                }
            }
        }
    }
}
