package app.listeners

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A presenter that shows the states of a search list: loading, content and error. It observes its
 * activity's lifecycle so it can release what it holds on destroy.
 */
interface SearchContentView : DefaultLifecycleObserver {
    fun showLoading(requestTag: Any?)

    fun showContent(data: Any)

    fun showError(requestTag: Any?, error: Throwable)
}
