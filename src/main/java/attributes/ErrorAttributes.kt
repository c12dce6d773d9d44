package attributes

/** The native ad listener's name for the error attributes of adattributes.ErrorAttributes. */
typealias ErrorAttributes = adattributes.ErrorAttributes
