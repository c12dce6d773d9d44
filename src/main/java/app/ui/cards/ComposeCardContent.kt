package app.ui.cards

import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.s_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.Z_2
import androidx.compose.ui.graphics.d_2
import androidx.compose.ui.graphics.painter.c_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.h_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.font.C
import searchui.ButtonContent
import banner.DismissBannerAction
import searchui.TabContent
import brushes.BrushFactory
import checks.InlineChecks
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.feature.games.R
import com.ralvolia.feature.search3.data.model.AlertBanner
import app.weather.ComposeUtils
import shapes.ShapeHelpers
import java.util.Locale

// Card body content: kind 0 draws the games card, any other kind draws an alert banner.
class ComposeCardContent(
    val first: Any?,
    val color: Long,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p0 must be a w_2, p1 a runtime l_2 and p2 a Number. Any other type throws ClassCastException
     * before anything is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        val verticalCenter = e_2.k
        val horizontalStart = e_2.m
        // Every kind other than 0, including negative values, takes the banner branch.
        when (kind) {
            0 -> {
                val scope = p0 as w_2
                val composer = p1 as androidx.compose.runtime.l_2
                val intValue = (p2 as Number).toInt()
                var p: p_2? = null
                // The body is skipped only when the masked flags equal 16 and B() returns true.
                // Because of &&, B() runs only when the mask matches. also() runs right after B()
                // is called, so p is set whenever this branch is taken and p!! cannot be null.
                if ((intValue and 0x11) == 16 && (composer as p_2).B().also { p = composer }) {
                    p!!.T()
                } else {
                    // Kind 0 requires first to be a c_2, second a material3 w_2 and third a
                    // String. A mismatch throws ClassCastException.
                    val painter = first as c_2
                    val cardColors = second as androidx.compose.material3.w_2
                    val text = third as String
                    val topStart = e_2.a
                    val outerBoxPolicy = o_2.d(topStart, false)
                    val composerImpl = composer as p_2
                    val outerBoxKeyHash = composerImpl.P
                    val outerBoxLocals = composerImpl.m()
                    val modifier = q_2.a
                    val outerBoxModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                    h_2.hp.javaClass
                    val nodeFactory = g_2.b
                    // Each layout below is emitted as a node: start, create or reuse, then set policy, locals, key hash and modifier
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setPolicy = g_2.g
                    androidx.compose.runtime.c_2.x(composerImpl, outerBoxPolicy, setPolicy)
                    val setLocals = g_2.f
                    androidx.compose.runtime.c_2.x(composerImpl, outerBoxLocals, setLocals)
                    val setKeyHash = g_2.j
                    // The key hash is written only when the node was just created or when the
                    // slot's current value from N() differs from it. An unchanged node keeps its
                    // stored hash.
                    if (composerImpl.O || composerImpl.N() != outerBoxKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(outerBoxKeyHash, composerImpl, outerBoxKeyHash, setKeyHash)
                    }
                    val setModifier = g_2.d
                    androidx.compose.runtime.c_2.x(composerImpl, outerBoxModifier, setModifier)
                    val contentScale = androidx.compose.ui.layout.o_2.b
                    val imageWidth = H0_2.c(modifier, 1.0F)
                    val size12 = 12f
                    // The card image fills the full width and is clipped to a 12-unit corner
                    // shape. The content column that follows is emitted after it inside the same
                    // outer box.
                    i_2.d(painter, "", androidx.compose.ui.draw.a_2.c(imageWidth, ShapeHelpers.cornerShape(size12)), null, contentScale, 0.0F, null, composerImpl, 24624, 104)
                    val spaceBetween = androidx.compose.foundation.layout.k.g
                    val boxScope = r_2.a
                    val matchParent = boxScope.b()
                    val size8 = 8f
                    val contentPadding = androidx.compose.foundation.layout.b_2.t(matchParent, size12, size8)
                    val contentPolicy = u_2.a(spaceBetween, horizontalStart, composerImpl, 6)
                    val contentKeyHash = composerImpl.P
                    val contentLocals = composerImpl.m()
                    val contentModifier = androidx.compose.ui.a_2.c(composerImpl, contentPadding)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, contentPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composerImpl, contentLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != contentKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, contentModifier, setModifier)
                    val headerArrangement = androidx.compose.foundation.layout.k.i(size12, horizontalStart)
                    val headerWidth = H0_2.c(modifier, 1.0F)
                    val headerPolicy = B0_2.a(headerArrangement, verticalCenter, composerImpl, 54)
                    val headerKeyHash = composerImpl.P
                    val headerLocals = composerImpl.m()
                    val headerModifier = androidx.compose.ui.a_2.c(composerImpl, headerWidth)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, headerPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composerImpl, headerLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != headerKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, headerModifier, setModifier)
                    val iconShape = ShapeHelpers.defaultShape
                    val spotColor = d_2.c(523449139)
                    val size4 = 4f
                    val iconShadow = androidx.compose.ui.draw.a_2.j(modifier, size4, iconShape, false, d_2.c(523449139), spotColor, 4)
                    // The icon box is shadowed first, then clipped to the default shape and sized
                    // at 12. The controller icon inside it is centered and also sized at 12.
                    val iconBoxSize = H0_2.j(androidx.compose.ui.draw.a_2.c(iconShadow, iconShape), size12)
                    val iconBoxPolicy = o_2.d(topStart, false)
                    val iconBoxKeyHash = composerImpl.P
                    val iconBoxLocals = composerImpl.m()
                    val iconBoxModifier = androidx.compose.ui.a_2.c(composerImpl, iconBoxSize)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, iconBoxPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composerImpl, iconBoxLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != iconBoxKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(iconBoxKeyHash, composerImpl, iconBoxKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, iconBoxModifier, setModifier)
                    val controllerIcon = io.ktor.util.pipeline.i_2.F(R.drawable.feature_games_ic_controller, composerImpl, 0)
                    val center = e_2.e
                    val centered = boxScope.a(modifier, center)
                    val size0 = 0f
                    i_2.d(controllerIcon, "", H0_2.j(androidx.compose.foundation.layout.b_2.p(centered, size0, size0), size12), null, null, 0.0F, null, composerImpl, 48, 120)
                    composerImpl.p(true)
                    // Locale.ROOT gives the same uppercase mapping on every device. A Turkish
                    // locale, for example, would otherwise turn i into a dotted capital.
                    val title = org.slf4j.helpers.g_2.n0(composerImpl, R.string.feature_games_activity_title).uppercase(Locale.ROOT)
                    val typographyLocal = U3_2.a
                    composerImpl.k(typographyLocal) as S3_2
                    val titleFontSize = ViewUtils2.spOfInt(16)
                    // The line height is 1.8 times the font size: 28.8 / 16. The subtitle below
                    // uses 19.2 / 12 = 1.6.
                    val titleLineHeight = ViewUtils2.spOfDouble(28.8)
                    // The title and the subtitle each build their own family from the same single
                    // pressstart2p font resource. Editing one family does not change the other.
                    val pixelFont = androidx.compose.ui.text.font.o_2(
                        arrayOf(C.a(R.font.pressstart2p_regular, androidx.compose.ui.text.font.v_2.m, 0, 12)).asList())
                    val titleBase = W_2(0L, titleFontSize, null, pixelFont, 0L, 0, 0, titleLineHeight, 16646109)
                    // The third argument packs the offset (5, 5). 5.0F has raw bits 0x40A00000, so
                    // the value is 0x40A0000040A00000. The low half is masked because toLong()
                    // sign-extends, so a negative y would otherwise set every bit of the x half.
                    val titleShadow = Z_2(4.0F, androidx.compose.ui.graphics.v_2.b(0.4F, d_2.e(4287990770L)),
                        (5.0F.toRawBits().toLong() shl 32) or (5.0F.toRawBits().toLong() and 0xFFFFFFFFL))
                    val titleStyle = W_2.a(titleBase, 0L, 0L, null, null, 0L, titleShadow, 0L, null, null, 16769023)
                    // The color field sets the title text color; the subtitle below uses it too.
                    v3_2.b(title, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530)
                    composerImpl.p(true)
                    val actionRowWidth = H0_2.c(modifier, 1.0F)
                    val size24 = 24f
                    val actionRowPadding = androidx.compose.foundation.layout.b_2.w(actionRowWidth, 0.0F, size24, 0.0F, 0.0F, 13)
                    val actionRowPolicy = B0_2.a(spaceBetween, verticalCenter, composerImpl, 54)
                    val actionRowKeyHash = composerImpl.P
                    val actionRowLocals = composerImpl.m()
                    val actionRowModifier = androidx.compose.ui.a_2.c(composerImpl, actionRowPadding)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, actionRowPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composerImpl, actionRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != actionRowKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(actionRowKeyHash, composerImpl, actionRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, actionRowModifier, setModifier)
                    val textColumnArrangement = androidx.compose.foundation.layout.k.j(size4, e_2.j)
                    // A weight must be above zero. The constant 1.0 passes, and coerceAtMost caps
                    // it at Float.MAX_VALUE, so an infinite weight never reaches
                    // LayoutWeightElement.
                    if (!(1.0F > 0.0)) {
                        InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // This weight lets the text column take the width of the action row left over
                    // beside the button box.
                    val weight = LayoutWeightElement(1.0F.coerceAtMost(Float.MAX_VALUE), true)
                    val textColumnPolicy = u_2.a(textColumnArrangement, horizontalStart, composerImpl, 6)
                    val textColumnKeyHash = composerImpl.P
                    val textColumnLocals = composerImpl.m()
                    val textColumnModifier = androidx.compose.ui.a_2.c(composerImpl, weight)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, textColumnPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composerImpl, textColumnLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != textColumnKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, textColumnModifier, setModifier)
                    val getStarted = org.slf4j.helpers.g_2.n0(composerImpl, R.string.feature_games_get_started)
                    val getStartedLineHeight = ViewUtils2.unitOfDouble(13.33)
                    composerImpl.k(typographyLocal) as S3_2
                    val subtitleFontSize = ViewUtils2.spOfInt(12)
                    val subtitleLineHeight = ViewUtils2.spOfDouble(19.2)
                    val subtitleFont = androidx.compose.ui.text.font.o_2(
                        arrayOf(C.a(R.font.pressstart2p_regular, androidx.compose.ui.text.font.v_2.m, 0, 12)).asList())
                    val subtitleStyle = W_2.a(W_2(0L, subtitleFontSize, null, subtitleFont, 0L, 0, 0, subtitleLineHeight, 16646109), 0L, 0L, null, null, 0L,
                        Z_2(4.0F, androidx.compose.ui.graphics.v_2.b(0.4F, d_2.e(4287990770L)),
                            (5.0F.toRawBits().toLong() shl 32) or (5.0F.toRawBits().toLong() and 0xFFFFFFFFL)),
                        0L, null, null, 16769023)
                    val subtitleWidth = H0_2.c(modifier, 1.0F)
                    val subtitlePadding = androidx.compose.foundation.layout.b_2.w(subtitleWidth, 0.0F, 0.0F, 0.0F, size4, 7)
                    v3_2.b(getStarted, subtitlePadding, color, 0L, null, null, null, 0L, null, null, getStartedLineHeight, 0, false, 0, 0, null, subtitleStyle, composerImpl, 48, 6, 64504)
                    i_2.d(io.ktor.util.pipeline.i_2.F(R.drawable.feature_games_ic_loading, composerImpl, 0), "",
                        H0_2.h(modifier, 16f), null, null, 0.0F, null, composerImpl, 432, 120)
                    composerImpl.p(true)
                    val clippedButton = androidx.compose.ui.draw.a_2.c(modifier, iconShape)
                    val innerShadowColor = d_2.e(2150839091L)
                    val innerShadow = androidx.compose.ui.draw.a_2.j(clippedButton, 2f, null, false, d_2.e(2150839091L), innerShadowColor, 6)
                    val outerShadowColor = d_2.e(2570269491L)
                    // The button stacks two shadows, 2 and 4 units, on the clipped shape before
                    // sizing it to 12. Changing the order changes which shadow is drawn outside
                    // the other.
                    val buttonSize = H0_2.j(androidx.compose.ui.draw.a_2.j(innerShadow, size4, null, false, d_2.e(2570269491L), outerShadowColor, 6), size12)
                    // The button background comes from cardColors.a and the play icon tint from
                    // cardColors.b. Both are taken from the card colors passed as second.
                    val buttonBackground = i_2.h(buttonSize, cardColors.a, d_2.a)
                    val buttonPolicy = o_2.d(topStart, false)
                    val buttonKeyHash = composerImpl.P
                    val buttonLocals = composerImpl.m()
                    val buttonModifier = androidx.compose.ui.a_2.c(composerImpl, buttonBackground)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, buttonPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composerImpl, buttonLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != buttonKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, buttonModifier, setModifier)
                    val playIcon = io.ktor.util.pipeline.i_2.F(R.drawable.feature_games_ic_play, composerImpl, 0)
                    val playTint = cardColors.b
                    val fillMaxSize = H0_2.c
                    h1_2.a(playIcon, "", androidx.compose.foundation.layout.b_2.s(fillMaxSize, size8), playTint, composerImpl, 432, 0)
                    s_2.B(composerImpl, true, true, true)
                    val topEnd = e_2.c
                    val badgeAnchor = boxScope.a(modifier, topEnd)
                    // The badge box is anchored to the top end of the outer box, with a zero
                    // offset.
                    val badgeOffset = androidx.compose.foundation.layout.b_2.p(badgeAnchor, size0, size0)
                    val badgeBoxPolicy = o_2.d(topStart, false)
                    val badgeBoxKeyHash = composerImpl.P
                    val badgeBoxLocals = composerImpl.m()
                    val badgeBoxModifier = androidx.compose.ui.a_2.c(composerImpl, badgeOffset)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, badgeBoxPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composerImpl, badgeBoxLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != badgeBoxKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(badgeBoxKeyHash, composerImpl, badgeBoxKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, badgeBoxModifier, setModifier)
                    val badgeArrangement = androidx.compose.foundation.layout.k.i(size8, e_2.n)
                    // The badge is positioned from its box's center, moved by 24 and 8, and then
                    // passed to a_2.i with 45.0F. The gradient background is chained after that,
                    // so it follows the same transform.
                    val badgeRotated = androidx.compose.ui.draw.a_2.i(androidx.compose.foundation.layout.b_2.p(boxScope.a(modifier, center), size24, size8), 45.0F)
                    val gradientStops = arrayOf(
                        0.0F to androidx.compose.ui.graphics.v_2(d_2.e(4294874189L)),
                        1.0F to androidx.compose.ui.graphics.v_2(d_2.e(4293481804L)),
                    )
                    // Offsets are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits
                    val gradientStart = (0.0F.toRawBits().toLong() shl 32) or (10.0F.toRawBits().toLong() and 0xFFFFFFFFL)
                    // The end is (80, 10) and packs to 0x42A0000041200000, since 80.0F is
                    // 0x42A00000 and 10.0F is 0x41200000. The start (0, 10) packs to
                    // 0x0000000041200000, so the gradient runs 80 units along the line y = 10.
                    val gradientEnd = (80.0F.toRawBits().toLong() shl 32) or (10.0F.toRawBits().toLong() and 0xFFFFFFFFL)
                    val badgeBackground = i_2.g(badgeRotated, BrushFactory.linearGradient(gradientStops, gradientStart, gradientEnd), null, 6)
                    val badgeRowPolicy = B0_2.a(badgeArrangement, verticalCenter, composerImpl, 54)
                    val badgeRowKeyHash = composerImpl.P
                    val badgeRowLocals = composerImpl.m()
                    val badgeRowModifier = androidx.compose.ui.a_2.c(composerImpl, badgeBackground)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, badgeRowPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composerImpl, badgeRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != badgeRowKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(badgeRowKeyHash, composerImpl, badgeRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, badgeRowModifier, setModifier)
                    val badgeTextColor = androidx.compose.ui.graphics.v_2.e
                    composerImpl.k(typographyLocal) as S3_2
                    val badgeStyle = W_2(0L, ViewUtils2.spOfInt(14), androidx.compose.ui.text.font.v_2(600), null,
                        ViewUtils2.spOfDouble(0.5), 0, 0, 0L, 16777081)
                    // The badge text is the third constructor argument, drawn in v_2.e at 14 sp
                    // with font weight 600.
                    v3_2.b(text, androidx.compose.foundation.layout.b_2.u(H0_2.t(modifier, 2f), 18f, 0.0F, 2),
                        badgeTextColor, 0L, null, null, null, 0L, null,
                        androidx.compose.ui.text.style.j_2(3), 0L, 0, false, 0, 0, null,
                        badgeStyle, composerImpl, 432, 0, 65016)
                    s_2.B(composerImpl, true, true, true)
                }
            }
            else -> {
                val scope = p0 as w_2
                val composer = p1 as androidx.compose.runtime.l_2
                val intValue = (p2 as Number).toInt()
                var p: p_2? = null
                if ((intValue and 0x11) == 16 && (composer as p_2).B().also { p = composer }) {
                    p!!.T()
                } else {
                    val modifier = q_2.a
                    val fullWidth = H0_2.c(modifier, 1.0F)
                    // For any kind other than 0, first must be an AlertBanner. The two
                    // function-type casts below check only for Function1, so a callback declared
                    // for a different parameter type fails when it is invoked, not here.
                    val alertBanner = first as AlertBanner
                    val onDismiss = second as (AlertBanner) -> Unit
                    val onAction = third as (AlertBanner) -> Unit
                    val columnPolicy = u_2.a(androidx.compose.foundation.layout.k.c, horizontalStart, composer, 0)
                    val composerImpl = composer as p_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, fullWidth)
                    h_2.hp.javaClass
                    val nodeFactory = g_2.b
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setPolicy = g_2.g
                    androidx.compose.runtime.c_2.x(composer, columnPolicy, setPolicy)
                    val setLocals = g_2.f
                    androidx.compose.runtime.c_2.x(composer, columnLocals, setLocals)
                    val setKeyHash = g_2.j
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = g_2.d
                    androidx.compose.runtime.c_2.x(composer, columnModifier, setModifier)
                    val messageRowWidth = H0_2.c(modifier, 1.0F)
                    val size16 = 16f
                    val messageRowPadding = androidx.compose.foundation.layout.b_2.s(messageRowWidth, size16)
                    val messageArrangement = androidx.compose.foundation.layout.k.h(12f)
                    val messageRowPolicy = B0_2.a(messageArrangement, verticalCenter, composer, 54)
                    val messageRowKeyHash = composerImpl.P
                    val messageRowLocals = composerImpl.m()
                    val messageRowModifier = androidx.compose.ui.a_2.c(composer, messageRowPadding)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, messageRowPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composer, messageRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != messageRowKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(messageRowKeyHash, composerImpl, messageRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, messageRowModifier, setModifier)
                    val iconUri = alertBanner.iconUri
                    val fallbackIcon = io.ktor.util.pipeline.i_2.F(commonui.R.drawable.ic_baseline_info_24, composer, 0)
                    val iconSize = H0_2.n(modifier, 20f)
                    val tint = color
                    // The same color is used for the icon filter, the message text and the button
                    // content. One value therefore tints the whole banner.
                    val colorFilter = androidx.compose.ui.graphics.o_2(tint, 5)
                    // fallbackIcon is resolved on every pass and handed to the loader together
                    // with iconUri, whether or not iconUri is null.
                    coil.compose.b_2.d(iconUri, null, iconSize, fallbackIcon, null, null, null, null, null, null, null, 0.0F, colorFilter, 0, composer, 432, 0, 12272)
                    val message = alertBanner.message
                    val bodyStyle = (composerImpl.k(U3_2.a) as S3_2).l
                    if (!(1.0F > 0.0)) {
                        InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The message takes the row's remaining width after the 20-unit icon and the
                    // 12-unit gap.
                    val weight = LayoutWeightElement(1.0F.coerceAtMost(Float.MAX_VALUE), true)
                    v3_2.b(message, weight, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528)
                    composerImpl.p(true)
                    val actionsPadding = androidx.compose.foundation.layout.b_2.u(H0_2.c(modifier, 1.0F), size16, 0.0F, 2)
                    val actionsPolicy = B0_2.a(androidx.compose.foundation.layout.k.b, verticalCenter, composer, 54)
                    val actionsKeyHash = composerImpl.P
                    val actionsLocals = composerImpl.m()
                    val actionsModifier = androidx.compose.ui.a_2.c(composer, actionsPadding)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, actionsPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composer, actionsLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != actionsKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(actionsKeyHash, composerImpl, actionsKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, actionsModifier, setModifier)
                    composerImpl.a0(981081908)
                    val dismissible = alertBanner.dismissible
                    val empty = androidx.compose.runtime.k.a
                    // The dismiss button exists only for dismissible banners. When it is off, no
                    // button is emitted in its place.
                    if (dismissible) {
                        composerImpl.a0(981084576)
                        val changed = composerImpl.g(onDismiss) or composerImpl.i(alertBanner)
                        // Reuse the remembered click action unless its inputs changed
                        var dismissAction = composerImpl.N()
                        // A new DismissBannerAction is stored on first composition, when the slot
                        // still holds the empty marker. It is also rebuilt when onDismiss or the
                        // banner changed. Otherwise the stored instance is reused, so the button
                        // gets the same click object across passes.
                        if (changed || dismissAction === empty) {
                            dismissAction = DismissBannerAction(onDismiss, alertBanner, 0)
                            composerImpl.l0(dismissAction)
                        }
                        composerImpl.p(false)
                        androidx.compose.material3.e_2.q(dismissAction as () -> Unit, null, false, null, null, null, null, null, null,
                            androidx.compose.runtime.internal.b_2.e(-1538116758, ButtonContent(tint, 0), composer), composer, 805306368, 510)
                    }
                    composerImpl.p(false)
                    composerImpl.a0(981097553)
                    val actionText = alertBanner.actionText
                    // The action button needs both actionText and actionUrl to be non-null and
                    // non-empty. If either is missing, nothing is drawn for it and no error is
                    // raised.
                    if (!actionText.isNullOrEmpty()) {
                        val actionUrl = alertBanner.actionUrl
                        if (!actionUrl.isNullOrEmpty()) {
                            composerImpl.a0(981102059)
                            val changed = composerImpl.g(onAction) or composerImpl.i(alertBanner)
                            var openAction = composerImpl.N()
                            if (changed || openAction === empty) {
                                // This uses the same class as the dismiss action, but built with
                                // onAction and 1 instead of onDismiss and 0.
                                openAction = DismissBannerAction(onAction, alertBanner, 1)
                                composerImpl.l0(openAction)
                            }
                            composerImpl.p(false)
                            androidx.compose.material3.e_2.q(openAction as () -> Unit, null, false, null, null, null, null, null, null,
                                androidx.compose.runtime.internal.b_2.e(-1976097247, TabContent(alertBanner, tint, 0), composer), composer, 805306368, 510)
                        }
                    }
                    s_2.B(composerImpl, false, true, true)
                }
            }
        }
    }
}
