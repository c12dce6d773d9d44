/*
 * Shows a lazy list with a ScrollbarDrawer built from listState and scrollbarColor drawn through
 * its modifier. The item content is a ListItemsLambda made from content and contentFlag and kept
 * across passes. That content, listState and contentPadding are handed to the list call together.
 */
package io.fentevan.ui.components

import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.r0
import androidx.compose.foundation.lazy.s_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import com.ralvolia.core.ui.components.lists.ListItemsLambda

class LazyListScrollbar(
    @JvmField val action: Function0<*>?,
    @JvmField val modifier: androidx.compose.ui.t_2,
    @JvmField val listState: s_2,
    @JvmField val scrollbarColor: Long,
    @JvmField val contentPadding: r0,
    @JvmField val content: Function1<*, *>,
    @JvmField val contentFlag: Boolean,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as l_2
        // p2 masked with 3 equals 2 for inputs such as 2 or 6, but not for 3. Only then is B()
        // called; if it returns true, T() runs and nothing is emitted.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            // The given modifier is used only when action is null. With a non-null action the base
            // is H0_2.c, and modifier is not applied.
            val baseModifier: androidx.compose.ui.t_2 = if (action == null) {
                modifier
            } else {
                H0_2.c
            }
            val scrollbarModifier = androidx.compose.ui.draw.a_2.g(baseModifier, ScrollbarDrawer(listState, scrollbarColor))
            val composerImpl = composer as p_2
            composerImpl.a0(-1122646989)
            // Both g(content) and h(contentFlag) run on each pass. A new ListItemsLambda(content,
            // contentFlag, 1) is created and stored with l0 when either returns true or N() equals
            // k.a. The surrounding a0 group is closed by p(false) before the list call.
            val invalid = composerImpl.g(content) or composerImpl.h(contentFlag)
            var remembered = composerImpl.N()
            if (invalid || remembered == androidx.compose.runtime.k.a) {
                remembered = ListItemsLambda(content, contentFlag, 1)
                composerImpl.l0(remembered)
            }
            val listContent = remembered as Function1<*, *>
            composerImpl.p(false)
            androidx.compose.foundation.lazy.a_2.a(
                scrollbarModifier, listState, contentPadding, false, null, null, null, false, null, listContent,
                composerImpl,
                0, 504,
            )
        }
        return Unit
    }
}
