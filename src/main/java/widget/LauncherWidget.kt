package widget

/**
 * A view the launcher can place as a built-in widget: it names the app widget layout it stands
 * for and the grid cells it takes.
 */
interface LauncherWidget {
    val previewImage: Int
    val icon: Int
    val label: String
    val widgetLayout: Int
    val spanX: Int
    val spanY: Int
    val minSpanX: Int
    val minSpanY: Int
    val resizeMode: Int

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
}
