/*
 * Renders one of two card bodies in Compose. The integer kind picks the body, and three untyped
 * values are fed in, which each branch casts to the types it needs. Callers use the object through
 * the three-argument function interface: invoke passes the scope, composer and integer to the
 * stored content lambda, which calls GamesCard or AlertBannerBody. Both bodies turn the color Long
 * into a Compose Color by reusing its bits, and use it for text, tints and button content. The
 * games card stacks an image, an overlay and a rotated badge; the banner shows an icon, a message
 * and optional buttons.
 */
package app.ui.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import searchui.ButtonContent
import searchui.TabContent
import com.ralvolia.feature.games.R
import com.ralvolia.feature.search3.data.model.AlertBanner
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
     * All four fields are vals, so the branch each instance takes is fixed for its lifetime and is
     * chosen again only on each composition of the same values.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        when (kind) {
            // Kind 0 requires first to be a Painter, second CardColors and third a String. A
            // mismatch throws ClassCastException.
            0 -> GamesCard(first as Painter, second as CardColors, third as String)
            else -> {
                // The else branch covers every kind other than 0, negatives included. Because of
                // erasure, the casts to the callback types only check for a one-argument function,
                // so a callback with the wrong parameter type fails only when a button calls it.
                @Suppress("UNCHECKED_CAST")
                AlertBannerBody(first as AlertBanner, second as (AlertBanner) -> Unit, third as (AlertBanner) -> Unit)
            }
        }
    }

    /**
     * p0 must be a ColumnScope, p1 a Composer and p2 a Number. Any other type throws
     * ClassCastException before anything is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        (content as ComposableLambda).invoke(p0 as ColumnScope, p1 as Composer, (p2 as Number).toInt())
    }

    /**
     * The image sets the card's size. The overlay column and the corner badge are drawn over it in
     * that order.
     */
    @Composable
    private fun GamesCard(painter: Painter, cardColors: CardColors, text: String) {
        // The Long is reused bit for bit as the packed Color value through toULong, so a negative
        // Long still maps to a valid color rather than failing.
        val textColor = Color(color.toULong())
        val iconShape = CircleShape
        // The title and the subtitle both use this one-font family.
        val pixelFont = FontFamily(Font(R.font.pressstart2p_regular, FontWeight.Normal, FontStyle.Normal))
        // Both texts carry the same soft purple drop shadow.
        val textShadow = Shadow(Color(0xFF958BF2).copy(alpha = 0.4f), Offset(5.0f, 5.0f), 4.0f)
        Box(contentAlignment = Alignment.TopStart) {
            // fillMaxWidth with ContentScale.Fit lets the image's aspect ratio decide the Box
            // height. The overlay below uses matchParentSize, so it fits inside these bounds
            // without changing them.
            Image(painter, "", Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)), contentScale = ContentScale.Fit)
            // SpaceBetween pins the header row to the top and the footer row to the bottom of the
            // image area, inside 12dp side and 8dp vertical insets.
            Column(
                Modifier.matchParentSize().padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The shadow is drawn before the clip to the circle. The box's 12dp padding
                    // plus the image's own 12dp padding place the controller glyph 24dp in from
                    // the shadowed edge.
                    Box(
                        Modifier.shadow(4.dp, iconShape, false, Color(0x1F333333), Color(0x1F333333))
                            .clip(iconShape).padding(12.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Image(
                            painterResource(R.drawable.feature_games_ic_controller), "",
                            Modifier.align(Alignment.Center).offset(0.dp, 0.dp).padding(12.dp)
                        )
                    }
                    // Locale.ROOT keeps the uppercase result the same on every device locale,
                    // avoiding locale-specific case rules such as dotted and dotless i.
                    val title = stringResource(R.string.feature_games_activity_title).uppercase(Locale.ROOT)
                    // A 28.8sp line height is 1.8 times the 16sp font size; the subtitle below
                    // uses the same idea, with 19.2sp as 1.6 times 12sp.
                    val titleStyle = TextStyle(fontSize = 16.sp, fontFamily = pixelFont, lineHeight = 28.8.sp)
                        .copy(shadow = textShadow)
                    Text(title, color = textColor, style = titleStyle)
                }
                Row(
                    Modifier.fillMaxWidth().padding(top = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives this column whatever width is left after the play button
                    // box is measured, so long text wraps instead of pushing the button off.
                    Column(
                        Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        val getStarted = stringResource(R.string.feature_games_get_started)
                        val subtitleStyle = TextStyle(fontSize = 12.sp, fontFamily = pixelFont, lineHeight = 19.2.sp)
                            .copy(shadow = textShadow)
                        // The explicit lineHeight of 13.33sp takes precedence over the 19.2sp in
                        // subtitleStyle.
                        Text(
                            getStarted, Modifier.fillMaxWidth().padding(bottom = 4.dp), color = textColor,
                            lineHeight = 13.33.sp, style = subtitleStyle
                        )
                        Image(painterResource(R.drawable.feature_games_ic_loading), "", Modifier.size(16.dp))
                    }
                    // The background is applied after the 12dp padding, so the filled area sits
                    // 12dp inside the clipped circle. The play icon's own 8dp padding insets the
                    // glyph a further 8dp.
                    Box(
                        Modifier.clip(iconShape)
                            .shadow(2.dp, RectangleShape, false, Color(0x80333333), Color(0x80333333))
                            .shadow(4.dp, RectangleShape, false, Color(0x99333333), Color(0x99333333))
                            .padding(12.dp)
                            .background(cardColors.containerColor, RectangleShape),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Icon(
                            painterResource(R.drawable.feature_games_ic_play), "",
                            Modifier.fillMaxSize().padding(8.dp), tint = cardColors.contentColor
                        )
                    }
                }
            }
            // The badge box is drawn last, so it sits above the image and the overlay in the
            // top-end corner.
            Box(Modifier.align(Alignment.TopEnd).offset(0.dp, 0.dp), contentAlignment = Alignment.TopStart) {
                // The gradient is given in pixels along a horizontal line from x=0 to x=80. Past
                // 80px the default clamp mode repeats the end color.
                val gradient = Brush.linearGradient(
                    0.0f to Color(0xFFFE944D),
                    1.0f to Color(0xFFE9554C),
                    start = Offset(0.0f, 10.0f),
                    end = Offset(80.0f, 10.0f),
                )
                // The offset is applied before rotate(45f), which turns the row about its own
                // center, so the strip shows as a diagonal ribbon.
                Row(
                    Modifier.align(Alignment.Center).offset(24.dp, 8.dp).rotate(45.0f).background(gradient),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 600 is the semibold step of the font weight scale.
                    val badgeStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(600), letterSpacing = 0.5.sp)
                    // The badge text is the constructor's third argument, passed through as the
                    // String parameter.
                    Text(
                        text, Modifier.padding(vertical = 2.dp).padding(horizontal = 18.dp),
                        color = Color.White, textAlign = TextAlign.Center, style = badgeStyle
                    )
                }
            }
        }
    }

    @Composable
    private fun AlertBannerBody(
        alertBanner: AlertBanner,
        onDismiss: (AlertBanner) -> Unit,
        onAction: (AlertBanner) -> Unit,
    ) {
        // This is the same bit-for-bit conversion as in the games card. The result tints both the
        // icon and the message.
        val tint = Color(color.toULong())
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This info drawable from the common UI resources shows while iconUri is loading.
                val fallbackIcon = painterResource(commonui.R.drawable.ic_baseline_info_24)
                // The SrcIn tint keeps the loaded icon's alpha but replaces its colors with the
                // tint, so any remote icon renders in one color.
                AsyncImage(
                    model = alertBanner.iconUri,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    placeholder = fallbackIcon,
                    colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn),
                )
                // weight(1f) gives the message the width left after the 20dp icon and the 12dp
                // gap, so long messages wrap inside the row.
                Text(alertBanner.message, Modifier.weight(1.0f), color = tint, style = MaterialTheme.typography.bodySmall)
            }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only dismissible banners get a dismiss button; otherwise the row can hold only
                // the action button, or nothing.
                if (alertBanner.dismissible) {
                    // Keying remember on both the callback and the banner gives the button the
                    // same click lambda across recompositions until either one changes.
                    val dismissAction = remember(onDismiss, alertBanner) { { onDismiss(alertBanner) } }
                    // Both buttons get the same color Long as the rest of the card for their
                    // content.
                    @Suppress("UNCHECKED_CAST")
                    TextButton(dismissAction, content = ButtonContent(color, 0) as @Composable RowScope.() -> Unit)
                }
                // Copying these properties into locals lets the null-or-empty checks smart-cast
                // them. The action button appears only when both the text and the URL are
                // non-empty, yet onAction receives the whole banner rather than the URL.
                val actionText = alertBanner.actionText
                if (!actionText.isNullOrEmpty()) {
                    val actionUrl = alertBanner.actionUrl
                    if (!actionUrl.isNullOrEmpty()) {
                        val openAction = remember(onAction, alertBanner) { { onAction(alertBanner) } }
                        @Suppress("UNCHECKED_CAST")
                        TextButton(openAction, content = TabContent(color, alertBanner, 0) as @Composable RowScope.() -> Unit)
                    }
                }
            }
        }
    }
}
