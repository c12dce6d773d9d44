package overrides

/**
 * Supplies the small icon resource of a notification.
 */
interface SmallIconProvider {
    suspend fun getSmallIconResId(): Int?
}
