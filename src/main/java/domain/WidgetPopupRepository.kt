package domain

/**
 * Remembers when the "add the search widget" popup was shown, to limit how often it appears.
 */
interface WidgetPopupRepository {
    /** Records that the popup has just been shown. */
    suspend fun onWidgetPopupShown()

    /** Whether the popup may be shown now. */
    fun shouldShowWidgetPopup(): Boolean
}
