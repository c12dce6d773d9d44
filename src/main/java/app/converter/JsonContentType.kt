package app.converter

/** The JSON marker MultiFormatConverterFactory looks for, as the service interfaces write it. */
typealias JsonContentType = converter.ConverterOptions
