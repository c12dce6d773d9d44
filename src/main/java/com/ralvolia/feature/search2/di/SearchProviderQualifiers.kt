package com.ralvolia.feature.search2.di

/** Qualifier of the list of suggestion providers shown on the search screens. */
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchSuggestionProviders

/** Qualifier of the list of action-card providers shown on the search screens. */
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchActionCardProviders
