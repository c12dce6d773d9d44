/*
 * Draws one entry of a lazy list of followed sources. The typed invoke, reached through the
 * untyped one, derives change flags for the item scope and index and passes them to Q. On true it
 * wraps each source callback, bound to the source at that index, into an action and hands the
 * source and both actions to d_2.f before calling e_2.j; otherwise it calls T. It follows the
 * location rows, but passes no icon and wraps the callbacks with SwitchFunction0.
 */
package com.ralvolia.news.core.ui.compose.follow

import app.delegates.SwitchFunction0
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.k0_2
import com.bumptech.glide.d_2
import kotlin.jvm.internal.Lambda
import newsmodel.Source

class SourcesSectionItems4(
    internal val items: List<*>,
    internal val onSourceClick: Function2<*, *, *>,
    internal val onRemoveSource: Function1<*, *>,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(lazyItemScope: Any?, num: Any?, composer: Any?, num2: Any?) {
        invoke(lazyItemScope as LazyItemScope, (num as Number).toInt(), composer as Composer, (num2 as Number).toInt())
    }

    fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Change flags: 4/2 for the item scope, 32/16 for the index.
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).e(index)) 32 else 16
        }
        // Changed 146 gives paramsChanged false; changed 0 with nothing reported changed gives
        // dirty 18 and paramsChanged true.
        val paramsChanged = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.Q(forceFlag, paramsChanged)) {
            // The cast throws ClassCastException if the entry at that index is not a Source.
            val source = items[index] as Source
            composerImpl.a0(-1815164136)
            composerImpl.a0(911279831)
            // Remembered click action, rebuilt when the callback or the source changes.
            val clickChanged = composerImpl.g(onSourceClick) or composerImpl.i(source)
            var clickAction = composerImpl.N()
            val empty: k0_2 = androidx.compose.runtime.k.a
            if (clickChanged || clickAction === empty) {
                // Each action is a SwitchFunction0 holding a number, a callback and the source,
                // and the casts below require it to be a Function0 even though onSourceClick takes
                // two arguments.
                clickAction = SwitchFunction0(21, onSourceClick, source)
                composerImpl.l0(clickAction)
            }
            val onClick = clickAction as Function0<*>
            composerImpl.p(false)
            composerImpl.a0(911282056)
            val removeChanged = composerImpl.g(onRemoveSource) or composerImpl.i(source)
            var removeAction = composerImpl.N()
            // As with clicks, a new remove action is built only when onRemoveSource or the source
            // is reported changed, or N yields the empty value; otherwise the earlier object is
            // reused.
            if (removeChanged || removeAction === empty) {
                removeAction = SwitchFunction0(22, onRemoveSource, source)
                composerImpl.l0(removeAction)
            }
            val onRemove = removeAction as Function0<*>
            composerImpl.p(false)
            d_2.f(source, onClick, onRemove, composerImpl, 0)
            androidx.compose.material3.e_2.j(1, 48, 1, (composerImpl.k(T_2.a) as Q_2).B, composerImpl, null)
            composerImpl.p(false)
            return
        }
        composerImpl.T()
    }
}
