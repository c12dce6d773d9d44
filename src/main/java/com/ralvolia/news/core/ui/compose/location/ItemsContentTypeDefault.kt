/*
 * Content-type function that gives every item a null content type.
 */
package com.ralvolia.news.core.ui.compose.location

private val ItemsContentTypeDefault: (Any) -> Any? = { null }
