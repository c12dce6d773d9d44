/*
 * One function object runs one of two calls, chosen by the constructor that built it. The list
 * constructor sets kind 0, which forwards the list and flag to g_2.c with the Composer from p1.
 * The Ref constructor sets kind 1, which forwards them to CoroutineContextKt.a with the context
 * and element from p1 and p2. payload is stored as Any and cast back in invoke to the type its
 * constructor stored.
 */
package com.ralvolia.feature.search3.ui.components.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt
import org.slf4j.helpers.g_2

class ActionCardListLambda
private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val payload: Any,
) : (Any?, Any?) -> Any? {

    // The int argument only tells this constructor apart from the other one; it is not used.
    constructor(marker: Int, fpsWindow: List<*>, first: Boolean) : this(
        kind = 0,
        flag = first,
        payload = fpsWindow
    )

    constructor(frameTime: Ref.ObjectRef<*>, isScrollJank: Boolean) : this(
        kind = 1,
        flag = isScrollJank,
        payload = frameTime
    )

    // Returns Unit for kind 0 and the result of CoroutineContextKt.a for any other kind.
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                // p2 is only cast and never used, so a non-Int second argument throws
                // ClassCastException.
                p2 as Int
                // updateChangedFlags(1) is passed in place of any flags from the caller.
                g_2.c(payload as List<*>, flag, p1 as Composer, updateChangedFlags(1))
                Unit
            }

            else ->
                CoroutineContextKt.a(
                    payload as Ref.ObjectRef<*>,
                    flag,
                    p1 as CoroutineContext,
                    p2 as CoroutineContext.Element,
                )
        }
}
