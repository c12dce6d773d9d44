package app.items

/** An entry of a list whose order is kept as given. */
interface ListItem
