package com.ralvolia.feature.review.debug

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.K_2
import androidx.compose.material3.N_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.a3_2
import androidx.compose.material3.j0_2
import androidx.compose.material3.v3_2
import androidx.compose.material3.w2_2
import androidx.compose.material3.x2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.e1_2
import androidx.compose.ui.Modifier
import com.ralvolia.feature.notes.ui.StaticAction
import com.ralvolia.feature.search3.data.model.BackgroundGradient
import gradient.GradientBrushes
import outline.ComposeOutlines
import precondition.InlineChecks
import shapes.DefaultShapes

/**
 * Card content lambdas: id 0 draws the review debug panel, any other id draws a
 * card with an optional background image, gradient, title, subtitle and side image.
 */
class DebugReviewCardContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val id: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Both branches take a ColumnScope, a Composer and a Number of change flags, and cast them at
     * once. Any other argument type throws ClassCastException. The seven fields are cast only on
     * the path that emits content, so a wrongly typed field shows up only there. Both branches
     * return Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val verticalAlignment = androidx.compose.ui.e_2.k
        val horizontalAlignment = androidx.compose.ui.e_2.m
        val modifier = Modifier
        // Only id 0 draws the debug panel. Every other value, including negative ones, takes the
        // card branch rather than failing.
        when (id) {
            0 -> {
                scope as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4. The result is 16 only when bit 4 is set
                // and bit 0 is clear: changed = 0x10 or 0x16 gives 16, while 0x11 gives 17.
                // Content is skipped only when this holds and B() also returns true.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).T()
                } else {
                    val fillWidth = H0_2.c(modifier, 1.0f)
                    // 16 is both the outer padding and the spacing inside the four label rows, so
                    // changing it moves both.
                    val spacing = 16f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.s(fillWidth, spacing)
                    // For id 0, first must be a ReviewDebugViewModel, second a Context, and third
                    // to seventh e1_2 instances. Any other layout of the fields throws here.
                    val viewModel = first as ReviewDebugViewModel
                    val context = second as Context
                    val keyInteractionCount = third as e1_2
                    val reviewSubmitted = fourth as e1_2
                    val primedForReview = fifth as e1_2
                    val shouldRequest = sixth as e1_2
                    val shouldShowEntryPoint = seventh as e1_2

                    // Outer column
                    val columnPolicy = u_2.a(androidx.compose.foundation.layout.k.c, horizontalAlignment, composer, 0)
                    // Every layout node below repeats the same sequence, and it must stay in this
                    // order. The key hash and local map are read before e0(). Then comes the
                    // constructor call or o0(), then the measure policy, the local map, the key
                    // hash and finally the modifier.
                    val composerImpl = composer as ComposerImpl
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    // Each e0() is matched by a later p(true). This column closes at the last
                    // p(true) of the branch, and each inner row closes at the p(true) right after
                    // its own buttons. Adding or dropping one shifts every pairing after it.
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.c_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.x(composer, columnLocalMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    // The key hash is written only when O is set or when N() returns something
                    // other than the hash read before e0(). Otherwise the stored value is left as
                    // it is.
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.x(composer, columnModifier, setModifier)

                    // Key interaction count row
                    val countRowPolicy = B0_2.a(androidx.compose.foundation.layout.k.h(spacing), verticalAlignment, composer, 54)
                    val countRowKeyHash = composerImpl.P
                    val countRowLocalMap = composerImpl.m()
                    val countRowModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, countRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, countRowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.N() != countRowKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(countRowKeyHash, composerImpl, countRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, countRowModifier, setModifier)
                    val typography = U3_2.a
                    val composerForLocals = composer as ComposerImpl
                    v3_2.b("Key Interaction Count:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, (composerForLocals.k(typography) as S3_2).k, composer, 6, 0, 65534)
                    val defaultColors = a3_2.c(composer)
                    val countColors = K_2.a(defaultColors, w2_2.c(composer).a, w2_2.c(composer).b)
                    // a0(...) and the p(false) after the handler enclose only the remembered
                    // handler. The button call therefore sits outside that group.
                    composerImpl.a0(1173977407)
                    var countActionRemembered = composerImpl.N()
                    val empty = androidx.compose.runtime.k.a
                    // StaticAction(3) is built only when N() yields the marker k.a. Any other
                    // value is reused as the click handler, so later passes do not build a new
                    // one.
                    if (countActionRemembered === empty) {
                        countActionRemembered = StaticAction(3)
                        composerImpl.l0(countActionRemembered)
                    }
                    val onCountClick = countActionRemembered as () -> Unit
                    composerImpl.p(false)
                    N_2.d(onCountClick, androidx.compose.runtime.internal.b_2.e(-1809247805, StateValueText(keyInteractionCount, 2), composer), null,
                        false, null, null, countColors, null, null, null, composer, 3126, 948)
                    composerImpl.p(true)

                    // Row of debug action buttons
                    val buttonRowFill = H0_2.c(modifier, 1.0f)
                    // This row uses 8 between the buttons, not the 16 used in the label rows.
                    val buttonRowPolicy = B0_2.a(androidx.compose.foundation.layout.k.i(8f, androidx.compose.ui.e_2.n),
                        androidx.compose.ui.e_2.j, composer, 6)
                    val buttonRowKeyHash = composerImpl.P
                    val buttonRowLocalMap = composerImpl.m()
                    val buttonRowModifier = androidx.compose.ui.a_2.c(composer, buttonRowFill)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, buttonRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, buttonRowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.N() != buttonRowKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, buttonRowModifier, setModifier)
                    val buttonShape = DefaultShapes.button
                    composerImpl.a0(1173995603)
                    // Unlike the StaticAction handlers, these are rebuilt whenever i(viewModel)
                    // returns true. A different viewModel therefore gets a fresh ReviewDebugAction
                    // instead of keeping one built around the old instance.
                    val firstActionChanged = composerImpl.i(viewModel)
                    var firstActionRemembered = composerImpl.N()
                    if (firstActionChanged || firstActionRemembered === empty) {
                        firstActionRemembered = ReviewDebugAction(viewModel, 4)
                        composerImpl.l0(firstActionRemembered)
                    }
                    val onFirstAction = firstActionRemembered as () -> Unit
                    composerImpl.p(false)
                    N_2.d(onFirstAction, ReviewDebugComposables.firstActionLabel, null, false, null, buttonShape, null, null, null, null, composer, 48, 988)
                    composerImpl.a0(1174005296)
                    val secondActionChanged = composerImpl.i(viewModel)
                    var secondActionRemembered = composerImpl.N()
                    if (secondActionChanged || secondActionRemembered === empty) {
                        secondActionRemembered = ReviewDebugAction(viewModel, 5)
                        composerImpl.l0(secondActionRemembered)
                    }
                    val onSecondAction = secondActionRemembered as () -> Unit
                    composerImpl.p(false)
                    N_2.d(onSecondAction, ReviewDebugComposables.secondActionLabel, null, false, null, buttonShape, null, null, null, null, composer, 48, 988)
                    composerImpl.a0(1174014800)
                    val thirdActionChanged = composerImpl.i(viewModel)
                    var thirdActionRemembered = composerImpl.N()
                    if (thirdActionChanged || thirdActionRemembered === empty) {
                        thirdActionRemembered = ReviewDebugAction(viewModel, 6)
                        composerImpl.l0(thirdActionRemembered)
                    }
                    val onThirdAction = thirdActionRemembered as () -> Unit
                    composerImpl.p(false)
                    N_2.d(onThirdAction, ReviewDebugComposables.thirdActionLabel, null, false, null, buttonShape, null, null, null, null, composer, 48, 988)
                    composerImpl.a0(1174024305)
                    val fourthActionChanged = composerImpl.i(viewModel)
                    var fourthActionRemembered = composerImpl.N()
                    if (fourthActionChanged || fourthActionRemembered === empty) {
                        fourthActionRemembered = ReviewDebugAction(viewModel, 7)
                        composerImpl.l0(fourthActionRemembered)
                    }
                    val onFourthAction = fourthActionRemembered as () -> Unit
                    composerImpl.p(false)
                    N_2.d(onFourthAction, ReviewDebugComposables.fourthActionLabel, null, false, null, buttonShape, null, null, null, null, composer, 48, 988)
                    composerImpl.p(true)

                    // This value is shared by all three dividers in the panel.
                    val dividerPadding = 12f
                    androidx.compose.material3.e_2.j(0.0f, 6, 6, 0L, composer,
                        androidx.compose.foundation.layout.b_2.u(modifier, 0.0f, dividerPadding, 1))
                    v3_2.b("Review Submitted: ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composerForLocals.k(typography) as S3_2).k, composer, 6, 0, 65534)
                    x2_2.a(H0_2.c(modifier, 1.0f), 0.0f,
                        androidx.compose.runtime.internal.b_2.e(-2102222318, ReviewStateContent(reviewSubmitted, viewModel, 2), composer), composer, 390,
                        2)
                    androidx.compose.material3.e_2.j(0.0f, 6, 6, 0L, composer,
                        androidx.compose.foundation.layout.b_2.u(modifier, 0.0f, dividerPadding, 1))

                    // Primed for review row
                    val primedRowPolicy = B0_2.a(androidx.compose.foundation.layout.k.h(spacing), verticalAlignment, composer, 54)
                    val primedRowKeyHash = composerImpl.P
                    val primedRowLocalMap = composerImpl.m()
                    val primedRowModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, primedRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, primedRowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.N() != primedRowKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(primedRowKeyHash, composerImpl, primedRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, primedRowModifier, setModifier)
                    v3_2.b("Primed for Review: ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, (composerForLocals.k(typography) as S3_2).k, composer, 6, 0, 65534)
                    val primedColors = K_2.a(a3_2.c(composer), w2_2.c(composer).a, w2_2.c(composer).b)
                    composerImpl.a0(1174117567)
                    var primedActionRemembered = composerImpl.N()
                    if (primedActionRemembered === empty) {
                        primedActionRemembered = StaticAction(4)
                        composerImpl.l0(primedActionRemembered)
                    }
                    val onPrimedClick = primedActionRemembered as () -> Unit
                    composerImpl.p(false)
                    N_2.d(onPrimedClick, androidx.compose.runtime.internal.b_2.e(-836632901, StateValueText(primedForReview, 3), composer),
                        null, false, null, null, primedColors, null, null, null, composer, 3126, 948)
                    composerImpl.p(true)

                    // Should request row
                    val requestRowPolicy = B0_2.a(androidx.compose.foundation.layout.k.h(spacing), verticalAlignment, composer, 54)
                    val requestRowKeyHash = composerImpl.P
                    val requestRowLocalMap = composerImpl.m()
                    val requestRowModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, requestRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, requestRowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.N() != requestRowKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(requestRowKeyHash, composerImpl, requestRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, requestRowModifier, setModifier)
                    v3_2.b("Should Request: ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composerForLocals.k(typography) as S3_2).k, composer, 6, 0, 65534)
                    val requestColors = K_2.a(a3_2.c(composer), w2_2.c(composer).a, w2_2.c(composer).b)
                    composerImpl.a0(1174149663)
                    var requestActionRemembered = composerImpl.N()
                    if (requestActionRemembered === empty) {
                        requestActionRemembered = StaticAction(5)
                        composerImpl.l0(requestActionRemembered)
                    }
                    val onRequestClick = requestActionRemembered as () -> Unit
                    composerImpl.p(false)
                    N_2.d(onRequestClick, androidx.compose.runtime.internal.b_2.e(-2097441028, StateValueText(shouldRequest, 4), composer),
                        null, false, null, null, requestColors, null, null, null, composer, 3126, 948)
                    composerImpl.p(true)

                    // Should show entry point row
                    val entryRowPolicy = B0_2.a(androidx.compose.foundation.layout.k.h(spacing), verticalAlignment, composer, 54)
                    // composerForLocals and composerImpl are the same composer cast twice. Mixing
                    // them here reads and writes the same state.
                    val entryRowKeyHash = composerForLocals.P
                    val entryRowLocalMap = composerImpl.m()
                    val entryRowModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, entryRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, entryRowLocalMap, setLocalMap)
                    if (composerForLocals.O || composerForLocals.N() != entryRowKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(entryRowKeyHash, composerForLocals, entryRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, entryRowModifier, setModifier)
                    v3_2.b("Should Show Entry Point: ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composerForLocals.k(typography) as S3_2).k, composer, 6, 0, 65534)
                    val entryColors = K_2.a(a3_2.c(composer), w2_2.c(composer).a, w2_2.c(composer).b)
                    composerImpl.a0(1174182239)
                    var entryActionRemembered = composerImpl.N()
                    if (entryActionRemembered === empty) {
                        entryActionRemembered = StaticAction(6)
                        composerImpl.l0(entryActionRemembered)
                    }
                    val onEntryClick = entryActionRemembered as () -> Unit
                    composerImpl.p(false)
                    N_2.d(onEntryClick, androidx.compose.runtime.internal.b_2.e(936718141, StateValueText(shouldShowEntryPoint, 5), composer), null,
                        false, null, null, entryColors, null, null, null, composer, 3126, 948)
                    composerImpl.p(true)
                    androidx.compose.material3.e_2.j(0.0f, 6, 6, 0L, composer,
                        androidx.compose.foundation.layout.b_2.u(modifier, 0.0f, dividerPadding, 1))

                    // Full-width buttons at the bottom
                    val fifthActionFill = H0_2.c(modifier, 1.0f)
                    composerImpl.a0(-23265180)
                    val fifthActionChanged = composerImpl.i(viewModel)
                    var fifthActionRemembered = composerImpl.N()
                    if (fifthActionChanged || fifthActionRemembered === empty) {
                        fifthActionRemembered = ReviewDebugAction(viewModel, 8)
                        composerImpl.l0(fifthActionRemembered)
                    }
                    val onFifthAction = fifthActionRemembered as () -> Unit
                    composerImpl.p(false)
                    androidx.compose.material3.e_2.m(onFifthAction, fifthActionFill, false, null, null, null, null, null, null,
                        ReviewDebugComposables.fifthActionLabel, composer, 805306416, 508)
                    val contextActionFill = H0_2.c(modifier, 1.0f)
                    composerImpl.a0(-23250842)
                    // The Boolean `or` does not short-circuit, so both i() calls always run. With
                    // ||, the i(context) call would be skipped whenever i(viewModel) returned
                    // true. A true result from either call rebuilds the handler with the current
                    // viewModel and context.
                    val contextActionChanged = composerImpl.i(viewModel) or composerImpl.i(context)
                    var contextActionRemembered = composerImpl.N()
                    if (contextActionChanged || contextActionRemembered === empty) {
                        contextActionRemembered = ReviewDebugContextAction(viewModel, context, 1)
                        composerImpl.l0(contextActionRemembered)
                    }
                    val onContextAction = contextActionRemembered as () -> Unit
                    composerImpl.p(false)
                    androidx.compose.material3.e_2.c(onContextAction, contextActionFill, false, null, null, null, null, null, null,
                        ReviewDebugComposables.contextActionLabel, composer, 805306416, 508)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                // Card layout: an optional background image, an optional gradient, then a row
                // holding the title, an optional subtitle and an optional side image.
                scope as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).T()
                } else {
                    // A null gradient or a null colorStops map leaves pairs null. Otherwise each
                    // entry becomes a (stop, color) pair in the map's iteration order. Two entries
                    // give a two-element array, so the gradient is applied. One entry gives size
                    // 1, so the plain modifier is kept.
                    val gradient = first as BackgroundGradient?
                    val pairs = gradient?.colorStops?.entries?.map { entry ->
                        val stop = entry.key
                        val argb = entry.value
                        stop to androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.d_2.c(argb))
                    }?.toTypedArray()
                    // A gradient needs at least two color stops
                    val backgroundModifier = if (pairs != null && pairs.size > 1)
                        androidx.compose.foundation.i_2.g(modifier, GradientBrushes.fromColorStops(*pairs), null, 6)
                    else modifier
                    val fillWidth = H0_2.c(modifier, 1.0f)
                    val imageUri = second as Uri?
                    var sideImageUri = third as Uri?
                    val titleColor = fourth as androidx.compose.ui.graphics.v_2?
                    val title = fifth as String
                    val subtitle = sixth as String?
                    val subtitleColor = seventh as androidx.compose.ui.graphics.v_2?

                    // Outer box
                    val boxPolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.e_2.e, false)
                    val composerImpl = composer as ComposerImpl
                    val boxKeyHash = composerImpl.P
                    val boxLocalMap = composerImpl.m()
                    val boxModifier = androidx.compose.ui.a_2.c(composer, fillWidth)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.c_2.x(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.x(composer, boxLocalMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.x(composer, boxModifier, setModifier)
                    // This a0/p(false) pair runs whether or not an image is drawn. It keeps the
                    // conditional image call inside its own group.
                    composerImpl.a0(1525040412)
                    val emptyUri = Uri.EMPTY
                    // Only Uri.EMPTY suppresses the background image. A null imageUri is not equal
                    // to it and still reaches the image call.
                    val imageIsEmpty = imageUri == emptyUri
                    val boxScope = androidx.compose.foundation.layout.r_2.a
                    if (!imageIsEmpty) {
                        coil.compose.b_2.a(imageUri, null, boxScope.b(), null, null, null, androidx.compose.ui.layout.o_2.b,
                            0.0f, null, 0, composer, 1572912, 952)
                    }
                    composerImpl.p(false)
                    // This node is emitted after the image call. With no usable gradient,
                    // backgroundModifier is plain Modifier, so the node gets boxScope.b() alone.
                    androidx.compose.foundation.layout.o_2.a(boxScope.b().then(backgroundModifier), composer, 0)

                    // Content column
                    val contentFill = H0_2.c(modifier, 1.0f)
                    val horizontalPadding = 16f
                    // The 16 here is reused below as the gap between the text column and the side
                    // image.
                    val contentModifier = androidx.compose.foundation.layout.b_2.t(contentFill, horizontalPadding, 8f)
                    val columnPolicy = u_2.a(androidx.compose.foundation.layout.k.c, horizontalAlignment, composer, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, contentModifier)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, columnLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, columnModifier, setModifier)

                    // Row with texts and side image
                    val rowFill = H0_2.c(modifier, 1.0f)
                    // The spacing is the same 16 used for the content padding.
                    val rowPolicy = B0_2.a(androidx.compose.foundation.layout.k.h(horizontalPadding), verticalAlignment, composer, 54)
                    val rowKeyHash = composerImpl.P
                    val rowLocalMap = composerImpl.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, rowFill)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, rowModifier, setModifier)
                    // The weight is the literal 1.0, so this check never throws. A weight of zero
                    // or below would be rejected here.
                    if (!(1.0f > 0.0)) {
                        InlineChecks.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // coerceAtMost leaves 1.0 unchanged. It only caps a weight above
                    // Float.MAX_VALUE, such as infinity.
                    val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)

                    // Title and subtitle column
                    val textColumnPolicy = u_2.a(androidx.compose.foundation.layout.k.h(4f), horizontalAlignment, composer, 6)
                    val textColumnKeyHash = composerImpl.P
                    val textColumnLocalMap = composerImpl.m()
                    val textColumnModifier = androidx.compose.ui.a_2.c(composer, weightElement)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, textColumnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, textColumnLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.N() != textColumnKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, textColumnModifier, setModifier)
                    val typography = U3_2.a
                    val composerForLocals = composer as ComposerImpl
                    val titleStyle = (composerForLocals.k(typography) as S3_2).i
                    composerImpl.a0(1574123737)
                    // With no titleColor, the value read from j0_2.a is used. Otherwise the
                    // color's own value a is used.
                    val titleColorValue = if (titleColor == null) (composerImpl.k(j0_2.a) as androidx.compose.ui.graphics.v_2).a else titleColor.a
                    composerImpl.p(false)
                    v3_2.b(title, null, titleColorValue, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0,
                        3120, 55290)
                    // This group is opened and closed whether or not subtitle is null. A missing
                    // subtitle leaves an empty group rather than no group.
                    composerImpl.a0(1574130654)
                    if (subtitle != null) {
                        val subtitleStyle = (composerForLocals.k(typography) as S3_2).l
                        composerImpl.a0(1574136655)
                        // Falls back to the content color at 70% alpha
                        val subtitleColorValue = if (subtitleColor == null)
                            androidx.compose.ui.graphics.v_2.b(0.7f,
                                (composerImpl.k(j0_2.a) as androidx.compose.ui.graphics.v_2).a) else subtitleColor.a
                        composerImpl.p(false)
                        v3_2.b(subtitle, null, subtitleColorValue, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, subtitleStyle, composer,
                            0, 3120, 55290)
                    }
                    composerImpl.p(false)
                    // Closes the title and subtitle column.
                    composerImpl.p(true)
                    // Uri.EMPTY is mapped to null so the single null check below covers both ways
                    // of having no side image.
                    if (sideImageUri == emptyUri) {
                        sideImageUri = null
                    }
                    composerImpl.a0(1764910450)
                    if (sideImageUri != null) {
                        coil.compose.b_2.a(sideImageUri, null,
                            androidx.compose.foundation.layout.b_2.h(H0_2.s(modifier, 0.0f, 64f, 1), 1.0f), null, null,
                            null, null, 0.0f, null, 0, composer, 432, 1016)
                    }
                    composerImpl.p(false)
                    // Closes the row. The next two calls close the content column and then the
                    // outer box, the reverse of the order they were opened.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
