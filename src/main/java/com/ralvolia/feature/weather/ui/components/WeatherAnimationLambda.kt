/*
 * Packs two Compose effects into one function object, and the constructor used fixes both the kind
 * tag and the state it reads. invoke casts the stored state and its argument by that tag. The
 * ScrollState form must therefore receive a ContentDrawScope and the TiltOffset form a
 * GraphicsLayerScope, or the cast throws.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

import com.ralvolia.welcome.presentation.components.TiltOffset

import kotlin.math.max

// Kind 0 draws a gradient over the trailing edge of a scrolled area;
// kind 1 scales a tilted layer up so its shifted edges stay covered.
class WeatherAnimationLambda private constructor(
    kind: Int,
    dp: Float,
    state: Any,
) : (Any) -> Unit {
    @JvmField val ok = kind
    @JvmField val odp = dp
    @JvmField val os = state

    constructor(state: ScrollState, dp: Float) : this(0, dp, state)
    constructor(dp: Float, state: TiltOffset) : this(1, dp, state)

    override fun invoke(s: Any) {
        when (ok) {
            0 -> {
                val o = os as ScrollState
                val e = s as ContentDrawScope
                // Content is drawn first so that the DstIn rectangle keeps it where the gradient
                // is black and erases it where the gradient is transparent.
                e.drawContent()
                val halfW = e.size.width
                // Example: with width 1000, maxValue 300 and value 100, visualW is 800 and 200 px
                // remain. That beats a 16 dp fade at density 2, which is 32 px. The fade therefore
                // runs from 600 to 800, and the clamped transparent end erases everything to the
                // right of 800.
                val visualW = halfW - o.maxValue + o.value
                e.drawRect(
                    Brush.linearGradient(
                        listOf(Color.Black, Color.Transparent),
                        Offset(visualW - max(with(e) { odp.dp.toPx() }, o.maxValue.toFloat() - o.value), 0f),
                        Offset(visualW, 0f)
                    ),
                    blendMode = BlendMode.DstIn,
                )
            }
            else -> {
                val o = os as TiltOffset
                val e = s as GraphicsLayerScope
                val offsetPx = e.density * odp
                var totalScale = 1f
                // A zero-sized layer keeps scale 1 instead of dividing by zero.
                if (e.size.width > 0f && e.size.height > 0f) {
                    val doubled = offsetPx * 2f
                    // Example: 10 dp at density 2 is 20 px, doubled to 40. A 400 by 200 layer gets
                    // max(1.1, 1.2) = 1.2, which lets the shorter side cover a 20 px shift in each
                    // direction.
                    totalScale = max(doubled / e.size.width + 1f, doubled / e.size.height + 1f)
                }
                e.scaleX = totalScale
                e.scaleY = totalScale
                e.translationX = o.x.value
                e.translationY = o.y.value
                e.clip = true
            }
        }
    }
}
