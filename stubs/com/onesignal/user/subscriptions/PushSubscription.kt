// Stand-in for the OneSignal push SDK (com.onesignal, not served by the registry): no push server
// behind it. It keeps a local push subscription and hands each notification it is given to the
// service extension that the manifest names, then shows it unless the extension prevents that.
package com.onesignal.user.subscriptions

/** This install's push subscription; observers hear each change of its id. */
class PushSubscription(id: String = "") {
    @Volatile
    var id: String = id
        private set

    private val observers = java.util.concurrent.CopyOnWriteArrayList<IPushSubscriptionObserver>()

    fun addObserver(observer: IPushSubscriptionObserver) {
        observers += observer
    }

    fun changeId(newId: String) {
        val state = PushSubscriptionChangedState(PushSubscriptionState(id), PushSubscriptionState(newId))
        id = newId
        observers.forEach { it.onPushSubscriptionChange(state) }
    }
}

fun interface IPushSubscriptionObserver {
    fun onPushSubscriptionChange(state: PushSubscriptionChangedState)
}

class PushSubscriptionState(val id: String)

class PushSubscriptionChangedState(val previous: PushSubscriptionState, val current: PushSubscriptionState)
