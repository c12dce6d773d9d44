/*
 * Renders the screen that follows a rating as an object called with a composer and change flags.
 * The public constructors pick the variant by argument type: an h0_2 rating gives variant 1 and an
 * e1_2 rating gives variant 0. Variant 1 builds its inner content through the e1_2 overload, so it
 * always nests a variant-0 instance with the same fields. Variant 0 opens an outer column node
 * and, inside it, a row node for the two buttons. Each node is opened with e0(), and the two
 * p(true) calls at the end close the row and then the column, so these calls must stay paired and
 * in that order.
 */
package com.ralvolia.feature.review.dialog.screens.feedback

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.r0
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.material3.b3
import androidx.compose.material3.v3_2
import androidx.compose.material3.x_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.style.j_2
import checks.Preconditions
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.dialog.domain.models.Rating
import components.Analytics
import composeutils.ComposeUtils
import app.util.AppHelpers
import org.slf4j.helpers.g_2
import reviewresources.ReviewResources
import shapes.CornerShapes
import tracking.TrackedClicks

/**
 * Screen shown after a satisfied rating. Variant 0 draws the rating emoji, the thank-you text and the
 * "not now" / "leave feedback" buttons; variant 1 wraps variant 0 in a top-rounded surface.
 */
class RatingContent private constructor(
    @JvmField val variant: Int,
    @JvmField val paddingValues: r0,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val rating: e1_2,
    @JvmField val viewModel: ReviewViewModel,
) : Function2<l_2, Int, Unit> {

    /**
     * An h0_2 is accepted where the private constructor declares e1_2, so the overload chosen at
     * the call site, not the runtime value, decides that the variant is 1.
     */
    constructor(paddingValues: r0, onDismiss: Function0<Unit>, rating: h0_2, viewModel: ReviewViewModel) :
        this(1, paddingValues, onDismiss, rating, viewModel)

    constructor(paddingValues: r0, onDismiss: Function0<Unit>, rating: e1_2, viewModel: ReviewViewModel) :
        this(0, paddingValues, onDismiss, rating, viewModel)

    /**
     * The fields are copied to locals once; the else branch rebuilds a variant-0 instance from
     * these same four values.
     */
    override fun invoke(composer: l_2, changed: Int) {
        val variant = this.variant
        val viewModel = this.viewModel
        val rating = this.rating
        val paddingValues = this.paddingValues
        when (variant) {
            0 -> {
                // changed and 3 equals 2 only when bit 1 is set and bit 0 is clear. For example, 2
                // gives 2, 3 gives 3 and 0 gives 0; only the first case can end in T() instead of
                // the layout, and only when B() also returns true.
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val modifier = q_2.a
                    val columnModifier = androidx.compose.foundation.layout.b_2.r(H0_2.c(modifier, 1.0f), paddingValues)
                    val column = u_2.a(k.c, androidx.compose.ui.e_2.n, composer, 48)
                    val composerImpl = composer as p_2
                    // The column's key hash and locals are read before its node is opened; the
                    // hash is compared with N() after the measure policy and the locals are set.
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // Outer column layout node
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    // These setter values, like nodeFactory, are read once and reused unchanged
                    // for the button row below.
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.c_2.x(composer, column, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.x(composer, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    // updateCompositeKeyHash runs only when O is set or N() no longer matches
                    // columnKeyHash; otherwise the stored hash is left as it is.
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.x(composer, columnMaterialized, setModifier)
                    val onDismiss = this.onDismiss
                    AppHelpers.closeHeader(onDismiss, composer, 0)
                    // The value 16 is passed to every H0_2.e call between sections and to the
                    // b_2.u calls for the message and the button row.
                    val spacing = 16f
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(modifier, spacing))
                    // Both casts require rating.value to be a Rating, or a ClassCastException is
                    // thrown. The emoji and label resource ids are the only parts of the rating
                    // this screen reads.
                    androidx.compose.foundation.i_2.d(
                        io.ktor.util.pipeline.i_2.F((rating.value as Rating).emoji, composer, 0),
                        g_2.n0(composer, (rating.value as Rating).label),
                        H0_2.n(modifier, 100f), null, null, 0.0f, null, composer, 384, 120
                    )
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(modifier, spacing))
                    // The message shares j_2(3) with the not-now label but uses a 1.5em line
                    // height instead of 1.25em.
                    val message = g_2.n0(composer, ReviewResources.feature_review_glad_satisfied)
                    val colorScheme = T_2.a
                    val messageColor = (composerImpl.k(colorScheme) as Q_2).o
                    val lineHeight = ViewUtils2.em(1.5)
                    val messageStyle = W_2(0L, ViewUtils2.sp(16), null, null, 0L, 0, 0, 0L, 16777213)
                    v3_2.b(
                        message, androidx.compose.foundation.layout.b_2.u(H0_2.c(modifier, 1.0f), spacing, 0.0f, 2),
                        messageColor, 0L, null, null, null, 0L, null, j_2(3), lineHeight, 0, false, 0, 0, null,
                        messageStyle, composer, 48, 1572870, 63992
                    )
                    // The same H0_2.e call with 16 is made twice in a row here, against once
                    // between the earlier sections.
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(modifier, spacing))
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(modifier, spacing))
                    // The value 8 is used twice: in k.h for the row arrangement, and in the H0_2.e
                    // call made after the row closes.
                    val buttonSpacing = 8f
                    val rowArrangement = k.h(buttonSpacing)
                    val rowModifier = androidx.compose.foundation.layout.b_2.u(H0_2.c(modifier, 1.0f), spacing, 0.0f, 2)
                    val row = B0_2.a(rowArrangement, androidx.compose.ui.e_2.k, composer, 54)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                    // Button row layout node
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, row, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, rowMaterialized, setModifier)
                    // The close tap goes through TrackedClicks with the "close" tag and ends in
                    // onDismiss, the same callback the header receives.
                    val onClose = TrackedClicks.rememberTrackedClick("close", null, onDismiss, composer, 6, 2)
                    // The value 10 is both the not-now button's corner radius and the second and
                    // fourth t0_2 arguments, with 24 as the first and third.
                    val closeSpacing = 10f
                    val closeShape = CornerShapes.rounded(closeSpacing)
                    val closeColors = x_2.a(androidx.compose.ui.graphics.v_2.l, 0L, composer, 14)
                    val horizontalPadding = 24f
                    val closePadding = t0_2(horizontalPadding, closeSpacing, horizontalPadding, closeSpacing)
                    // Each button gets a LayoutWeightElement of 0.5 with fill set to true, and
                    // equal weights share the row's remaining width evenly between the two
                    // buttons.
                    if (!(0.5f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    androidx.compose.material3.e_2.q(
                        onClose, LayoutWeightElement(0.5f.coerceAtMost(Float.MAX_VALUE), true), false, closeShape,
                        closeColors, null, null, closePadding, null, NotNowButtonSlot.content, composer, 817889280, 356
                    )
                    if (!(0.5f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val feedbackWeight = LayoutWeightElement(0.5f.coerceAtMost(Float.MAX_VALUE), true)
                    val feedbackText = g_2.n0(composer, ReviewResources.feature_review_leave_feedback)
                    // The leave-feedback handler is held in a group keyed 18684062. It is rebuilt
                    // with coil3.l_2(viewModel, 10) and stored through l0 only when i(viewModel)
                    // returns true or N() yields androidx.compose.runtime.k.a; otherwise the
                    // stored handler is reused, and p(false) ends the group.
                    composerImpl.a0(18684062)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onLeaveFeedback = composerImpl.N()
                    if (viewModelChanged || onLeaveFeedback === androidx.compose.runtime.k.a) {
                        onLeaveFeedback = coil3.l_2(viewModel, 10)
                        composerImpl.l0(onLeaveFeedback)
                    }
                    val feedbackHandler = onLeaveFeedback as Function0<*>
                    composerImpl.p(false)
                    // The feedback button gets the "feedback" tag, the cached handler and the same
                    // 0.5 weight as the not-now button.
                    Analytics.trackedButton(feedbackWeight, false, feedbackText, "feedback", null, feedbackHandler, composer, 3072, 18)
                    // Ends the row node, the later of the two nodes opened with e0(), before the
                    // trailing call with 8, which sits in the column.
                    composerImpl.p(true)
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(modifier, buttonSpacing))
                    // Ends the outer column node, pairing with the first e0() call.
                    composerImpl.p(true)
                }
            }
            else -> {
                // Runs the same check as variant 0, with the operands swapped.
                if ((3 and changed) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val cornerRadius = 16f
                    // The first two corner values are 16 and the other two are 0.
                    val shape = CornerShapes.roundedCorners(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
                    val colorScheme = T_2.a
                    // The surface takes colour n of the scheme, unlike the o colour used for the
                    // text. Its content is a variant-0 instance, built fresh on each pass and
                    // wrapped by b_2.e under the key 1976386927.
                    b3.a(
                        null, shape, ((composer as p_2).k(colorScheme) as Q_2).n, 0L, 0.0f, 0.0f, null,
                        androidx.compose.runtime.internal.b_2.e(
                            1976386927,
                            RatingContent(paddingValues, onDismiss, rating, viewModel),
                            composer
                        ),
                        composer, 12582912, 121
                    )
                }
            }
        }
    }
}
