package koin

/** The Koin container the app resolves its dependencies from. */
typealias KoinApp = org.koin.core.Koin
