package search.items

/**
 * A search-screen list fragment that handles the clicks of the rows it shows; container row
 * bindings hold it as their view model.
 */
interface ContainerViewModel : items.SuggestClickHandler
