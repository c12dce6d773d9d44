/*
 * Exposes custom_content articles; a receiver other than SearchRepositoryImpl throws
 * ClassCastException.
 */
package com.ralvolia.core.search.data.repository

fun SearchRepository.getCustomContentFlow() =
    (this as SearchRepositoryImpl).getTargetedOrSponsoredArticles("custom_content")
