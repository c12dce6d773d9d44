package com.ralvolia.core.google.vm

/** The string without one pair of surrounding double quotes, e.g. "\"food\"" -> "food". */
internal fun String.unquote(): String = removeSurrounding("\"")
