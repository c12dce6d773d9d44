package events

/**
 * Analytics event names for one native ad placement; each holds its full name, suffix included.
 */
class NativeAdEventNames {
    var loaded: String = ""
    var failed: String = ""
    var clicked: String = ""
    var impression: String = ""
    var requested: String = ""
    var displayed: String = ""
    var displayHidden: String = ""
}
