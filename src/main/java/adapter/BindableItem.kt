package adapter

/**
 * A search-screen row that binds its own views; the adapter calls [bind] when it binds the row.
 */
interface BindableItem : feature.items.BindableItem
