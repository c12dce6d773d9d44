package items

/**
 * A launcher feed row that binds its own views once the adapter has set the binding variables.
 */
interface BindableItem : feature.items.BindableItem
