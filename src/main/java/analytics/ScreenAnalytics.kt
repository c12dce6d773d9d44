/*
 * Holds process-wide analytics context in mutable static fields (the current entry point, screen
 * params, global params and a fallback entry point) and builds event params from it. CleanupTask
 * kind 0 resets startFrom and screenParams.
 */
package analytics

abstract class ScreenAnalytics {
    companion object {
        @JvmField
        var startFrom: String? = null
        @JvmField
        var screenParams: Map<String, Any?> = emptyMap()
        @JvmField
        var globalParams: Map<String, Any?> = emptyMap()
        @JvmField
        var defaultStartFrom: String? = null

        // Drops null values and appends the screen name and its entry point.
        @JvmStatic
        fun buildParams(screenName: String, params: Map<String, Any?>?): Map<String, Any?> {
            // For example, params {a=1, b=null}, startFrom null and defaultStartFrom "home" give
            // {a=1, screen_name=X, start_from=home}. Right-side keys win, and start_from is
            // dropped when both sources are null.
            return params.orEmpty().filterValues { it != null } + mapOf(
                "screen_name" to screenName,
                "start_from" to (startFrom ?: defaultStartFrom)
            ).filterValues { it != null }
        }
    }
}
