package permission

/** Callback of a permission request whose results the flow() extension of core.permission.coroutines streams. */
class AdDismissCallback
