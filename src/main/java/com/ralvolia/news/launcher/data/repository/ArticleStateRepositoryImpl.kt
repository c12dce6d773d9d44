package com.ralvolia.news.launcher.data.repository

/** The device-side article state repository (seen, read, bookmarked) under the name the DI and screens use. */
typealias ArticleStateRepositoryImpl = ArticlePreferencesRepository
