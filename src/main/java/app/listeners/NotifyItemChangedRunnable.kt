package app.listeners

/**
 * Posted to a presenter's list so the item at [position] is redrawn on a later pass of the
 * message queue. [kind] 0 targets the history list of a [SearchResultsPresenter], any other
 * kind the results list of a [SearchSuggestPresenter]. Nothing happens once the binding is gone.
 */
class NotifyItemChangedRunnable(
    private val presenter: Any,
    private val position: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val list = if (kind == 0) {
            (presenter as SearchResultsPresenter).binding?.historyList
        } else {
            (presenter as SearchSuggestPresenter).binding?.resultsList
        }
        list?.adapter?.notifyItemChanged(position)
    }
}
