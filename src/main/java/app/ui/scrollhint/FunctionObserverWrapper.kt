/*
 * Lets any of several function types be registered as a LiveData Observer by storing it with an
 * integer kind, which the constructor overload picks. Every method switches on that kind.
 * onChanged casts the stored function to its type and invokes it with the emitted value, and
 * getFunctionDelegate returns it under the same cast. equals and hashCode both defer to the
 * function, so two wrappers around the same function instance behave as one observer.
 */
package app.ui.scrollhint

import androidx.lifecycle.Observer
import app.closures.HeadlinesCallbacks
import app.closures.TopicsCallbacks
import app.dispatch.SwitchFunction
import app.review.MultiCaseCallback
import com.ralvolia.feature.search2.ui.main.DispatchingLambda
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsCallback
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

/**
 * Adapts a function to a LiveData [Observer]; equality and hash code follow the wrapped function.
 * The constructor used decides the kind, and with it the cast applied to the function. Kinds 6
 * and 9 wrapped functions of types that nothing in the app creates; their constructors are gone.
 */
class FunctionObserverWrapper private constructor(
    private val kind: Int,
    private val delegate: Function<*>,
) : Observer<Any?>, FunctionAdapter {

    /**
     * Kinds 2, 7 and 8 all hold a SwitchFunction and take the same branch in every method. The
     * Byte or Char argument is ignored and only selects the overload, so wrappers of these kinds
     * around the same function are equal.
     */
    constructor(function: SwitchFunction) : this(2, function)
    constructor(function: SwitchFunction, marker: Byte) : this(7, function)
    constructor(function: SwitchFunction, marker: Char) : this(8, function)
    constructor(function: TopicListObserver) : this(0, function)
    constructor(function: TopicsListUpdater) : this(1, function)
    constructor(function: TopicsCallbacks) : this(3, function)
    constructor(function: HeadlinesCallbacks) : this(4, function)
    constructor(function: MultiCaseCallback) : this(11, function)
    constructor(function: DispatchingLambda) : this(12, function)
    internal constructor(function: ManageTopicsCallback) : this(10, function)
    /**
     * Casting to Lambda at construction means a Function1 that is not a Lambda subclass throws
     * ClassCastException here, not on the first emission.
     */
    constructor(function: Function1<Any?, Any?>) : this(5, function as Lambda<*>)

    /**
     * The other side only needs to be an Observer and a FunctionAdapter, so it may be a different
     * adapter class; equality holds when its delegate equals ours.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 ->
            other is Observer<*> && other is FunctionAdapter &&
            delegate == other.functionDelegate
        else -> false
    }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> delegate as TopicListObserver
            1 -> delegate as TopicsListUpdater
            2 -> delegate as SwitchFunction
            3 -> delegate as TopicsCallbacks
            4 -> delegate as HeadlinesCallbacks
            5 -> delegate as Lambda<*>
            7 -> delegate as SwitchFunction
            8 -> delegate as SwitchFunction
            10 -> delegate as ManageTopicsCallback
            11 -> delegate as MultiCaseCallback
            else -> delegate as DispatchingLambda
        }

    /**
     * Every branch returns the delegate's hash, which matches equals, since equals compares only
     * delegates.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> delegate.hashCode()
        1 -> delegate.hashCode()
        2 -> delegate.hashCode()
        3 -> delegate.hashCode()
        4 -> delegate.hashCode()
        5 -> delegate.hashCode()
        6 -> delegate.hashCode()
        7 -> delegate.hashCode()
        8 -> delegate.hashCode()
        9 -> delegate.hashCode()
        10 -> delegate.hashCode()
        11 -> delegate.hashCode()
        else -> delegate.hashCode()
    }

    /**
     * Of the kinds the constructors create, only 12 reaches the else branch, whose cast requires a
     * DispatchingLambda.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> (delegate as TopicListObserver).invoke(o)
            1 -> (delegate as TopicsListUpdater).invoke(o)
            2 -> (delegate as SwitchFunction).invoke(o)
            3 -> (delegate as TopicsCallbacks).invoke(o)
            4 -> (delegate as HeadlinesCallbacks).invoke(o)
            5 -> (delegate as Function1<Any?, Any?>).invoke(o)
            7 -> (delegate as SwitchFunction).invoke(o)
            8 -> (delegate as SwitchFunction).invoke(o)
            10 -> (delegate as ManageTopicsCallback).invoke(o)
            11 -> (delegate as MultiCaseCallback).invoke(o)
            else -> (delegate as DispatchingLambda).invoke(o)
        }
    }
}
