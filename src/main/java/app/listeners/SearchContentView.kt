package app.listeners

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkError
import com.ralvolia.core.network.NetworkLoading
import com.ralvolia.core.network.NetworkResult

/**
 * A presenter that shows the states of a search list: loading, content and error. It observes its
 * activity's lifecycle so it can release what it holds on destroy.
 */
interface SearchContentView : DefaultLifecycleObserver, Observer<NetworkResult<Any?>> {
    fun showLoading(requestTag: Any?)

    fun showContent(data: Any)

    fun showError(requestTag: Any?, error: Throwable)

    /**
     * Each state of the observed list goes to its show method; loading passes the data held so
     * far. A success without data shows nothing.
     */
    override fun onChanged(value: NetworkResult<Any?>) {
        when (value) {
            is Loading -> showLoading(value.data)
            is NetworkLoading -> showLoading(null)
            is NetworkError -> showError(null, value.exception)
            else -> value.data?.let { showContent(it) }
        }
    }
}
