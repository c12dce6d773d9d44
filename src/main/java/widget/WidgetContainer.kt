package widget

/**
 * A view the launcher can place as a built-in widget, described through getter methods: the app
 * widget layout it stands for and the grid cells it takes.
 */
interface WidgetContainer {
    fun getIcon(): Int
    fun getLabel(): String
    fun getPreviewImage(): Int
    fun getResizeMode(): Int
    fun getWidgetLayout(): Int
    fun getSpanX(): Int
    fun getMinSpanX(): Int
    fun getSpanY(): Int
    fun getMinSpanY(): Int

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
}
