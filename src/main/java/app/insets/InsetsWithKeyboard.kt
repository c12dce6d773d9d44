package app.insets

/** Window insets in pixels where [bottom] also covers the on-screen keyboard while it is shown. */
data class InsetsWithKeyboard(val bottom: Int)
