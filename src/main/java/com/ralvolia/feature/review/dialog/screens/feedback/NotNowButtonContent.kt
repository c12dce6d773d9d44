/*
 * Draws the not-now label as a three-argument function that takes a scope, a composer and change
 * flags; the scope is never used. It reads the label string and colour o of the scheme from T_2.a,
 * then passes them to v3_2.b with a 16sp size, a 1.25em line height and j_2(3).
 */
package com.ralvolia.feature.review.dialog.screens.feedback

import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.style.j_2
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import org.slf4j.helpers.g_2
import reviewresources.ReviewResources

/** Centered "not now" label shown inside the dismiss text button. */
object NotNowButtonContent : Function3<D0_2, l_2, Int, Unit> {
    override fun invoke(
        scope: D0_2,
        composer: l_2,
        changed: Int
    ) {
        // changed and 0x11 keeps bits 0 and 4. For example, 16 gives 16, which takes this branch
        // when B() is true, while 17 gives 17 and always reaches the v3_2.b call.
        if ((changed and 0x11) == 16 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            val text = g_2.n0(composer, ReviewResources.feature_review_not_now)
            val colorScheme = T_2.a
            val color = ((composer as p_2).k(colorScheme) as Q_2).o
            val lineHeight = ViewUtils2.em(1.25)
            val fontSize = ViewUtils2.sp(16)
            v3_2.b(
                text, H0_2.t(q_2.a, 2f), color, fontSize, null, null, null, 0L, null, j_2(3), lineHeight, 0,
                false, 0, 0, null, null, composer, 3120, 6, 129520
            )
        }
    }
}
