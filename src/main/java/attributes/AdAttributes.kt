package attributes

/** The native ad listener's name for the ad attributes of adattributes.AdAttributes. */
typealias AdAttributes = adattributes.AdAttributes
